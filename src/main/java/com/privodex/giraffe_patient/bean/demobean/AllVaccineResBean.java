/*
 * Holds a list of vaccine entries, each a nested object whose fields are all kept as plain
 * strings. There is no logic beyond getters and setters, so every value, including counts and
 * yes/no-looking fields, is stored and returned as given.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class AllVaccineResBean {


    /**
     * Stays null until setVaccineList runs; the getter returns this same list object rather than a
     * copy, so edits made through it change this bean.
     */
    private List<VaccineListBean> vaccineList;

    public List<VaccineListBean> getVaccineList() {
        return vaccineList;
    }

    public void setVaccineList(List<VaccineListBean> vaccineList) {
        this.vaccineList = vaccineList;
    }

    /**
     * One vaccine entry; tcount, times and the isFree, isNec and isFinish values are Strings, so
     * any numeric or flag reading of them is left to the caller, and each field is null until its
     * setter runs.
     */
    public static class VaccineListBean {

        private String id;
        private String name;
        private String tcount;
        private String unit;
        private String isFree;
        private String isNec;
        private String remark;
        private String cv;
        private String times;
        private String isFinish;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTcount() {
            return tcount;
        }

        public void setTcount(String tcount) {
            this.tcount = tcount;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getIsNec() {
            return isNec;
        }

        public void setIsNec(String isNec) {
            this.isNec = isNec;
        }

        public String getCv() {
            return cv;
        }

        public void setCv(String cv) {
            this.cv = cv;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }
    }
}
