package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.AddPicContract;

import java.io.File;

/**
 * Forwards appointment attribute pictures to HttpApi. The file comes first in
 * submitAttrPicWithRemark and third in updateApptAttrPic.
 */
public class AddPicModel implements AddPicContract.Model {


    @Override
    public void updateApptAttrPic(String apptId, String tenantId, File picFile, String attrId) {
        HttpApi.getInstance().init2().updateApptAttrPic(apptId,tenantId,picFile,attrId);
    }

    @Override
    public void submitAttrPicWithRemark(File picFile, String apptId, String attrId, String remark) {
        HttpApi.getInstance().init2().submitAttrPicWithRemark(picFile,apptId,attrId,remark);
    }
}
