package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ForgetPwdContract;

public class ForgetPwdModel implements ForgetPwdContract.Model {
    @Override
    public void updatePassword(String userId, String password) {
        // Sends userId and the new password unchanged. Unlike ChangePwdModel, no old password is
        // passed.
        HttpApi.getInstance().init2().updatePassword(userId,password);
    }
}
