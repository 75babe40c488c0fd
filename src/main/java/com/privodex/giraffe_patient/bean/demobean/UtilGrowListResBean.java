/*
 * Holds a list of growth records, each with a record date, a record string and an id, all kept as
 * strings and exposed read-only.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class UtilGrowListResBean {
    private List<GrowBean> growupList;

    public List<GrowBean> getGrowupList() {
        return growupList;
    }

    public static class GrowBean {
        private String recordDate;
        private String record;
        private String id;

        public String getRecordDate() {
            return recordDate;
        }

        public String getRecord() {
            return record;
        }

        public String getId() {
            return id;
        }
    }
}
