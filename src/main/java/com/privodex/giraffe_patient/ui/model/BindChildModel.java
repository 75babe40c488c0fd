package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.BindChildContract;

/**
 * Stateless model. Each method forwards its arguments to init2() unchanged and in the same order.
 */
public class BindChildModel implements BindChildContract.Model {

    @Override
    public void sendCheckMsg(String phone) {
        HttpApi.getInstance().init2().sendCheckMsg(phone);
    }

    @Override
    public void bindChild(String userId,String childId, String phone, String verifyCode, String relation) {
        HttpApi.getInstance().init2().bindChild(userId,childId,phone,verifyCode,relation);
    }

    @Override
    public void createSession(String tenantId, String phone, String nick, String relation) {
        // Arguments reach HttpApi in this method's own order: tenantId, phone, nick, relation.
        HttpApi.getInstance().init2().createSession(tenantId,phone,nick,relation);
    }

    @Override
    public void parentRegisterFinish(String tenantId) {
        HttpApi.getInstance().init2().parentRegisterFinish(tenantId);
    }
}
