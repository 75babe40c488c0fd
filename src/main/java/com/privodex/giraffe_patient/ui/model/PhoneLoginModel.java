package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.PhoneLoginContract;

public class PhoneLoginModel implements PhoneLoginContract.Model {
    /**
     * sendMessage maps onto HttpApi's sendRegisterSms.
     */
    @Override
    public void sendMessage(String phoneNum) {
        HttpApi.getInstance().init2().sendRegisterSms(phoneNum);
    }

    @Override
    public void appLoginCheckCode(String checkCode, String phoneNum) {
        HttpApi.getInstance().init2().appLoginCheckCode(checkCode, phoneNum);
    }

    /**
     * Forwards all four values unchanged; this model does not compare phoneNum with phoneNum2.
     */
    @Override
    public void createSession(String phoneNum, String code, String phoneNum2, String code2) {
        HttpApi.getInstance().init2().createSession(phoneNum, code, phoneNum2, code2);
    }

    @Override
    public void recordChildLogin(String phoneNum, String channel) {
        HttpApi.getInstance().init2().recordChildLogin(phoneNum, channel);
    }
}
