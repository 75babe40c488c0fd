/*
 * Forwards the password-login steps to HttpApi: checking a phone for password use, logging in with
 * phone, password and code, creating a session and recording the child login.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.PwdLoginContract;

public class PwdLoginModel implements PwdLoginContract.Model {

    @Override
    public void checkPhoneForPassword(String phone) {
        HttpApi.getInstance().init2().checkPhoneForPassword(phone);
    }

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        // Arguments follow the order userId, tabletCode, jpushTag, role, the same as in the other
        // login models.
        HttpApi.getInstance().init2().createSession(userId,tabletCode,jpushTag,role);
    }

    /**
     * code is passed as the third argument, unchanged.
     */
    @Override
    public void patientLogin(String phone, String password, String code) {
        HttpApi.getInstance().init2().patientLogin(phone,password,code);
    }

    @Override
    public void recordChildLogin(String parentId, String childId) {
        HttpApi.getInstance().init2().recordChildLogin(parentId,childId);
    }
}
