package com.privodex.giraffe_patient.bean;

import java.util.ArrayList;
import java.util.List;

/** 选择专家 第二页内容*/
public class ChooseExpertDoctorBean {
    /** 筛选后专家信息列表*/
    private List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> doctorDetailList = new ArrayList<>();
    /** 选择的医院id*/
    private String hospitalId;
    /** 选择的疾病科室id*/
    private String specId = "[{\"id\":1}]";

    public List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> getDoctorDetailList() {
        return doctorDetailList;
    }

    /**
     * Replacing the list drops the starting empty list. Passing null makes the getter return null.
     */
    public void setDoctorDetailList(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> doctorDetailList) {
        this.doctorDetailList = doctorDetailList;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * specId starts as a JSON array string holding one object with id 1, never null. Setters
     * should keep that array form.
     */
    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }
}
