/*
 * Wraps one hospital with an id and a name, both read-only here and null when absent.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class HospitalDetailHomeBean {
    private HospitalBean hospital;

    public HospitalBean getHospital() {
        return hospital;
    }

    public static class HospitalBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
