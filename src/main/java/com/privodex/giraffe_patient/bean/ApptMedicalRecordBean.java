/*
 * Record row that adds appointment id and start and end times to the doctor fields of
 * DoctorMedicalRecordBean.
 */
package com.privodex.giraffe_patient.bean;

/**
 * An appointment row of the record history. Every instance counts as an appointment (isAppt).
 */
public class ApptMedicalRecordBean extends DoctorMedicalRecordBean {
    /**
     * These match the fields of MedicalRecordBean.ApptBean, so one of its entries can be copied
     * here value by value through the setters.
     */
    private String apptId;
    private String apptStartTime;
    private String apptEndTime;

    /**
     * isAppt is inherited; only this constructor sets it, so a row built any other way keeps the
     * superclass value.
     */
    public ApptMedicalRecordBean() {
        isAppt = true;
    }

    public String getApptId() {
        return apptId;
    }

    public void setApptId(String apptId) {
        this.apptId = apptId;
    }

    public String getApptStartTime() {
        return apptStartTime;
    }

    public void setApptStartTime(String apptStartTime) {
        this.apptStartTime = apptStartTime;
    }

    public void setApptEndTime(String apptEndTime) {
        this.apptEndTime = apptEndTime;
    }
}
