/*
 * Handles the password-setting step of registration: updatePassword forwards to mModel, and the
 * handler registered in onStart reacts to the JSON reply. Only status 200 has an effect, which is
 * to open ChooseSexActivity and close this screen. Other statuses are ignored without any message,
 * and malformed JSON is only printed.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.activity.ChooseSexActivity;
import com.privodex.giraffe_patient.ui.contract.PwdRegisterContract;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码注册界面
 */
public class PwdRegisterPresenter extends PwdRegisterContract.Presenter{
    @Override
    public void updatePassword(String userId, String password) {
        mModel.updatePassword(userId,password);
    }

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("updatePassword", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("updatePassword" + s);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)){
                         /*如果注册成功，直接跳至选择性别*/
                        ToastUtil.showShort("密码设置成功");
                        Intent intent = new Intent(mContext,ChooseSexActivity.class);
                        // isFromRegister=true sets this route apart from the login path, which
                        // opens ChooseSexActivity without this extra.
                        intent.putExtra("isFromRegister",true);
                        mActivity.startActivity(intent);
                        mActivity.finish();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
