package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.PwdLoginContract;

public class PwdLoginModel implements PwdLoginContract.Model {

    @Override
    public void checkPhoneForPassword(String phone) {
        HttpApi.getInstance().init2().checkPhoneForPassword(phone);
    }

    /**
     * Four values go to createSession in order; phone is not compared with phone2.
     */
    @Override
    public void createSession(String phone, String verify, String phone2, String verify2) {
        HttpApi.getInstance().init2().createSession(phone,verify,phone2,verify2);
    }

    /**
     * The phone is passed a second time as the third argument, unchanged.
     */
    @Override
    public void patientLogin(String phone, String password, String phone2) {
        HttpApi.getInstance().init2().patientLogin(phone,password,phone2);
    }

    @Override
    public void recordChildLogin(String phone, String channel) {
        HttpApi.getInstance().init2().recordChildLogin(phone,channel);
    }
}
