package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.Question5FragmentContract;

import java.io.File;

public class Question5FragmentModel implements Question5FragmentContract.Model {

    /**
     * Forwards the same way as Question4FragmentModel: the file, then two id/type pairs.
     */
    @Override
    public void uploadAttrPicByType(File file, String id, String type, String id2, String type2) {
        HttpApi.getInstance().init2().uploadAttrPicByType(file,id,type,id2,type2);
    }
}
