/*
 * Sends a password change with the old and new passwords for a patient, calling
 * HttpApi.getInstance() directly without init2().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ChangePwdContract;

public class ChangePwdModel implements ChangePwdContract.Model {
    @Override
    public void changePassword(String patientId, String passwordOld, String password) {
        HttpApi.getInstance().changePassword(patientId,passwordOld,password);
    }
}
