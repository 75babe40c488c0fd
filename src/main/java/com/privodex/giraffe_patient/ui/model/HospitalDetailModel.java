/*
 * Forwards a hospital id to HttpApi's getHospitalDetailById through init2(), keeping no state and
 * returning nothing to the caller.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.HospitalDetailContract;

public class HospitalDetailModel implements HospitalDetailContract.Model {
    @Override
    public void getHospitalDetailById(String id) {
        HttpApi.getInstance().init2().getHospitalDetailById(id);
    }
}
