/*
 * Bridges the online waiting room to HttpApi, and each method forwards its strings unchanged
 * through init2(). The calls cover doctor count, joining and leaving the queue, queue and symptom
 * lookups, doctor profiles and accepting a doctor. Nothing is stored or returned, so call order is
 * left to the caller.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.OnlineWaitingRoomContract;

public class OnlineWaitingRoomModel implements OnlineWaitingRoomContract.Model {

    @Override
    public void getDoctorNum() {
        HttpApi.getInstance().init2().getDoctorNum();
    }

    @Override
    public void outQueue(String patientId) {
        HttpApi.getInstance().init2().outQueue(patientId);
    }

    @Override
    public void getQueueInfoByType(String type) {
        HttpApi.getInstance().init2().getQueueInfoByType(type);
    }

    @Override
    public void patientInQueue(String patientId, String specialtyId) {
        HttpApi.getInstance().init2().patientInQueue(patientId,specialtyId);
    }

    @Override
    public void getSymptomByType(String type) {
        HttpApi.getInstance().init2().getSymptomByType(type);
    }

    @Override
    public void pubAcceptDoctor(String roomId, String visitId, String checkSymptom) {
        // The contract name differs from the HttpApi method: this calls pubVisitAcceptDoctor with
        // roomId, visitId and checkSymptom in that order.
        HttpApi.getInstance().init2().pubVisitAcceptDoctor(roomId,visitId,checkSymptom);
    }

    @Override
    public void getDoctorProfileById(String doctorId) {
        HttpApi.getInstance().init2().getDoctorProfileById(doctorId);
    }
}
