/*
 * Wraps a single string field, qCode, with a plain getter and setter.
 */
package com.privodex.giraffe_patient.bean;

/**
 *预约返回bean
 */
public class SubApptTimeResultBean {

    private String qCode;

    public String getqCode() {
        return qCode;
    }

    public void setqCode(String qCode) {
        this.qCode = qCode;
    }
}
