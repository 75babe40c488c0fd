/*
 * A milk record; the constructor fixes type, and so the item type, at 1.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class LocalFeedMilkBean extends BaseFeedRecordBean {
    public LocalFeedMilkBean() {
        type = 1;
    }
}
