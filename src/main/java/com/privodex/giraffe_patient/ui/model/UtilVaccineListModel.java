package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilVaccineListContract;

public class UtilVaccineListModel implements UtilVaccineListContract.Model {
    @Override
    public void getVaccineRecord(String childId) {
        HttpApi.getInstance().init2().getVaccineRecord(childId);
    }

    /**
     * vaccineId, dose and doseDate are strings forwarded unchanged; nothing is checked here.
     */
    @Override
    public void finishVaccine(String vaccineId, String dose, String doseDate) {
        HttpApi.getInstance().init2().finishVaccine(vaccineId,dose,doseDate);
    }
}
