/*
 * Sends one picture file with a remark through HttpApi via init2(), either updating an attribute's
 * picture for a patient or submitting it for a visit.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.AddPicContract;

import java.io.File;

public class AddPicModel implements AddPicContract.Model {


    @Override
    public void updateApptAttrPic(String attrId, String patientId, File picFile, String remark) {
        HttpApi.getInstance().init2().updateApptAttrPic(attrId,patientId,picFile,remark);
    }

    @Override
    public void submitAttrPicWithRemark(File picFile, String fvisitId, String patientId, String remark) {
        // Here the File comes first, ahead of the two ids.
        HttpApi.getInstance().init2().submitAttrPicWithRemark(picFile,fvisitId,patientId,remark);
    }
}
