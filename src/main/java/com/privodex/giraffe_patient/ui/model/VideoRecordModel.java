/*
 * Lists all appointments of a patient and calls patientInWaitingRoom with an id, each a one-line
 * HttpApi call with no stored state.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.VideoRecordContract;

public class VideoRecordModel implements VideoRecordContract.Model {

    @Override
    public void getAllApptByPatientId(String patientId) {
        HttpApi.getInstance().init2().getAllApptByPatientId(patientId);
    }

    @Override
    public void patientInWaitingRoom(String id) {
        HttpApi.getInstance().init2().patientInWaitingRoom(id);
    }

}
