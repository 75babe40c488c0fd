package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class AllSleepResBean {
    private List<SleepListBean> sleepList;

    public List<SleepListBean> getSleepList() {
        return sleepList;
    }

    public static class SleepListBean {
        private String endTime;
        private String id;
        private String recordDate;
        private boolean first;
        private boolean last;

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
