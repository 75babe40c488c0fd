/*
 * A sleep record with type 3 and an end time in addition to the base record fields.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class LocalFeedSleepBean extends BaseFeedRecordBean {
    private String endTime;

    public LocalFeedSleepBean() {
        type = 3;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
