/*
 * Same shape as the appointment wrapper, but its result carries an order id; getResult returns
 * null on a new instance.
 */
package com.privodex.giraffe_patient.bean;

public class PushOrderBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
