package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilGrowListContract;

public class UtilGrowListModel implements UtilGrowListContract.Model {
    /**
     * childId and type are forwarded unchanged; this model stores nothing.
     */
    @Override
    public void getGrowupRecord(String childId, String type) {
        HttpApi.getInstance().init2().getGrowupRecord(childId,type);
    }
}
