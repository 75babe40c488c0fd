/*
 * A timeline entry for a visit with start and end times, a remark and a doctor suggestion, tagged
 * TIME_LINE_TYPE_VISIT by its constructor.
 */
package com.privodex.giraffe_patient.bean;

public class TimeLineVisitBean extends BaseTimeLineBean {
    private String startTime;
    private String endTime;
    private String remark;
    private String doctorSuggest;

    /**
     * TimeLineVisitEndBean extends this class, and its constructor runs after this one, so its own
     * tag overwrites TIME_LINE_TYPE_VISIT.
     */
    public TimeLineVisitBean() {
        timeLineType = TIME_LINE_TYPE_VISIT;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDoctorSuggest() {
        return doctorSuggest;
    }

    public void setDoctorSuggest(String doctorSuggest) {
        this.doctorSuggest = doctorSuggest;
    }
}
