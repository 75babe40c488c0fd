/*
 * Holds four session values that can only be set; with no getters, the fields are readable only
 * through reflection.
 */
package com.privodex.giraffe_patient.bean;

public class SessionBean {
    private String id;
    private String tabletCode;
    private String tag;
    private String userId;

    public void setId(String id) {
        this.id = id;
    }

    public void setTabletCode(String tabletCode) {
        this.tabletCode = tabletCode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
