/*
 * A timeline entry carrying one creation date; its constructor tags it TIME_LINE_TYPE_CREAT.
 */
package com.privodex.giraffe_patient.bean;

public class TimeLineCreateBean extends BaseTimeLineBean {
    private String createDate;

    public TimeLineCreateBean() {
        timeLineType = TIME_LINE_TYPE_CREAT;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
