package com.privodex.giraffe_patient.bean;

/** 检测报告页面专家是否在线的标识*/
public class CheckDoctorResBean {
    /** 当前专家是否在线*/
    private boolean isOnline;

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * The setter is named setOnline, not setIsOnline. The flag is false until set.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }
}
