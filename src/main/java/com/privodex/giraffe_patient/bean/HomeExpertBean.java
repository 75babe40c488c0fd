package com.privodex.giraffe_patient.bean;

import com.privodex.giraffe_patient.bean.demobean.HospitalDetailResBean;

import java.util.ArrayList;
import java.util.List;

/** 首页 专家页 相关*/
public class HomeExpertBean {
    /** 医院id*/
    private String hospitalId;
    /** 筛选专家获取内容*/
    private SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean specDiseaseDoctorFirstBean;
    /** 选中疾病获取专家*/
    private SpecDiseaseDoctorBean.SpecDiseaseDoctorSecondBean specDiseaseDoctorSecondBean;
    /** 医院*/
    private HospitalDetailResBean hospitalDetailResBean = new HospitalDetailResBean();
    /** 专家对话框中展示的内容列表*/
    private List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> listUnitChooseDialogDatas = new ArrayList<>();
    /** 专家首页左侧展示的内容列表*/
    private List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> listUnitChooseMainDatas = new ArrayList<>();
    /** 0 全部科室 1沿病专家*/
    private int specType = 0;

    /**
     * hospitalId is a String, while BucketOrderContent keeps doctorId as an int. Convert when
     * passing ids between them.
     */
    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * The value is not checked. Anything other than 0 or 1 is stored as given.
     */
    public int getSpecType() {
        return specType;
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }

    public SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean getSpecDiseaseDoctorFirstBean() {
        return specDiseaseDoctorFirstBean;
    }

    public void setSpecDiseaseDoctorFirstBean(SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean specDiseaseDoctorFirstBean) {
        this.specDiseaseDoctorFirstBean = specDiseaseDoctorFirstBean;
    }

    public SpecDiseaseDoctorBean.SpecDiseaseDoctorSecondBean getSpecDiseaseDoctorSecondBean() {
        return specDiseaseDoctorSecondBean;
    }

    public void setSpecDiseaseDoctorSecondBean(SpecDiseaseDoctorBean.SpecDiseaseDoctorSecondBean specDiseaseDoctorSecondBean) {
        this.specDiseaseDoctorSecondBean = specDiseaseDoctorSecondBean;
    }

    /**
     * Starts as a new empty instance, so callers get a non-null object before data arrives, unless
     * the setter passes null.
     */
    public HospitalDetailResBean getHospitalDetailResBean() {
        return hospitalDetailResBean;
    }

    public void setHospitalDetailResBean(HospitalDetailResBean hospitalDetailResBean) {
        this.hospitalDetailResBean = hospitalDetailResBean;
    }

    /**
     * The dialog list and the main list start as separate objects. Editing one leaves the other
     * alone unless the same list is set to both.
     */
    public List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> getListUnitChooseDialogDatas() {
        return listUnitChooseDialogDatas;
    }

    public void setListUnitChooseDialogDatas(List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> listUnitChooseDialogDatas) {
        this.listUnitChooseDialogDatas = listUnitChooseDialogDatas;
    }

    public List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> getListUnitChooseMainDatas() {
        return listUnitChooseMainDatas;
    }

    public void setListUnitChooseMainDatas(List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> listUnitChooseMainDatas) {
        this.listUnitChooseMainDatas = listUnitChooseMainDatas;
    }

    /**
     * Static, so it can be built without a HomeExpertBean. It holds one int id, the same shape as
     * the default specId element: new SendSpecId(1) matches {"id":1}.
     */
    public static class SendSpecId {
        int id;

        public SendSpecId(int id) {
            this.id = id;
        }
    }
}
