/*
 * Sends a user's new password to HttpApi's updatePassword with userId first, passing the password
 * string as given.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.PwdRegisterContract;

public class PwdRegisterModel implements PwdRegisterContract.Model {

    @Override
    public void updatePassword(String userId, String password) {
        HttpApi.getInstance().init2().updatePassword(userId, password);
    }
}
