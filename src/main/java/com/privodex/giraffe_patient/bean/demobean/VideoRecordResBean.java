/*
 * Wraps a list of appointment entries. Each entry holds the appointment id, start and end times,
 * the doctor's id, name, photo and sex, a title and a hospital name.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class VideoRecordResBean {
    private List<ApptListBean> apptList;

    public List<ApptListBean> getApptList() {
        return apptList;
    }

    /**
     * Every field is a String with only a getter, so times and ids come through unparsed; any date
     * or number handling is left to whoever reads these values.
     */
    public static class ApptListBean {
        private String apptId;
        private String doctorId;
        private String apptEndTime;
        private String doctorName;
        private String apptStartTime;
        private String title;
        private String hospitalName;
        private String doctorPhoto;
        private String doctorSex;

        public String getApptId() {
            return apptId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getApptEndTime() {
            return apptEndTime;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getApptStartTime() {
            return apptStartTime;
        }

        public String getTitle() {
            return title;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDoctorPhoto() {
            return doctorPhoto;
        }

        public String getDoctorSex() {
            return doctorSex;
        }
    }
}
