/*
 * Fetches a stored face picture for an id and role, sends a face comparison request, loads a
 * parent's children and creates a session, all through HttpApi.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.FaceCompareContract;
import com.nathan.common.commonutils.LogUtils;

public class FaceCompareModel implements FaceCompareContract.Model {

    @Override
    public void getFacePic(String id, String role) {
        HttpApi.getInstance().init2().getFacePic(id,role);
    }
    @Override
    public void faceCompare(String urlString,String json) {

        // Any exception from the comparison is printed and swallowed, so the caller gets no sign
        // of failure from this method.
        try {
            // This calls HttpApi.getInstance() directly, without init2().
            HttpApi.getInstance().faceCompare(urlString,json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getChildRenByParentId(String userId) {
        LogUtils.logi(" FaceCompareModel getChildRenByParentId");
        HttpApi.getInstance().init2().getChildrenByParentId(userId);
    }

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        HttpApi.getInstance().init2().createSession(userId,tabletCode,jpushTag,role);
    }


}
