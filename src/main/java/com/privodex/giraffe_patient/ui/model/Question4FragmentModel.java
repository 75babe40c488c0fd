package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.Question4FragmentContract;

import java.io.File;

public class Question4FragmentModel implements Question4FragmentContract.Model{

    /**
     * id, patientId, type and method travel with the file; all five arguments keep their order.
     */
    @Override
    public void uploadAttrPicByType(File file, String id, String patientId, String type, String method) {
        HttpApi.getInstance().init2().uploadAttrPicByType(file,id,patientId,type,method);
    }
}
