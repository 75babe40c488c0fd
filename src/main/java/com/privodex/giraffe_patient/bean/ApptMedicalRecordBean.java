package com.privodex.giraffe_patient.bean;

/**
 * An appointment row of the record history. Every instance counts as an appointment (isAppt).
 */
public class ApptMedicalRecordBean extends BaseMedicalRecordBean {
    private String apptId;
    private String apptStartTime;
    private String title;
    private String doctorName;
    private String hospitalName;
    private String doctorPhoto;
    private String sex;
    private String specialtyName;
    private String apptEndTime;
    private String doctorId;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public void setApptEndTime(String apptEndTime) {
        this.apptEndTime = apptEndTime;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
