package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.FaceRecognitionContract;

import java.io.File;

import org.json.JSONObject;

public class FaceRecognitionModel implements FaceRecognitionContract.Model {

    @Override
    public void detect(final String lipsStatuses, final String imgSet) {
        // Exceptions in detect and biodetect are printed and swallowed. uploadFacePic and
        // parentRegisterFinish let them propagate.
        try {
            HttpApi.getInstance().init2().detectFace(lipsStatuses,imgSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void biodetect(String userId,JSONObject base64) {
        try {
            HttpApi.getInstance().init2().bioDetect(userId,base64);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The third parameter is a File despite its name, and it is forwarded as the third argument.
     */
    @Override
    public  void uploadFacePic(String appVersion, String parentImage, File tenantId){
        HttpApi.getInstance().init2().uploadFacePic(appVersion, parentImage,tenantId);
    }

    @Override
    public void parentRegisterFinish(String tenantId) {
        HttpApi.getInstance().init2().parentRegisterFinish(tenantId);
    }
}
