/*
 * Holds four response strings that are only read through getters: doctor, room and visit ids, plus
 * a key.
 */
package com.privodex.giraffe_patient.bean;

public class AcceptDoctorBean {
    private String doctorId;
    private String roomId;
    private String visitId;
    private String key;

    public String getDoctorId() {
        return doctorId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getKey() {
        return key;
    }
}
