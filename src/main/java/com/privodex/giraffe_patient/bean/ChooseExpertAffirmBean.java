package com.privodex.giraffe_patient.bean;

/** 选择专家 确认单*/
public class ChooseExpertAffirmBean {
    /** 专家详情*/
    private SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail doctorDetail;
    /** 服务详情*/
    private ChooseExpertServeContentBean.BucketContent bucketContent;
    /** 当前服务病人内容*/
    private ChildListResultBean.ChildBean childBean;

    /**
     * The setters store the references passed in without copying. Later changes to those objects
     * show through here.
     */
    public ChildListResultBean.ChildBean getChildBean() {
        return childBean;
    }

    public void setChildBean(ChildListResultBean.ChildBean childBean) {
        this.childBean = childBean;
    }

    /**
     * Doctor detail and bucket content are set separately. Nothing here ties the bucket to this
     * doctor.
     */
    public SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail getDoctorDetail() {
        return doctorDetail;
    }

    public void setDoctorDetail(SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail doctorDetail) {
        this.doctorDetail = doctorDetail;
    }

    public ChooseExpertServeContentBean.BucketContent getBucketContent() {
        return bucketContent;
    }

    public void setBucketContent(ChooseExpertServeContentBean.BucketContent bucketContent) {
        this.bucketContent = bucketContent;
    }
}
