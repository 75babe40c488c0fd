/*
 * Wraps a list of big-event entries, each with an id, record text, a date and one attachment
 * object.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class DiaryListResBean {
    private List<BigEventListBean> bigEventList;

    public List<BigEventListBean> getBigEventList() {
        return bigEventList;
    }

    public static class BigEventListBean {
        private String id;
        /**
         * A single AttrBean here, while OneDiaryResBean.BigEventBean holds a list of them; code
         * moving data between the two must wrap the one or pick from the list.
         */
        private AttrBean attr;
        private String record;
        private String recordDate;

        public String getId() {
            return id;
        }

        public AttrBean getAttr() {
            return attr;
        }

        public String getRecord() {
            return record;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public static class AttrBean {
            private String fileName;

            public String getFileName() {
                return fileName;
            }
        }
    }
}
