/*
 * One schedule slot that also acts as a calendar Event, so the calendar library can ask it for a
 * dot colour. Its six fields are plain mutable values, each with a getter and setter.
 */
package com.privodex.giraffe_patient.bean;

import com.p_v.flexiblecalendar.entity.Event;

/**
 * 说明：医生排班的一个时段，也是排班日历上那一天的事件标记。status "1" 可预约，"0" 已约满。
 */
public class TimeSetEvent implements Event {

    private String date;
    private String startTime;
    private String endTime;
    private String id;
    private String status;
    /**
     * Selection flag, false on a new instance and independent of status.
     */
    private boolean checked;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Colour resource of the day's event dot: green for a free slot, grey for a taken one.
     */
    @Override
    public int getColor() {
        // "1".equals(status) cannot throw on null, so a null status falls to grey. For example,
        // "1" gives holo_green_light, while "0", null or any other text gives darker_gray.
        return "1".equals(status) ? android.R.color.holo_green_light : android.R.color.darker_gray;
    }
}
