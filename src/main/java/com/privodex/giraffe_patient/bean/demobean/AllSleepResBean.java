/*
 * Wraps sleep records that reuse RecordDayBean for the date and the first and last flags, and adds
 * an end time and an id.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class AllSleepResBean {
    private List<SleepListBean> sleepList;

    public List<SleepListBean> getSleepList() {
        return sleepList;
    }

    public static class SleepListBean extends AllMilkResBean.RecordDayBean {
        private String endTime;
        private String id;

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }
    }
}
