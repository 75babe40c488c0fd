package com.privodex.giraffe_patient.bean;

/** 选择专家 第一页内容*/
public class ChooseExpertPatientBean {

    /** 当前就诊人*/
    private ChildListResultBean childBean;

    /**
     * Holds the whole ChildListResultBean, unlike ChooseExpertAffirmBean, which keeps only a
     * ChildBean.
     */
    public ChildListResultBean getChildBean() {
        return childBean;
    }

    public void setChildBean(ChildListResultBean childBean) {
        this.childBean = childBean;
    }
}
