/*
 * Describes one appointment with its doctor, patient, visits and process entries. ApptBean
 * inherits the doctor and patient fields from DoctorPatientBean and adds its own dates plus two
 * lists. Its createDate, appointment times and visit fields share their names with the setters of
 * TimeLineCreateBean, TimeLineApptBean and TimeLineVisitBean.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

public class ReferralDetailBean {
    private ApptBean appt;

    public ApptBean getAppt() {
        return appt;
    }

    public static class ApptBean extends DoctorPatientBean {
        private String doctorId;
        private String createDate;
        private String apptStartTime;
        private String apptEndTime;
        /**
         * Both list getters return the field itself, so a caller that changes a returned list
         * changes this bean; each is null when never set.
         */
        private List<VisitBean> visit;
        private List<ApptProcessBean> apptProcess;

        public String getDoctorId() {
            return doctorId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getApptStartTime() {
            return apptStartTime;
        }

        public String getApptEndTime() {
            return apptEndTime;
        }

        public List<VisitBean> getVisit() {
            return visit;
        }

        public List<ApptProcessBean> getApptProcess() {
            return apptProcess;
        }
    }

    /**
     * Carries the same fields as TimeLineApptAttrBean, which the timeline copies them into.
     */
    public static class ApptProcessBean extends TimeLineApptAttrBean {
    }

    /**
     * Holds the same four text fields as VisitDetailBean.VisitBean, but without the doctor and
     * patient data.
     */
    public static class VisitBean {
        private String remark;
        private String doctorSuggest;
        private String endTime;
        private String startTime;

        public String getRemark() {
            return remark;
        }

        public String getDoctorSuggest() {
            return doctorSuggest;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }

    /**
     * Also the parent of VisitDetailBean.VisitBean, so a field added here appears in both beans.
     */
    public static class DoctorPatientBean {
        private String doctorName;
        private String title;
        private String hospitalName;
        private String patientName;
        private String patientBirthday;
        private String doctorPhoto;
        private String doctorSex;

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
    }
}
