/*
 * Same shape as the order wrapper, but its result carries an fvisitId; getResult returns null on a
 * new instance.
 */
package com.privodex.giraffe_patient.bean;

public class PushVisitBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String fvisitId;

        public String getFvisitId() {
            return fvisitId;
        }
    }
}
