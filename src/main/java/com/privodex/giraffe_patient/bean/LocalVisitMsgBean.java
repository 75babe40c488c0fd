/*
 * Implements MultiItemEntity: getItemType returns the protected itemType field, and each subclass
 * constructor sets it to pick the row's layout. The base constructor leaves itemType at 0, so a
 * plain LocalVisitMsgBean reports the text type. Setters let code build rows locally as well as
 * receive them.
 */
package com.privodex.giraffe_patient.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the chat thread. Item types: 0 text, 1 image, 2 audio.
 */
public class LocalVisitMsgBean implements MultiItemEntity {
    private String createDate;
    private String role;
    private String content;
    private String ftype;
    private String id;
    /**
     * milliSecond is separate from createDate: setting one does not update the other, so the two
     * can differ.
     */
    private long milliSecond;

    /**
     * Protected so that subclass constructors can set it; it has no setter, so the type is fixed
     * once the row is built.
     */
    protected int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getMilliSecond() {
        return milliSecond;
    }

    public void setMilliSecond(long milliSecond) {
        this.milliSecond = milliSecond;
    }
}
