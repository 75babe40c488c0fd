/*
 * Chat row of item type 1 that adds read-only fileName and remark strings.
 */
package com.privodex.giraffe_patient.bean;

public class LocalVisitImageBean extends LocalVisitMsgBean {
    private String fileName;
    private String remark;

    public LocalVisitImageBean() {
        itemType = 1;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRemark() {
        return remark;
    }
}
