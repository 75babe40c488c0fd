/*
 * Holds one order string, which can only be read.
 */
package com.privodex.giraffe_patient.bean;

public class AliPayResultBean {
    private String order;

    public String getOrder() {
        return order;
    }
}
