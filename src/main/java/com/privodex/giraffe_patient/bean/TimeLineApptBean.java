/*
 * A timeline entry for an appointment window; the constructor sets the inherited timeLineType to
 * TIME_LINE_TYPE_APPT, so each instance carries that tag from creation.
 */
package com.privodex.giraffe_patient.bean;

public class TimeLineApptBean extends BaseTimeLineBean {
    private String apptStartTime;
    private String apptEndTime;

    public TimeLineApptBean() {
        timeLineType = TIME_LINE_TYPE_APPT;
    }

    public String getApptStartTime() {
        return apptStartTime;
    }

    public void setApptStartTime(String apptStartTime) {
        this.apptStartTime = apptStartTime;
    }

    public String getApptEndTime() {
        return apptEndTime;
    }

    public void setApptEndTime(String apptEndTime) {
        this.apptEndTime = apptEndTime;
    }
}
