/*
 * Holds one int doctorId, which is 0 until it is set or parsed.
 */
package com.privodex.giraffe_patient.bean;

public class HomeToolBean {
    private int doctorId;

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }
}
