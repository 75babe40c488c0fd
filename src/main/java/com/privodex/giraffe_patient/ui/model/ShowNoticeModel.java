/*
 * Fetches notice info for a user and role and lists children for an id, both as direct HttpApi
 * calls through init2() with no stored state.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ShowNoticeContract;

public class ShowNoticeModel implements ShowNoticeContract.Model {


    @Override
    public void getNoticeInfo(String userId, String role) {
        HttpApi.getInstance().init2().getNoticeInfo(userId,role);
    }

    @Override
    public void getChildRenByParentId(String id) {
        HttpApi.getInstance().init2().getChildrenByParentId(id);
    }


}
