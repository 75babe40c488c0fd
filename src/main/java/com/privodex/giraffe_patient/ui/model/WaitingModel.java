package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.WaitingContract;

/**
 * Each method only forwards to the init2() client and returns nothing, so callers cannot get a
 * reply from these calls.
 */
public class WaitingModel implements WaitingContract.Model {
    @Override
    public void getDoctorProfileById(String doctorId) {
        HttpApi.getInstance().init2().getDoctorProfileById(doctorId);
    }

    @Override
    public void patientOutWaitingRoom(String patientId) {
        HttpApi.getInstance().init2().patientOutWaitingRoom(patientId);
    }

    @Override
    public void acceptDoctor(String regId, String doctorId) {
        // Argument order is registration id first, then doctor id.
        HttpApi.getInstance().init2().acceptDoctor(regId,doctorId);
    }

    @Override
    public void checkDoctorOnLine(String doctorId) {
        HttpApi.getInstance().init2().checkDoctorOnline(doctorId);
    }
}
