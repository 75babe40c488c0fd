package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilGrowAddContract;

public class UtilGrowAddModel implements UtilGrowAddContract.Model {

    /**
     * recordMonth, growupValue and type stay strings, with no conversion or range check here.
     */
    @Override
    public void submitGrowupRecord(String childId, String recordMonth, String growupValue, String type) {
        HttpApi.getInstance().init2().submitGrowupRecord(childId,recordMonth,growupValue,type);
    }
}
