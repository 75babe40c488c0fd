/*
 * Fetches a doctor profile, creates the order for an fvisit and loads fvisit pictures by id and
 * type, each as a direct HttpApi pass-through.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.PayOrderFvisitContract;

public class PayOrderFvisitModel implements PayOrderFvisitContract.Model {


    @Override
    public void getDoctorProfileById(String doctorId) {
        HttpApi.getInstance().init2().getDoctorProfileById(doctorId);
    }

    @Override
    public void getOrderForVisit(String parentId, String patientId, String doctorId, String fvisitId, String notifyPhone, String notifyName) {
        // Six strings go through in order: parentId, patientId, doctorId, fvisitId, notifyPhone,
        // notifyName.
        HttpApi.getInstance().init2().getOrderForVisit(parentId,patientId,doctorId,fvisitId,notifyPhone,notifyName);
    }

    @Override
    public void getFvisitPicByType(String id, String type) {
        HttpApi.getInstance().init2().getFvisitPicByType(id,type);
    }
}
