/*
 * Runs the start-up login path through HttpApi of auto-login with a key and code, opening a
 * session and recording the child login. No state is kept between these calls.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.SplashContract;

public class SplashModel implements SplashContract.Model {

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        // Same argument order as the other login models: userId, tabletCode, jpushTag, role.
        HttpApi.getInstance().init2().createSession(userId, tabletCode, jpushTag, role);
    }

    /**
     * Forwards autoLoginKey before code, the order patientAutoLogin takes them.
     */
    @Override
    public void patientAutoLogin(String autoLoginKey, String code) {
        HttpApi.getInstance().init2().patientAutoLogin(autoLoginKey, code);
    }

    @Override
    public void recordChildLogin(String parentId, String childId) {
        HttpApi.getInstance().init2().recordChildLogin(parentId, childId);
    }
}
