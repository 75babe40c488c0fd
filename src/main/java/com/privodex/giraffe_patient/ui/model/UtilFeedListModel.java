/*
 * Makes two child-keyed reads from HttpApi, getFeedRecord and getAllFeedRecord, both taking only
 * childId and storing nothing here.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilFeedListContract;

public class UtilFeedListModel implements UtilFeedListContract.Model {
    @Override
    public void getFeedRecord(String childId) {
        HttpApi.getInstance().init2().getFeedRecord(childId);
    }

    @Override
    public void getAllFeedRecord(String childId) {
        HttpApi.getInstance().init2().getAllFeedRecord(childId);
    }
}
