package com.privodex.giraffe_patient.bean;

/**
 * Request body of the face detect call. Its terminal and image parts have the shape of
 * FaceCompareBean's.
 */
public class DetectBean {
    private String app_id;
    private TerminalBean terminal;
    private String person_id;
    private ImageBean image;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setTerminal(TerminalBean terminal) {
        this.terminal = terminal;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public static class TerminalBean extends FaceCompareBean.TerminalBean {
    }

    public static class ImageBean extends FaceCompareBean.Image1Bean {
    }
}
