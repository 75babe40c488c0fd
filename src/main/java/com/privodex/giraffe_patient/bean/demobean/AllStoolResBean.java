package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class AllStoolResBean {
    private List<SmellyListBean> smellyList;

    public List<SmellyListBean> getSmellyList() {
        return smellyList;
    }

    public static class SmellyListBean {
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
