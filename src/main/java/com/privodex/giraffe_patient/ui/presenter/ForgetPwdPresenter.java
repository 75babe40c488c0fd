/*
 * Sends a user's new password to the model and handles the reply that arrives on the
 * "updatePassword" event. The handler registered in onStart parses the JSON string. Only a
 * "status" of "200" shows a success toast and closes the activity.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.contract.ForgetPwdContract;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("updatePassword", new Action1<String>() {
            @Override
            public void call(String result) {
                LogUtils.logi("updatePassword" + result);
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                    String status = json.getString("status");
                    // Any other status leaves the screen open. So does a missing "status" key or
                    // malformed JSON, which raise JSONException and only print a stack trace.
                    if ("200".equals(status)) {
                        ToastUtil.showShort("密码修改成功");
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void updatePassword(String userId, String password) {
        mModel.updatePassword(userId, password);
    }
}
