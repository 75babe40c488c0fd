/*
 * Adds seven doctor strings with setters to BaseMedicalRecordBean: title, name, hospital, photo,
 * sex, specialty and id. Each is filled by its own setter call, and one left unset stays null. The
 * same fields appear read-only in MedicalRecordBean.DoctorBean, so values can be copied across one
 * setter per getter.
 */
package com.privodex.giraffe_patient.bean;

/**
 * The doctor part that appointment and visit rows of the record history share.
 */
public class DoctorMedicalRecordBean extends BaseMedicalRecordBean {
    /**
     * All seven are plain strings; sex and title are passed through without checking.
     */
    private String title;
    private String doctorName;
    private String hospitalName;
    private String doctorPhoto;
    private String sex;
    private String specialtyName;
    private String doctorId;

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

    /**
     * specialtyName and doctorId have setters but no getters in this class, so they can be written
     * here but not read back.
     */
    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
