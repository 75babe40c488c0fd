/*
 * Sends a check message for a child, binds a child to a parent with a code and relation, creates a
 * session and finishes parent registration. Each is one HttpApi call via init2(), with the
 * arguments in the caller's order.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.BindChildContract;

public class BindChildModel implements BindChildContract.Model {

    @Override
    public void sendCheckMsg(String childId) {
        HttpApi.getInstance().init2().sendCheckMsg(childId);
    }

    @Override
    public void bindChild(String childId,String parentId, String code, String relation, String childIdNow) {
        // childId and childIdNow are separate arguments and keep these positions in the call.
        HttpApi.getInstance().init2().bindChild(childId,parentId,code,relation,childIdNow);
    }

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        // Arguments reach HttpApi in this method's own order: userId, tabletCode, jpushTag, role.
        HttpApi.getInstance().init2().createSession(userId,tabletCode,jpushTag,role);
    }

    @Override
    public void parentRegisterFinish(String userId) {
        HttpApi.getInstance().init2().parentRegisterFinish(userId);
    }
}
