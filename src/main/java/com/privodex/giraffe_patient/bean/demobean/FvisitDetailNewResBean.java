package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class FvisitDetailNewResBean {
    private FvisitBean fvisit;

    public FvisitBean getFvisit() {
        return fvisit;
    }

    public static class FvisitBean {
        private ConsultationBean consultation;
        private String doctorName;
        private List<DetailBean> detail;
        private String illnessTime;
        private String symptom;
        private String isVisit;
        private String visitInfo;
        private String diseaseData;
        private String prescription;
        private String prescriptionInfo;
        private String pastDisease;
        private String pastDiseaseInfo;
        private String allergicHistory;
        private String allergicInfo;
        private String complain;
        private String helpInfo;
        private String title;
        private String createDate;
        private String hospitalName;
        private String doctorTitle;
        private String status;
        private String doctorPhoto;
        private String sex;
        private List<AttrBean> attr;

        public ConsultationBean getConsultation() {
            return consultation;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public String getIllnessTime() {
            return illnessTime;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getIsVisit() {
            return isVisit;
        }

        public String getVisitInfo() {
            return visitInfo;
        }

        public String getDiseaseData() {
            return diseaseData;
        }

        public String getPrescription() {
            return prescription;
        }

        public String getPrescriptionInfo() {
            return prescriptionInfo;
        }

        public String getPastDisease() {
            return pastDisease;
        }

        public String getPastDiseaseInfo() {
            return pastDiseaseInfo;
        }

        public String getAllergicHistory() {
            return allergicHistory;
        }

        public String getAllergicInfo() {
            return allergicInfo;
        }

        public String getComplain() {
            return complain;
        }

        public String getHelpInfo() {
            return helpInfo;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getHospitalName() {
            return hospitalName;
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
