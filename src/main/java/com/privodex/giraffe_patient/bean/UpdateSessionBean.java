/*
 * Reads a status and a nested result whose session holds one push message.
 */
package com.privodex.giraffe_patient.bean;

public class UpdateSessionBean {
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Inside this class, SessionBean names the nested class below, which hides the package's
         * own SessionBean, so session exposes only pushMsg.
         */
        private SessionBean session;

        public SessionBean getSession() {
            return session;
        }
    }

    public static class SessionBean {
        private String pushMsg;

        public String getPushMsg() {
            return pushMsg;
        }
    }
}
