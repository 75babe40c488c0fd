package com.privodex.giraffe_patient.bean;

/**
 * 添加哮喘日记时需要获取的数据
 */

public class AsthmaDiaryAddBean {
    /** 症状列表*/
    private String[] symptomArr = new String[]{
            "感觉良好", "咳嗽", "喘息", "呼吸困难", "活动受限", "夜间憋醒"
    };
    /** 药物列表*/
    private String[] medArr = new String[]{
            "急救用药"
    };
    /** 日记日期*/
    private String date;

    /**
     * This returns the array itself. A caller that edits it changes this bean's symptom list.
     */
    public String[] getSymptomArr() {
        return symptomArr;
    }

    /**
     * Same as above: the returned medicine array is the bean's own.
     */
    public String[] getMedArr() {
        return medArr;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
