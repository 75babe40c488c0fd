package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.SplashContract;

public class SplashModel implements SplashContract.Model {

    /**
     * Makes the same createSession call, with the same argument order, as SelectChildLoginModel.
     */
    @Override
    public void createSession(String phone, String channel, String deserverdId, String platform) {
        HttpApi.getInstance().init2().createSession(phone, channel, deserverdId, platform);
    }

    /**
     * Forwards code before phone, the order patientAutoLogin takes them.
     */
    @Override
    public void patientAutoLogin(String code, String phone) {
        HttpApi.getInstance().init2().patientAutoLogin(code, phone);
    }

    @Override
    public void recordChildLogin(String childId, String registrationId) {
        HttpApi.getInstance().init2().recordChildLogin(childId, registrationId);
    }
}
