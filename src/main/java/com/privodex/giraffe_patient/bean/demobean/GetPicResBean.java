/*
 * Wraps a list of pictures, each known only by its file name.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class GetPicResBean {
    private List<PicListBean> picList;

    public List<PicListBean> getPicList() {
        return picList;
    }

    public static class PicListBean {
        private String fileName;

        public String getFileName() {
            return fileName;
        }
    }
}
