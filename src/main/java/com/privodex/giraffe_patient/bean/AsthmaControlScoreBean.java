package com.privodex.giraffe_patient.bean;

/**
 * There are no setters, so values come only from field-level parsing. Field names must match the
 * response keys.
 */
public class AsthmaControlScoreBean {

    AsthmaControlScore info;

    public AsthmaControlScore getInfo() {
        return info;
    }

    /**
     * This is a non-static inner class, so it is tied to an enclosing AsthmaControlScoreBean.
     */
    public class AsthmaControlScore {
        private int res;
        private String createDate;
        private String test;
        private String content2;
        private String content1;
        private int id;

        public int getRes() {
            return res;
        }

        public String getTest() {
            return test;
        }

        public String getContent2() {
            return content2;
        }

        public String getContent1() {
            return content1;
        }

        public int getId() {
            return id;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
