/*
 * Wraps one visit whose doctor and patient fields come from ReferralDetailBean.DoctorPatientBean.
 * Its four visit fields have the same names as those of ReferralDetailBean.VisitBean, so the two
 * can be matched field by field.
 */
package com.privodex.giraffe_patient.bean;

public class VisitDetailBean {
    private VisitBean visit;

    public VisitBean getVisit() {
        return visit;
    }

    public static class VisitBean extends ReferralDetailBean.DoctorPatientBean {
        private String startTime;
        private String endTime;
        private String doctorSuggest;
        private String remark;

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
