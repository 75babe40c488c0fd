/*
 * Chat row that sets itemType 0, the text type; it adds no fields.
 */
package com.privodex.giraffe_patient.bean;

public class LocalVisitTextBean extends LocalVisitMsgBean {
    public LocalVisitTextBean() {
        itemType = 0;
    }
}
