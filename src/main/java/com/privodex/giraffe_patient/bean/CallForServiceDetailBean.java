package com.privodex.giraffe_patient.bean;

public class CallForServiceDetailBean {

    CallForServiceDetailRecord record;

    public CallForServiceDetailRecord getRecord() {
        return record;
    }

    /**
     * There are no setters, so names must match the response keys as they stand, including
     * fquestion and fanswer.
     */
    public class CallForServiceDetailRecord {
        String customName;
        String operateDate;
        String fanswer;
        int patientId;
        /**
         * phone is a long, so leading zeros are lost: 0123 becomes 123.
         */
        long phone;
        String fquestion;
        int id;
        int status;
        String createDate;

        public String getCustomName() {
            return customName;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getFanswer() {
            return fanswer;
        }

        public int getPatientId() {
            return patientId;
        }

        public long getPhone() {
            return phone;
        }

        public String getFquestion() {
            return fquestion;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
