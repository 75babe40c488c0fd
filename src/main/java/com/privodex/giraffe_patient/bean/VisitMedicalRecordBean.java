package com.privodex.giraffe_patient.bean;

public class VisitMedicalRecordBean extends DoctorMedicalRecordBean {
    /**
     * All three values are Strings, so the times keep whatever text format they were given in;
     * nothing here parses them.
     */
    private String visitId;
    private String startTime;
    private String endTime;

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
