package com.privodex.giraffe_patient.ui.asthma;

/**
 * Row model with one selectable option: its title and ticked flag.
 */
public class SingleLine {
    private String title;
    private boolean click = false;

    public SingleLine(String title, boolean click) {
        this.title = title;
        this.click = click;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
