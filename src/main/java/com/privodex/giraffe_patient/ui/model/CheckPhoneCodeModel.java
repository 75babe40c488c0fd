/*
 * Requests a registration message for a phone number and checks a code for that phone, either for
 * registration or for the password flow, through HttpApi via init2().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.CheckPhoneCodeContract;

public class CheckPhoneCodeModel implements CheckPhoneCodeContract.Model {
    @Override
    public void sendRegisterMessage(String phone) {
        HttpApi.getInstance().init2().sendRegisterMessage(phone);
    }

    @Override
    public void appRegisterCheckCode(String phone, String code) {
        HttpApi.getInstance().init2().appRegisterCheckCode(phone,code);
    }

    @Override
    public void checkCodeForPassword(String phone, String code) {
        // The phone and code pair is the same as in appRegisterCheckCode but goes to a different
        // HttpApi method.
        HttpApi.getInstance().init2().checkCodeForPassword(phone,code);
    }
}
