/*
 * Base for the three local record beans; each subclass constructor sets the protected type, and
 * that same value is returned as the adapter item type.
 */
package com.privodex.giraffe_patient.bean.demobean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The latest record of one kind. type is also the item type: 1 milk, 2 stool, 3 sleep.
 */
public class BaseFeedRecordBean implements MultiItemEntity {
    private String id;
    private String record;
    private String recordDate;

    /**
     * Stays 0 on a plain BaseFeedRecordBean, since only the subclasses assign it.
     */
    protected int type;

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
