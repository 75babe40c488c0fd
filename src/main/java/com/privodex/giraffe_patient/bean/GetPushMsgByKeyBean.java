/*
 * Holds push messages nested as result, then pushMsgList; each entry gives a title and a content
 * string. Either level can be null, so check result first.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

public class GetPushMsgByKeyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<PushMsgBean> pushMsgList;

        public List<PushMsgBean> getPushMsgList() {
            return pushMsgList;
        }
    }

    public static class PushMsgBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
