/*
 * Supports switching, listing and deleting children by sending sessions, child lists, deletion and
 * child-login records straight to HttpApi via init2().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.SwitchChildContract;

public class SwitchChildModel implements SwitchChildContract.Model {

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        // Unlike the other login models, createSession here calls createSessionAlt, with the same
        // four arguments in the same order.
        HttpApi.getInstance().init2().createSessionAlt(userId, tabletCode, jpushTag, role);
    }

    @Override
    public void getChildRenByParentId(String parentId) {
        HttpApi.getInstance().init2().getChildrenByParentId(parentId);
    }

    @Override
    public void deleteChild(String childId) {
        HttpApi.getInstance().init2().deleteChild(childId);
    }

    @Override
    public void recordChildLogin(String parentId, String childId) {
        HttpApi.getInstance().init2().recordChildLogin(parentId, childId);
    }
}
