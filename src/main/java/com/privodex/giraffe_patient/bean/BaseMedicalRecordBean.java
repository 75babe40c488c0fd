package com.privodex.giraffe_patient.bean;

/**
 * 多项目条目适配基础
 */

public class BaseMedicalRecordBean {
    /** 项目数据是否是未诊结数据*/
    protected boolean isAppt;

    /**
     * Subclasses may read or write the protected isAppt field directly, bypassing this accessor.
     */
    public boolean isAppt() {
        return isAppt;
    }

    public void setAppt(boolean appt) {
        isAppt = appt;
    }
}
