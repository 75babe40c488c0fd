/*
 * Groups record entries under one day string: the outer bean holds recordday and a list of
 * ListBean entries, each with its own date, text, numeric id, type and picture. It only stores
 * values; nothing here fills, sorts or filters the list.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class LocalAllUtilRecordBean {

    /**
     * Each entry also has its own recordday field, and nothing here keeps it equal to this one.
     */
    private String recordday;
    private List<ListBean> records;

    public String getRecordday() {
        return recordday;
    }

    public void setRecordday(String recordday) {
        this.recordday = recordday;
    }

    public List<ListBean> getRecords() {
        return records;
    }

    public void setRecords(List<ListBean> records) {
        this.records = records;
    }

    public static class ListBean {

        private String recordDate;
        private String recordday;
        private String record;
        /**
         * An int, so an unset id reads as 0 rather than null like the String fields.
         */
        private int id;
        private String type;
        /**
         * Reuses the picture type nested in AllUtilRecordResBean, so changes to that class change
         * what entries here can hold.
         */
        private AllUtilRecordResBean.RecordBean.ListBean.PicBean pic;

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getRecordday() {
            return recordday;
        }

        public void setRecordday(String recordday) {
            this.recordday = recordday;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public AllUtilRecordResBean.RecordBean.ListBean.PicBean getPic() {
            return pic;
        }

        public void setPic(AllUtilRecordResBean.RecordBean.ListBean.PicBean pic) {
            this.pic = pic;
        }
    }
}
