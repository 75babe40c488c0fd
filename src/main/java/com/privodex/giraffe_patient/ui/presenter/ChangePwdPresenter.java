/*
 * Handles a password change. changePassword forwards patientId and both passwords to mModel, and
 * the "changePassword" handler registered in onStart reacts to the JSON reply. Status "200" shows
 * a toast and closes the screen. "10045" shows a toast and leaves the screen open for another try.
 * Any other status is ignored.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.contract.ChangePwdContract;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdPresenter extends ChangePwdContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("changePassword", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("changePassword" + s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // A reply that is not valid JSON or lacks "status" throws JSONException and is
                    // only logged.
                    String status=jsonObject.getString("status");
                    if("200".equals(status)){
                        ToastUtil.showShort("修改成功");
                        mActivity.finish();
                    }else if("10045".equals(status)){
                        ToastUtil.showShort("旧密码输入错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void changePassword(String patientId, String passwordOld, String password) {
        // password is passed on as given. Nothing here compares it with passwordOld.
        mModel.changePassword(patientId,passwordOld,password);
    }
}
