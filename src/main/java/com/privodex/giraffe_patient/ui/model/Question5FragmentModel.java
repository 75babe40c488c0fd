package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.Question5FragmentContract;

import java.io.File;

public class Question5FragmentModel implements Question5FragmentContract.Model {

    /**
     * Forwards the same way as Question4FragmentModel: the file, then id, patientId, type and method.
     */
    @Override
    public void uploadAttrPicByType(File file, String id, String patientId, String type, String method) {
        HttpApi.getInstance().init2().uploadAttrPicByType(file,id,patientId,type,method);
    }
}
