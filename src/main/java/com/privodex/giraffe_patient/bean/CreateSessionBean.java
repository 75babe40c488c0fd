/*
 * Reads a nested response with two levels. The top-level result holds a session (id, tag, room and
 * visit ids) and visitInfo (an appointment id). Each level is null when its key is missing, so
 * callers have to check result before session or visitInfo.
 */
package com.privodex.giraffe_patient.bean;

public class CreateSessionBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private SessionBean session;
        private VisitInfoBean visitInfo;

        public SessionBean getSession() {
            return session;
        }

        public VisitInfoBean getVisitInfo() {
            return visitInfo;
        }
    }

    /**
     * The session's id, tag, room id and visit id, all kept as strings.
     */
    public static class SessionBean {
        private String id;
        private String tag;
        private String roomId;
        private String visitId;

        public String getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getVisitId() {
            return visitId;
        }
    }

    /**
     * Carries only the appointment id that goes with the session.
     */
    public static class VisitInfoBean {
        private String apptId;

        public String getApptId() {
            return apptId;
        }
    }
}
