/*
 * Forwards the child-selection login steps to HttpApi: creating a session, listing a parent's
 * children, fetching one child's info and recording the chosen child's login. Every method passes
 * its strings unchanged and keeps no state.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.SelectChildLoginContract;

public class SelectChildLoginModel implements SelectChildLoginContract.Model {

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        HttpApi.getInstance().init2().createSession(userId, tabletCode, jpushTag, role);
    }

    @Override
    public void getChildRenByParentId(String parentId) {
        // The contract spells it getChildRenByParentId, while the HttpApi call is
        // getChildrenByParentId with the same single argument.
        HttpApi.getInstance().init2().getChildrenByParentId(parentId);
    }

    @Override
    public void getChildInfoById(String parentId, String childId) {
        HttpApi.getInstance().init2().getChildInfoById(parentId, childId);
    }

    /**
     * Here recordChildLogin gets parentId and childId, as the login models pass to it.
     */
    @Override
    public void recordChildLogin(String parentId, String childId) {
        HttpApi.getInstance().init2().recordChildLogin(parentId, childId);
    }


}
