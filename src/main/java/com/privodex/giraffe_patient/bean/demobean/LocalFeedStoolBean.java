/*
 * A stool record; the constructor fixes type, and so the item type, at 2.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class LocalFeedStoolBean extends BaseFeedRecordBean {
    public LocalFeedStoolBean() {
        type = 2;
    }
}
