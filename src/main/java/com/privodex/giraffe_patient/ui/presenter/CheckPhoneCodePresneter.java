/*
 * Checks SMS codes for two flows, registration and password reset. sendRegisterMessage,
 * appRegisterCheckCode and checkCodeForPassword forward to mModel, and checkPhone validates a
 * number locally. The two onStart handlers react to the replies. Each success stores the parent's
 * id under "parent_sp" and calls mView.goToNext, and the handled failure statuses show the
 * server's return_msg as a toast.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.text.TextUtils;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.UserIncompleteResultBean;
import com.privodex.giraffe_patient.ui.contract.CheckPhoneCodeContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.FormatUtil;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPhoneCodePresneter extends CheckPhoneCodeContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("appRegisterCheckCode", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("appRegisterCheckCode" + s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String status=jsonObject.getString("status");
                    // "return_msg" is read before any branching, so a reply without it throws
                    // JSONException and no branch runs, even with status "200".
                    String result=jsonObject.getString("return_msg");
                    if("200".equals(status)){
                        // Here "result" is read as a string and parsed again, and its "userId"
                        // becomes the stored parentId.
                        JSONObject jsonObject1=new JSONObject(jsonObject.getString("result"));
                        String parentId=jsonObject1.getString("userId");
                        SharedPrefsUtils.putValue(mContext, "parent_sp","parentId",parentId);
                        mView.goToNext();
                    }else if("10036".equals(status)){
                        ToastUtil.showShort(result);
                    }else if("10012".equals(status)){
                        ToastUtil.showShort(result);
                    }else if("10037".equals(status)){
                        // Status "10037" also moves on to the next step. Its "result" is parsed as
                        // UserIncompleteResultBean, and both that user's name and id are stored
                        // first.
                        UserIncompleteResultBean userIncompleteResultBean=new Gson().fromJson(jsonObject.getString("result"),UserIncompleteResultBean.class);
                        UserIncompleteResultBean.IncompleteUser userIncomplete =userIncompleteResultBean.getUser();
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentName",userIncomplete.getName());
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentId",userIncomplete.getId());
                        mView.goToNext();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("checkCodeForPassword", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("checkCodeForPassword"+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String status=jsonObject.getString("status");
                    String return_msg=jsonObject.getString("return_msg");
                    if("200".equals(status)){
                        // In this flow "result" is read as a nested object holding "user", whose
                        // "id" becomes parentId.
                        JSONObject user=jsonObject.getJSONObject("result").getJSONObject("user");
                        String parentId=user.getString("id");
                        // getString throws when "facePhoto" is missing, so nothing is stored. An
                        // empty value stores forgetPwdHasFace as false, and any other value stores
                        // true.
                        String parentFace=user.getString("facePhoto");
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentId",parentId);
                        //母亲是否有人脸的变量
                        SharedPrefsUtils.putValue(mContext,"parent_sp","forgetPwdHasFace",!TextUtils.isEmpty(parentFace));
                        mView.goToNext();
                    }else if("10012".equals(status)){
                        ToastUtil.showShort(return_msg);
                    }else if("10024".equals(status)){
                        ToastUtil.showShort(return_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void sendRegisterMessage(String phone) {
        mModel.sendRegisterMessage(phone);
    }

    @Override
    public boolean checkPhone(String phone) {
        // An empty phone fails at the isEmpty check before FormatUtil.isMobileNO is tried; either
        // failure shows a long toast and returns false.
        if (TextUtils.isEmpty(phone) || !FormatUtil.isMobileNO(phone)) {
            ToastUtil.showLong("手机号码填写有误，请重新填写");
            return false;
        }
        return true;
    }

    @Override
    public void appRegisterCheckCode(String phone, String code) {
        mModel.appRegisterCheckCode(phone, code);
    }

    @Override
    public void checkCodeForPassword(String phone, String code) {
        mModel.checkCodeForPassword(phone,code);
    }
}
