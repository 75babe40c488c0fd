/*
 * Loads a doctor's profile and that doctor's appointment times for a month, and creates temporary
 * appointment attributes for a patient, each through HttpApi via init2().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ChooseTimeContract;

public class ChooseTimeModel implements ChooseTimeContract.Model {
    @Override
    public void getDoctorProfileById(String doctorId) {
        // This is the same request as DoctorProfileNewModel.getDoctorProfileById.
        HttpApi.getInstance().init2().getDoctorProfileById(doctorId);
    }

    @Override
    public void getDoctorApptTimeByMonth(String doctorId, String month) {
        // month is forwarded unchanged; no formatting happens here.
        HttpApi.getInstance().init2().getDoctorApptTimeByMonth(doctorId,month);
    }

    @Override
    public void createApptAttrTemp(String patientId) {
        // Creates temporary appointment attributes for patientId.
        HttpApi.getInstance().init2().createApptAttrTemp(patientId);
    }
}
