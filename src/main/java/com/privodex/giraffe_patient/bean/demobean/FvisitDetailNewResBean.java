/*
 * Wraps one fvisit record. FvisitBean inherits the case fields of OrderDetailResBean.CaseBean and
 * adds a consultation, a list of detail entries, a list of attachments, and doctor, status and
 * date fields.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class FvisitDetailNewResBean {
    private FvisitBean fvisit;

    public FvisitBean getFvisit() {
        return fvisit;
    }

    public static class FvisitBean extends OrderDetailResBean.CaseBean {
        private ConsultationBean consultation;
        /**
         * Both lists are returned as held, so edits through the getters change this bean; each is
         * null when absent.
         */
        private List<DetailBean> detail;
        private String createDate;
        /**
         * Sits beside the inherited title field; the two are separate values with separate
         * getters.
         */
        private String doctorTitle;
        private String status;
        private String doctorPhoto;
        private String sex;
        private List<AttrBean> attr;

        public ConsultationBean getConsultation() {
            return consultation;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public String getStatus() {
            return status;
        }

        public String getDoctorPhoto() {
            return doctorPhoto;
        }

        public String getSex() {
            return sex;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        /**
         * An attachment with a file name and a type string; it is a different class from the
         * same-named AttrBean classes in the diary beans.
         */
        public static class AttrBean {
            private String fileName;
            private String type;

            public String getFileName() {
                return fileName;
            }

            public String getType() {
                return type;
            }
        }

        public static class ConsultationBean {
            private String createDate;

            public String getCreateDate() {
                return createDate;
            }
        }

        /**
         * Each detail entry carries role, ftype, content, date and id, all as Strings; nothing
         * here converts them.
         */
        public static class DetailBean {
            private String role;
            private String ftype;
            private String content;
            private String createDate;
            private String id;

            public String getRole() {
                return role;
            }

            public String getFtype() {
                return ftype;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getId() {
                return id;
            }
        }
    }
}
