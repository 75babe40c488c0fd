package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ChooseTimeContract;

public class ChooseTimeModel implements ChooseTimeContract.Model {
    @Override
    public void getDoctorProfileById(String hospitalId) {
        HttpApi.getInstance().init2().getDoctorProfileById(hospitalId);
    }

    @Override
    public void getDoctorApptTimeByMonth(String doctorId, String date) {
        // date is forwarded unchanged; no formatting happens here.
        HttpApi.getInstance().init2().getDoctorApptTimeByMonth(doctorId,date);
    }

    @Override
    public void createApptAttrTemp(String apptId) {
        // Creates temporary appointment attributes for apptId.
        HttpApi.getInstance().init2().createApptAttrTemp(apptId);
    }
}
