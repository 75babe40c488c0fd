/*
 * Creates a diary event for a patient and parent, submits its content and time and uploads a file
 * for it, each by a pass-through to HttpApi.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilDiaryAddContract;

import java.io.File;

public class UtilDiaryAddModel implements UtilDiaryAddContract.Model {
    @Override
    public void createBigEvent(String patientId, String parentId) {
        HttpApi.getInstance().init2().createBigEvent(patientId, parentId);
    }

    @Override
    public void submitBigEvent(String id, String content, String eventTime) {
        HttpApi.getInstance().init2().submitBigEvent(id, content, eventTime);
    }

    @Override
    public void uploadBigEventFile(String id, File file, String patientId) {
        // id comes first here, then the File, then patientId.
        HttpApi.getInstance().init2().uploadBigEventFile(id, file, patientId);
    }
}
