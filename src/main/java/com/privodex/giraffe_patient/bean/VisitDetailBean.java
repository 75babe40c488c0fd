package com.privodex.giraffe_patient.bean;

public class VisitDetailBean {
    private VisitBean visit;

    public VisitBean getVisit() {
        return visit;
    }

    public static class VisitBean {
        private String doctorName;
        private String title;
        private String hospitalName;
        private String patientName;
        private String patientBirthday;
        private String doctorPhoto;
        private String doctorSex;
        private String startTime;
        private String endTime;
        private String doctorSuggest;
        private String remark;

        public String getDoctorName() {
            return doctorName;
        }

        public String getTitle() {
            return title;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientBirthday() {
            return patientBirthday;
        }

        public String getDoctorPhoto() {
            return doctorPhoto;
        }

        public String getDoctorSex() {
            return doctorSex;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDoctorSuggest() {
            return doctorSuggest;
        }

        public String getRemark() {
            return remark;
        }
    }
}
