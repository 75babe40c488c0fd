/*
 * Holds the errorcode string of a response, read as text.
 */
package com.privodex.giraffe_patient.bean;

public class BiodetectBean {
    private String errorcode;

    public String getErrorcode() {
        return errorcode;
    }
}
