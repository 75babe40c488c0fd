/*
 * Covers the phone-code login steps of sending an SMS, checking phone and code, opening a session
 * and recording which child logged in, each forwarded to HttpApi.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.PhoneLoginContract;

public class PhoneLoginModel implements PhoneLoginContract.Model {
    @Override
    public void sendMessage(String phoneNum) {
        // The contract's sendMessage maps to HttpApi.sendRegisterSms, and only the phone number is
        // passed.
        HttpApi.getInstance().init2().sendRegisterSms(phoneNum);
    }

    @Override
    public void appLoginCheckCode(String phone, String code) {
        HttpApi.getInstance().init2().appLoginCheckCode(phone, code);
    }

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        HttpApi.getInstance().init2().createSession(userId, tabletCode, jpushTag, role);
    }

    @Override
    public void recordChildLogin(String parentId, String childId) {
        HttpApi.getInstance().init2().recordChildLogin(parentId, childId);
    }
}
