/*
 * Requests all visits for a patient id through HttpApi via init2(), and the method returns nothing
 * to its caller.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ChatListContract;

public class ChatListModel implements ChatListContract.Model {
    @Override
    public void getAllFvisitByPatientId(String patientId) {
        HttpApi.getInstance().init2().getAllFvisitByPatientId(patientId);
    }
}
