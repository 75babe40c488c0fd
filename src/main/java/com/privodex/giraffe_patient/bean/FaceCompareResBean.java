/*
 * Holds the errorcode string of a comparison reply, read as text.
 */
package com.privodex.giraffe_patient.bean;

public class FaceCompareResBean {
    private String errorcode;

    public String getErrorcode() {
        return errorcode;
    }
}
