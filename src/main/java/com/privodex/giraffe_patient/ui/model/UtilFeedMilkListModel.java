/*
 * Fetches feed records by childId through the same HttpApi getFeedRecord call that
 * UtilFeedListModel uses.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilFeedMilkListContract;

public class UtilFeedMilkListModel implements UtilFeedMilkListContract.Model {
    @Override
    public void getFeedRecord(String childId) {
        HttpApi.getInstance().init2().getFeedRecord(childId);
    }
}
