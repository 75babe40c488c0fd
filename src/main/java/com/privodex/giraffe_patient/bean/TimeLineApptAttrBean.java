/*
 * Holds one appointment-attribute entry for a timeline: text fields about the visit (complaint,
 * symptoms, allergies, history, prescription, follow-up and status) plus a flag marking the last
 * entry in its group. The constructor tags each instance with the appointment-attribute timeline
 * type inherited from BaseTimeLineBean, so code that checks that type can tell this entry apart.
 * Every other field is plain get and set state that stays null, or false, until it is set.
 */
package com.privodex.giraffe_patient.bean;

public class TimeLineApptAttrBean extends BaseTimeLineBean {

    /**
     * Only setLast assigns this flag in this class, so it reads false until setLast is called.
     */
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    private boolean isLast;//是否在组里面最后一个
    private String allergicInfo;//过敏史信息
    private String symptom;//症状
    private String allergicHistory;//过敏史
    private String illnessTime;//发病时间
    private String diseaseData;//病例资料
    private String prescription;//处方

    /**
     * Kept as a String rather than a boolean, so callers compare text values instead of testing a
     * flag.
     */
    private String isVisit;//是否复诊
    private String pastDiseaseInfo;//既往病史
    private String visitInfo;//复诊信息
    /**
     * Like every field here except isLast, this is a String, so this class does no numeric
     * parsing.
     */
    private String attrId;
    private String remark;//备注
    private String status;//状态
    /**
     * Kept as an unparsed string; any date formatting or ordering happens outside this class.
     */
    private String createDate;//创建日期
    /**
     * Separate from prescription, and each has its own setter, so setting one never changes the
     * other; the same holds for allergicInfo and allergicHistory, and for pastDisease and
     * pastDiseaseInfo.
     */
    private String prescriptionInfo;//处方信息
    private String helpInfo;//帮助信息
    private String pastDisease;//既往疾病
    private String type;//类型
    private String complain;//主诉
    private String title;

    /**
     * Sets the inherited timeLineType when the object is created, so every instance built through
     * this no-arg constructor carries the appointment-attribute tag without a separate call.
     */
    public TimeLineApptAttrBean() {
        timeLineType = TIME_LINE_TYPE_APPT_ATTR;
    }

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPrescriptionInfo() {
        return prescriptionInfo;
    }

    public void setPrescriptionInfo(String prescriptionInfo) {
        this.prescriptionInfo = prescriptionInfo;
    }

    public String getHelpInfo() {
        return helpInfo;
    }

    public void setHelpInfo(String helpInfo) {
        this.helpInfo = helpInfo;
    }

    public String getPastDisease() {
        return pastDisease;
    }

    public void setPastDisease(String pastDisease) {
        this.pastDisease = pastDisease;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComplain() {
        return complain;
    }

    public void setComplain(String complain) {
        this.complain = complain;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAllergicInfo() {
        return allergicInfo;
    }

    public void setAllergicInfo(String allergicInfo) {
        this.allergicInfo = allergicInfo;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public void setAllergicHistory(String allergicHistory) {
        this.allergicHistory = allergicHistory;
    }

    public String getIllnessTime() {
        return illnessTime;
    }

    public void setIllnessTime(String illnessTime) {
        this.illnessTime = illnessTime;
    }

    public String getDiseaseData() {
        return diseaseData;
    }

    public void setDiseaseData(String diseaseData) {
        this.diseaseData = diseaseData;
    }

    public String getPrescription() {
        return prescription;
    }

    public void setPrescription(String prescription) {
        this.prescription = prescription;
    }

    public String getIsVisit() {
        return isVisit;
    }

    public void setIsVisit(String isVisit) {
        this.isVisit = isVisit;
    }

    public String getPastDiseaseInfo() {
        return pastDiseaseInfo;
    }

    public void setPastDiseaseInfo(String pastDiseaseInfo) {
        this.pastDiseaseInfo = pastDiseaseInfo;
    }

    public String getVisitInfo() {
        return visitInfo;
    }

    public void setVisitInfo(String visitInfo) {
        this.visitInfo = visitInfo;
    }
}
