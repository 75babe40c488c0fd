package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilGrowAddContract;

public class UtilGrowAddModel implements UtilGrowAddContract.Model {

    /**
     * parentId, record and recordDate stay strings, with no conversion or range check here.
     */
    @Override
    public void submitGrowupRecord(String patientId, String parentId, String record, String recordDate) {
        HttpApi.getInstance().init2().submitGrowupRecord(patientId,parentId,record,recordDate);
    }
}
