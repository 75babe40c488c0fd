/*
 * Loads a doctor's profile by id and starts a new visit between a patient and that doctor through
 * HttpApi via init2(), and both methods return nothing.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.DoctorProfileNewContract;

public class DoctorProfileNewModel implements DoctorProfileNewContract.Model {

    @Override
    public void getDoctorProfileById(String doctorId) {
        HttpApi.getInstance().init2().getDoctorProfileById(doctorId);
    }

    @Override
    public void createVisitNew(String patientId, String doctorId) {
        // Forwards patientId and doctorId, in that order, to createVisitNew.
        HttpApi.getInstance().init2().createVisitNew(patientId,doctorId);
    }
}
