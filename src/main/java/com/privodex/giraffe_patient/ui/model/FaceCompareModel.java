package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.FaceCompareContract;
import com.nathan.common.commonutils.LogUtils;

public class FaceCompareModel implements FaceCompareContract.Model {

    @Override
    public void getFacePic(String tenantId, String avatar) {
        HttpApi.getInstance().init2().getFacePic(tenantId,avatar);
    }
    @Override
    public void faceCompare(String imgSrc,String imgRef) {

        // Any exception here is printed and swallowed, so callers never see a failure from this
        // method.
        try {
            // Calls the HttpApi instance directly, without init2().
            HttpApi.getInstance().faceCompare(imgSrc,imgRef);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getChildRenByParentId(String userId) {
        // Debug log before the children lookup.
        LogUtils.logi(" FaceCompareModel getChildRenByParentId");
        HttpApi.getInstance().init2().getChildrenByParentId(userId);
    }

    @Override
    public void createSession(String phone, String nick, String tenantId, String channel) {
        HttpApi.getInstance().init2().createSession(phone,nick,tenantId,channel);
    }


}
