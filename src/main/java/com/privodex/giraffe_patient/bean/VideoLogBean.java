/*
 * Collects a visit id, patient id and error message through setters only; with no getters, reading
 * them needs reflection.
 */
package com.privodex.giraffe_patient.bean;

public class VideoLogBean {
    private String visitId;
    private String patientId;
    private String errorMessage;

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
