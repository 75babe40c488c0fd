/*
 * Wraps a list of feeding records. RecordDayBean holds a record date plus first and last flags,
 * FeedListBean adds the record text, and the sleep and stool beans reuse both classes.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class AllMilkResBean {
    private List<FeedListBean> feedList;

    public List<FeedListBean> getFeedList() {
        return feedList;
    }

    public static class FeedListBean extends RecordDayBean {
        private String record;

        public String getRecord() {
            return record;
        }
    }

    public static class RecordDayBean {
        private String recordDate;
        /**
         * first and last default to false and are the only settable fields, so a caller can mark
         * them after the list is built.
         */
        private boolean first;
        private boolean last;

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
