package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilFeedAddContract;

public class UtilFeedAddModel implements UtilFeedAddContract.Model {

    /**
     * All five values are strings, dose and times included; nothing is parsed here.
     */
    @Override
    public void submitFeedRecord(String childId, String startTime, String endTime, String feedType, String dose) {
        HttpApi.getInstance().init2().submitFeedRecord(childId,startTime,endTime,feedType,dose);
    }

    /**
     * feedId and endTime are forwarded unchanged.
     */
    @Override
    public void babyAwake(String feedId, String endTime) {
        HttpApi.getInstance().init2().babyAwake(feedId,endTime);
    }
}
