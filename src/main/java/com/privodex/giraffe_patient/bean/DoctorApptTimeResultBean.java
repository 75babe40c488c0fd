/*
 * Holds a doctor's bookable times. apptTime lists the dates, and each ApptTimeBean gives one date
 * with its slots in timeDetail.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

public class DoctorApptTimeResultBean {
    private List<ApptTimeBean> apptTime;

    public List<ApptTimeBean> getApptTime() {
        return apptTime;
    }

    /**
     * date and timeDetail come as they are received; this class neither sorts nor filters the
     * slots.
     */
    public static class ApptTimeBean {
        private String date;
        private List<TimeDetailBean> timeDetail;

        public String getDate() {
            return date;
        }

        public List<TimeDetailBean> getTimeDetail() {
            return timeDetail;
        }
    }

    /**
     * One slot with its start, end, id and status strings; status is kept as text and not mapped
     * to a type.
     */
    public static class TimeDetailBean {
        private String startTime;
        private String endTime;
        private String id;
        private String status;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
