/*
 * Asks HttpApi for a patient's medical records by patientId through init2(), storing and returning
 * nothing.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.RecordHistoryContract;

public class RecordHistoryModel implements RecordHistoryContract.Model {
    @Override
    public void getMedicalRecordById(String patientId) {
        HttpApi.getInstance().init2().getMedicalRecordById(patientId);
    }
}
