/*
 * Passes childId unchanged to HttpApi's getSmellyRecord and keeps nothing.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilFeedStoolListContract;

public class UtilFeedStoolListModel implements UtilFeedStoolListContract.Model {
    @Override
    public void getSmellyRecord(String childId) {
        HttpApi.getInstance().init2().getSmellyRecord(childId);
    }
}
