/*
 * Forwards userId, role and noticeTypeId to HttpApi's readNotice in the same order, storing
 * nothing.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.NoticeListContract;

public class NoticeListModel implements NoticeListContract.Model {

    @Override
    public void readNotice(String userId, String role, String noticeTypeId) {
        HttpApi.getInstance().init2().readNotice(userId,role,noticeTypeId);
    }
}
