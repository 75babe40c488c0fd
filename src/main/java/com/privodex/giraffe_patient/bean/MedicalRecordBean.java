package com.privodex.giraffe_patient.bean;

import java.util.List;

public class MedicalRecordBean {
    private List<VisitBean> pubVisit;
    private List<ApptBean> appt;

    public List<VisitBean> getPubVisit() {
        return pubVisit;
    }

    public List<ApptBean> getAppt() {
        return appt;
    }

    public static class ApptBean {
        private String apptStartTime;
        private String title;
        private String specialtyName;
        private String apptEndTime;
        private String apptId;
        private String doctorId;
        private String doctorName;
        private String doctorPhoto;
        private String sex;
        private String hospitalName;

        public String getApptStartTime() {
            return apptStartTime;
        }

        public String getTitle() {
            return title;
        }

        public String getSpecialtyName() {
            return specialtyName;
        }

        public String getApptEndTime() {
            return apptEndTime;
        }

        public String getApptId() {
            return apptId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorPhoto() {
            return doctorPhoto;
        }

        public String getSex() {
            return sex;
        }

        public String getHospitalName() {
            return hospitalName;
        }
    }

    public static class VisitBean {
        private String startTime;
        private String endTime;
        private String doctorId;
        private String doctorName;
        private String doctorPhoto;
        private String hospitalName;
        private String sex;
        private String specialtyName;
        private String title;
        private String visitId;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorPhoto() {
            return doctorPhoto;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getSex() {
            return sex;
        }

        public String getSpecialtyName() {
            return specialtyName;
        }

        public String getTitle() {
            return title;
        }

        public String getVisitId() {
            return visitId;
        }
    }
}
