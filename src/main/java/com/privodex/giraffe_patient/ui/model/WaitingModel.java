/*
 * Implements the waiting-room model. Each method passes its arguments straight to the shared
 * HttpApi client from init2(): a doctor profile lookup, leaving the waiting room, accepting a
 * doctor for a room and visit, or an online check for a doctor. None of the methods returns a
 * value or keeps state.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.WaitingContract;

public class WaitingModel implements WaitingContract.Model {
    @Override
    public void getDoctorProfileById(String doctorId) {
        HttpApi.getInstance().init2().getDoctorProfileById(doctorId);
    }

    @Override
    public void patientOutWaitingRoom(String apptId) {
        HttpApi.getInstance().init2().patientOutWaitingRoom(apptId);
    }

    @Override
    public void acceptDoctor(String roomId, String visitId) {
        // Argument order is roomId first, then visitId.
        HttpApi.getInstance().init2().acceptDoctor(roomId,visitId);
    }

    @Override
    public void checkDoctorOnLine(String doctorId) {
        HttpApi.getInstance().init2().checkDoctorOnline(doctorId);
    }
}
