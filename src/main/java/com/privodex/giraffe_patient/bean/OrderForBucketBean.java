package com.privodex.giraffe_patient.bean;

public class OrderForBucketBean {
    String orderId;
    /**
     * cost is a String here, not a double as in BucketOrder and BucketContent, so parse it before
     * arithmetic.
     */
    String cost;

    public String getOrderId() {
        return orderId;
    }

    public String getCost() {
        return cost;
    }
}
