/*
 * Wraps one big event with its record text, a date and a list of attachments, each given by file
 * name.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class OneDiaryResBean {
    private BigEventBean bigEvent;

    public BigEventBean getBigEvent() {
        return bigEvent;
    }

    public static class BigEventBean {
        private String record;
        private String recordDate;
        /**
         * Returned as held and null when absent, so callers need a null check before iterating.
         */
        private List<AttrBean> attr;

        public String getRecord() {
            return record;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        public static class AttrBean {
            private String fileName;

            public String getFileName() {
                return fileName;
            }
        }
    }
}
