package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class AllMilkResBean {
    private List<FeedListBean> feedList;

    public List<FeedListBean> getFeedList() {
        return feedList;
    }

    public static class FeedListBean {
        private String recordDate;
        private String record;
        private boolean first;
        private boolean last;

        public String getRecordDate() {
            return recordDate;
        }

        public String getRecord() {
            return record;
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
