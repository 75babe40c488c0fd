package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.SelectChildLoginContract;

public class SelectChildLoginModel implements SelectChildLoginContract.Model {

    @Override
    public void createSession(String phone, String channel, String deserverdId, String platform) {
        HttpApi.getInstance().init2().createSession(phone, channel, deserverdId, platform);
    }

    /**
     * getChildRenByParentId maps onto HttpApi's getChildrenByParentId.
     */
    @Override
    public void getChildRenByParentId(String parentId) {
        HttpApi.getInstance().init2().getChildrenByParentId(parentId);
    }

    @Override
    public void getChildInfoById(String childId, String parentId) {
        HttpApi.getInstance().init2().getChildInfoById(childId, parentId);
    }

    /**
     * Here recordChildLogin gets childId and registrationId, while the login models pass a phone
     * and a channel to it.
     */
    @Override
    public void recordChildLogin(String childId, String registrationId) {
        HttpApi.getInstance().init2().recordChildLogin(childId, registrationId);
    }


}
