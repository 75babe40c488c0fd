/*
 * Wraps a response whose fvisitList holds one FVisitBean per entry; the list is null when the key
 * is absent.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

public class AllFvIsitResBean {
    private List<FVisitBean> fvisitList;

    public List<FVisitBean> getFvisitList() {
        return fvisitList;
    }

    /**
     * One entry as read-only strings: id, doctor name and title, record title, help info, creation
     * date, photo and status; none is parsed or checked here.
     */
    public static class FVisitBean {
        private String id;
        private String doctorName;
        private String title;
        private String recordTitle;
        private String helpInfo;
        private String createDate;
        private String photo;
        private String status;

        public String getId() {
            return id;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getTitle() {
            return title;
        }

        public String getRecordTitle() {
            return recordTitle;
        }

        public String getHelpInfo() {
            return helpInfo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPhoto() {
            return photo;
        }

        public String getStatus() {
            return status;
        }
    }
}
