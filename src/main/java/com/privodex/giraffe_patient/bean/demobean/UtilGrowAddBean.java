/*
 * Bundles one growth measurement (height, weight and head size) as three strings fixed at
 * construction and read back through getters.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class UtilGrowAddBean {
    private String height;
    private String weight;
    private String headSize;

    /**
     * Values are stored as given, with no parsing, trimming or range check.
     */
    public UtilGrowAddBean(String height, String weight, String headSize) {
        this.height = height;
        this.weight = weight;
        this.headSize = headSize;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeadSize() {
        return headSize;
    }
}
