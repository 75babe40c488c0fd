package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ApptVisitRecordContract;

/**
 * Looks up appointment detail for an appointment id through HttpApi.
 */
public class ApptVisitRecordModel implements ApptVisitRecordContract.Model {
    @Override
    public void getPatientApptDetailById(String apptId) {
        HttpApi.getInstance().init2().getPatientApptDetailById(apptId);
    }
}
