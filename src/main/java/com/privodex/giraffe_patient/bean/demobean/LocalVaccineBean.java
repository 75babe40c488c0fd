/*
 * Holds one vaccination date, a long difference value and the list of vaccines for that date, each
 * entry a LocalVaccineListBean. Only getters and setters exist, so the difference is never derived
 * here from the date.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class LocalVaccineBean {
    /**
     * Defaults to 0 until setDifference runs; its unit is not fixed by anything in this class.
     */
    private long difference;
    private String vaccineDate;

    public long getDifference() {
        return difference;
    }

    public void setDifference(long difference) {
        this.difference = difference;
    }

    public String getVaccineDate() {
        return vaccineDate;
    }

    public void setVaccineDate(String vaccineDate) {
        this.vaccineDate = vaccineDate;
    }

    public List<LocalVaccineListBean> getLocalVaccineListBeans() {
        return localVaccineListBeans;
    }

    public void setLocalVaccineListBeans(List<LocalVaccineListBean> localVaccineListBeans) {
        this.localVaccineListBeans = localVaccineListBeans;
    }

    /**
     * Declared after its accessors, which Java allows; null until setLocalVaccineListBeans runs,
     * and the getter returns this same list.
     */
    private List<LocalVaccineListBean> localVaccineListBeans;



    /**
     * Carries six of the per-vaccine fields found in AllVaccineResBean.VaccineListBean, without
     * tcount, unit, remark or cv; no code here copies between the two.
     */
    public static class LocalVaccineListBean{
        private String id;
        private String name;
        private String isFree;
        private String isNec;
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
