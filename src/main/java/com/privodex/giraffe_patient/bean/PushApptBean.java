/*
 * Wraps one result holding an appointment id; getResult returns null on a new instance.
 */
package com.privodex.giraffe_patient.bean;

public class PushApptBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String apptId;

        public String getApptId() {
            return apptId;
        }
    }
}
