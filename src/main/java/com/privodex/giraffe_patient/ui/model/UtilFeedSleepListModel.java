/*
 * Fetches a child's sleep records by passing childId to HttpApi's getSleepRecord, with no state or
 * checks.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilFeedSleepListContract;

public class UtilFeedSleepListModel implements UtilFeedSleepListContract.Model {
    @Override
    public void getSleepRecord(String childId) {
        HttpApi.getInstance().init2().getSleepRecord(childId);
    }
}
