package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.AddChildMsgContract;

import java.io.File;

/**
 * Model for the add-child screen. Each method forwards its arguments to HttpApi and returns
 * nothing.
 */
public class AddChildMsgModel implements AddChildMsgContract.Model{

    @Override
    public void childRegisterNew(String tenantId, String babyName, String gender, String babyAge, String babyHeight, String babyWeight, String parentId) {
        HttpApi.getInstance().init2().childRegisterNew(tenantId,babyName,gender,babyAge,babyHeight,babyWeight,parentId);
    }

    @Override
    public void createSession(String tenantId, String channel, String userId, String appVersion) {
        // This calls the retrying createSessionRetry. BindChildModel calls plain createSession
        // instead.
        HttpApi.getInstance().init2().createSessionRetry(tenantId,channel,userId,appVersion);
    }
    @Override
    public void userOffline(String userId, String channel) {
        HttpApi.getInstance().init2().userOffline(userId,channel);
    }
    @Override
    public void changeAvatar(String userId, File avatarFile) {
        HttpApi.getInstance().init2().changeAvatar(userId,avatarFile);
    }

    @Override
    public void recordChildLogin(String childId, String tenantId) {
        HttpApi.getInstance().init2().recordChildLogin(childId,tenantId);
    }

    @Override
    public void getChildInfoById(String childId, String tenantId) {
        HttpApi.getInstance().init2().getChildInfoById(childId,tenantId);
    }

    @Override
    public void parentRegisterFinish(String tenantId) {
        // This goes to the HttpApi instance directly, without init2(), unlike the other methods
        // here.
        HttpApi.getInstance().parentRegisterFinish(tenantId);
    }
}
