/*
 * Sends two detection requests, one with a JSON string and one with an org.json JSONObject. It
 * also uploads a face picture file for an id and role and finishes parent registration, all
 * through HttpApi via init2().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.FaceRecognitionContract;

import java.io.File;

import org.json.JSONObject;

public class FaceRecognitionModel implements FaceRecognitionContract.Model {

    @Override
    public void detect(final String urlString, final String json) {
        // As in biodetect, exceptions are printed and swallowed, so callers are not told of a
        // failure.
        try {
            HttpApi.getInstance().init2().detectFace(urlString,json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void biodetect(String urlString,JSONObject json) {
        try {
            HttpApi.getInstance().init2().bioDetect(urlString,json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The third parameter is a File, and it is forwarded as the third argument.
     */
    @Override
    public  void uploadFacePic(String id, String role, File file){
        HttpApi.getInstance().init2().uploadFacePic(id, role,file);
    }

    @Override
    public void parentRegisterFinish(String userId) {
        HttpApi.getInstance().init2().parentRegisterFinish(userId);
    }
}
