package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilGrowListContract;

public class UtilGrowListModel implements UtilGrowListContract.Model {
    /**
     * patientId and sort are forwarded unchanged; this model stores nothing.
     */
    @Override
    public void getGrowupRecord(String patientId, String sort) {
        HttpApi.getInstance().init2().getGrowupRecord(patientId,sort);
    }
}
