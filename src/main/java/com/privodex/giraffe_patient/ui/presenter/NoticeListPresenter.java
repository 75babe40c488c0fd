/*
 * Marks notices as read. readNotice forwards the user id, role and notice type to the model. The
 * "readNotice" handler registered in onStart only writes a log line on status "200", and this
 * presenter calls no view method.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.contract.NoticeListContract;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListPresenter extends NoticeListContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("readNotice", new Action1<String>() {
            @Override
            public void call(String json) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    // Non-200 replies and JSON errors stay silent apart from the printed stack
                    // trace.
                    if ("200".equals(status)) {
                        LogUtils.logi("readNotice", "read success");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void readNotice(String userId, String role, String noticeTypeId) {
        // role and noticeTypeId are passed through unchanged as text.
        mModel.readNotice(userId, role, noticeTypeId);
    }
}
