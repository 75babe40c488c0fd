/*
 * Holds a doctor's record of a visit as read-only strings: diagnosis, content, prescription and
 * next appointment time.
 */
package com.privodex.giraffe_patient.bean;

public class DoctorRecordBean {
    private String diagnosis;
    private String content;
    private String prescription;
    private String nextApptTime;

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getContent() {
        return content;
    }

    public String getPrescription() {
        return prescription;
    }

    public String getNextApptTime() {
        return nextApptTime;
    }
}
