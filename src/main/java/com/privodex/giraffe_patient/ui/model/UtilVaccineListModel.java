/*
 * Reads a child's vaccine records and sets a vaccine's finish value for a patient, forwarding each
 * call's strings to HttpApi through init2().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilVaccineListContract;

public class UtilVaccineListModel implements UtilVaccineListContract.Model {
    @Override
    public void getVaccineRecord(String childId) {
        HttpApi.getInstance().init2().getVaccineRecord(childId);
    }

    /**
     * patientId, id and isFinish are strings forwarded unchanged; nothing is checked here.
     */
    @Override
    public void finishVaccine(String patientId, String id, String isFinish) {
        HttpApi.getInstance().init2().finishVaccine(patientId,id,isFinish);
    }
}
