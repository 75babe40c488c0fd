/*
 * Forwards child registration, session, offline, avatar, child-login and child-info requests to
 * the shared HttpApi instance with their arguments unchanged. Every method returns nothing, and
 * each call except parentRegisterFinish goes through init2() first.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.AddChildMsgContract;

import java.io.File;

public class AddChildMsgModel implements AddChildMsgContract.Model{

    @Override
    public void childRegisterNew(String pid, String relation, String birthday, String sex, String name, String motherName, String idCard) {
        HttpApi.getInstance().init2().childRegisterNew(pid,relation,birthday,sex,name,motherName,idCard);
    }

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        // This calls createSessionRetry rather than createSession, and the four arguments keep
        // this method's order.
        HttpApi.getInstance().init2().createSessionRetry(userId,tabletCode,jpushTag,role);
    }
    @Override
    public void userOffline(String id, String role) {
        HttpApi.getInstance().init2().userOffline(id,role);
    }
    @Override
    public void changeAvatar(String userId, File avatarFile) {
        HttpApi.getInstance().init2().changeAvatar(userId,avatarFile);
    }

    @Override
    public void recordChildLogin(String parentId, String childId) {
        HttpApi.getInstance().init2().recordChildLogin(parentId,childId);
    }

    @Override
    public void getChildInfoById(String parentId, String childId) {
        HttpApi.getInstance().init2().getChildInfoById(parentId,childId);
    }

    @Override
    public void parentRegisterFinish(String userId) {
        // This calls parentRegisterFinish on HttpApi.getInstance() directly, without init2(),
        // unlike the other methods here.
        HttpApi.getInstance().parentRegisterFinish(userId);
    }
}
