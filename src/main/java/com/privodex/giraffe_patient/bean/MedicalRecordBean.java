/*
 * Holds record history as two lists: pubVisit of VisitBean and appt of ApptBean. Each extends
 * DoctorBean, so both kinds of entry carry the same doctor fields. Either list is null when its
 * key is absent, so check each before use.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

public class MedicalRecordBean {
    /**
     * Visits and appointments arrive in separate lists; this class does not merge or sort them.
     */
    private List<VisitBean> pubVisit;
    private List<ApptBean> appt;

    public List<VisitBean> getPubVisit() {
        return pubVisit;
    }

    public List<ApptBean> getAppt() {
        return appt;
    }

    /**
     * Adds appointment start, end and id to the doctor fields; ApptMedicalRecordBean has setters
     * for the same values.
     */
    public static class ApptBean extends DoctorBean {
        private String apptStartTime;
        private String apptEndTime;
        private String apptId;

        public String getApptStartTime() {
            return apptStartTime;
        }

        public String getApptEndTime() {
            return apptEndTime;
        }

        public String getApptId() {
            return apptId;
        }
    }

    /**
     * A visit has start and end times and a visitId, where an appointment has apptStartTime,
     * apptEndTime and apptId.
     */
    public static class VisitBean extends DoctorBean {
        private String startTime;
        private String endTime;
        private String visitId;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getVisitId() {
            return visitId;
        }
    }

    /**
     * Read-only doctor strings shared by both entry kinds; DoctorMedicalRecordBean has setters for
     * the same names.
     */
    public static class DoctorBean {
        private String title;
        private String specialtyName;
        private String doctorId;
        private String doctorName;
        private String doctorPhoto;
        private String sex;
        private String hospitalName;

        public String getTitle() {
            return title;
        }

        public String getSpecialtyName() {
            return specialtyName;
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
}
