/*
 * Submits a feeding record and sends babyAwake with a feedId and end time, forwarding the strings
 * to HttpApi unchanged.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilFeedAddContract;

public class UtilFeedAddModel implements UtilFeedAddContract.Model {

    /**
     * All five values are strings, record and recordDate included; nothing is parsed here.
     */
    @Override
    public void submitFeedRecord(String record, String parentId, String patientId, String recordDate, String type) {
        HttpApi.getInstance().init2().submitFeedRecord(record,parentId,patientId,recordDate,type);
    }

    @Override
    public void babyAwake(String feedId, String endTime) {
        // feedId goes first, then endTime, both as given strings with no parsing.
        HttpApi.getInstance().init2().babyAwake(feedId,endTime);
    }
}
