/*
 * Handles raw string replies from OkGo requests by parsing the JSON body and branching on its
 * status and return_msg fields. For each listed error status, the return_msg text is toasted when
 * it is non-empty. Status 401 also either rebuilds a session from the stored child id or posts
 * sessionUnuseFlag on HttpApi.resultBus, and 402 also posts logoutFlag. Any other status value is
 * not acted on here.
 */
package com.privodex.giraffe_patient.api;

import android.text.TextUtils;

import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.NetWorkUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：网络请求反馈处理
 */
public class ResponseCallback extends StringCallback {
    @Override
    public void onSuccess(Response<String> response) {
        try {
            JSONObject dataJson = new JSONObject(response.body());
            LogUtils.logi("response"+response.body());
            // getString throws when status or return_msg is missing, so a reply without either key
            // jumps to the catch below and shows no toast.
            String status = dataJson.getString("status");
            String returnMsg =dataJson.getString("return_msg");

            if ("400".equals(status)) {

                if(!TextUtils.isEmpty(returnMsg)){
                    ToastUtil.showShort(returnMsg);
                }

            } else if ("401".equals(status)) {

                if(!TextUtils.isEmpty(returnMsg)){
                    ToastUtil.showShort(returnMsg);
                }

                // 有孩子信息时重新建立会话，否则通知会话失效
                String childId = (String) SharedPrefsUtils.getValue(AppApplication.getAppContext(), "child_sp", "childId", "");
                // The stored childId defaults to the empty string, and an empty value leaves no id
                // to rebuild a session with, so the listeners of sessionUnuseFlag take over.
                // Otherwise the stored UniqueID from common_sp is passed as both the second and
                // third arguments, along with "2".
                if (TextUtils.isEmpty(childId)) {
                    HttpApi.resultBus.post("sessionUnuseFlag", true);
                } else {
                    HttpApi.getInstance().init2().createSessionFallback(childId, (String) SharedPrefsUtils.getValue(AppApplication.getAppContext(), "common_sp", "UniqueID", ""), (String) SharedPrefsUtils.getValue(AppApplication.getAppContext(), "common_sp", "UniqueID", ""), "2");
                }

            } else if ("402".equals(status)) {

                if(!TextUtils.isEmpty(returnMsg)){
                    ToastUtil.showShort(returnMsg);
                }

                HttpApi.resultBus.post("logoutFlag", true);

            } else if ("403".equals(status)) {

                if(!TextUtils.isEmpty(returnMsg)){
                    ToastUtil.showShort(returnMsg);
                }

            } else if ("502".equals(status)) {

                if(!TextUtils.isEmpty(returnMsg)){
                    ToastUtil.showShort(returnMsg);
                }

            } else if ("500".equals(status)) {

                if(!TextUtils.isEmpty(returnMsg)){
                    ToastUtil.showShort(returnMsg);
                }

            } else if ("504".equals(status)) {

                if(!TextUtils.isEmpty(returnMsg)){
                    ToastUtil.showShort(returnMsg);
                }
            }else if ("505".equals(status)) {

                if(!TextUtils.isEmpty(returnMsg)){
                    ToastUtil.showShort(returnMsg);
                }
            }

        } catch (JSONException e) {
            // A parse failure is only printed; no toast or bus event follows.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // When the device is offline the failure is silent, so this toast appears only for
        // failures that happen while a network is connected.
        if (NetWorkUtils.isNetConnected(AppApplication.getAppContext())) {
            ToastUtil.showShort("暂时无法连接服务器");
        }
    }
}
