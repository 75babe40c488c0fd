package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.HomeProfileContract;

public class HomeProfileModel implements HomeProfileContract.Model {

    @Override
    public void getNoticeCount(String childId) {
        // Requests the notice count for childId. No result is returned from this method.
        HttpApi.getInstance().init2().getNoticeCount(childId);
    }
}
