/*
 * Holds one configuration value as a string, with no parsing.
 */
package com.privodex.giraffe_patient.bean;

public class GetConfigValResultBean {
    private String value;

    public String getValue() {
        return value;
    }
}
