/*
 * Wraps the result map of a payment call by copying two of its entries into fields once, at
 * construction.
 */
package com.privodex.giraffe_patient.bean;

import java.util.Map;

/**
 * The result map of an Alipay payV2 call.
 */
public class PayResult {
    private String result;
    private String resultStatus;

    /**
     * A key missing from the map leaves its field null, and a null map throws
     * NullPointerException.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
