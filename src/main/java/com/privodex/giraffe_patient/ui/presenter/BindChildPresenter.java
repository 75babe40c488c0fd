/*
 * Binds a child to a parent through an SMS code check, then either finishes parent registration or
 * opens a session. onStart registers four handlers that react to JSON strings arriving under event
 * names; the request methods only forward their arguments to mModel. sendCheckMsg stores childId
 * in a field that the "bingChild" handler later passes to createSession, so on the non-register
 * path it must run before the bind succeeds. After a "200" bind, mView.isFromRegister() picks
 * parentRegisterFinish or createSession, and the "parentRegisterFinish" and "createSession0x0005"
 * handlers then choose the next activity.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;
import android.text.TextUtils;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.CreateSessionBean;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.contract.BindChildContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.video.VideoChatViewActivity;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.FormatUtil;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BindChildPresenter extends BindChildContract.Presenter {

    /**
     * Set only by sendCheckMsg. Until then it is null, and createSession would receive null as
     * userId.
     */
    private String childId;

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("sendCheckMsg", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("sendCheckMsg" + s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String status=jsonObject.getString("status");
                    // Only status "10042" shows the toast and closes the screen; every other
                    // non-"200" status is ignored.
                    if(!"200".equals(status) && "10042".equals(status)){
                        ToastUtil.showShort("该孩子已经绑定过2个孩子");
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("bingChild", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("bingChild" + s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String status=jsonObject.getString("status");
                    if("200".equals(status)){
                        ToastUtil.showShort("绑定成功");
                        // Whichever request is issued here, mActivity.finish() below runs right
                        // after it, without waiting for its reply.
                        if (mView.isFromRegister()) {
                            parentRegisterFinish((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));
                        } else {
                            // Arguments map by position: the field childId goes in as
                            // userId, the stored UniqueID as both tabletCode and jpushTag,
                            // and "2" as role.
                            createSession(childId, (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), "2");
                        }
                        mActivity.finish();
                    }else if("10012".equals(status)){
                        ToastUtil.showShort("验证码错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("createSession0x0005", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    // getString throws JSONException when "return_msg" is absent, so such a reply
                    // takes no branch even with status "200".
                    String return_msg = jsonObject.getString("return_msg");
                    if ("200".equals(status)) {
                        mActivity.finish();
                        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                    } else if ("10007".equals(status)) {
                        ToastUtil.showLong(return_msg);
                        SharedPrefsUtils.putValue(mActivity, "child_sp", "restartVideo", true);
                        CreateSessionBean createSessionBean = new Gson().fromJson(s, CreateSessionBean.class);
                        String DoctorId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "videoDoctorId", "");
                        String roomId = createSessionBean.getResult().getSession().getRoomId();
                        // Appending "" turns the visit id into a String for the intent extra.
                        String visitId = createSessionBean.getResult().getSession().getVisitId()+"";
                        SharedPrefsUtils.putValue(mContext, "child_sp", "apptId", createSessionBean.getResult().getVisitInfo().getApptId());
                        Intent intent = new Intent(mActivity, VideoChatViewActivity.class);
                        intent.putExtra("doctorId", DoctorId);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("visitId", visitId);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    } else if ("10008".equals(status)) {
                        ToastUtil.showLong(return_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("parentRegisterFinish", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("parentRegisterFinish" + s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String status=jsonObject.getString("status");
                    if("200".equals(status)){
                        mActivity.finish();

                        Intent intent = new Intent(mActivity, PwdLoginActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if PwdLoginActivity is already in the
                        // task, the activities above it are cleared.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mActivity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean checkPhone(String phone) {
        // Returns false after a long toast when phone is empty or rejected by
        // FormatUtil.isMobileNO. The caller decides whether to go on.
        if (TextUtils.isEmpty(phone) || !FormatUtil.isMobileNO(phone)) {
            ToastUtil.showLong("手机号码填写有误，请重新填写");
            return false;
        }
        return true;
    }

    @Override
    public void sendCheckMsg(String childId) {
        // Stored before the request so that a later successful bind can pass it to createSession.
        this.childId = childId;
        mModel.sendCheckMsg(childId);
    }

    @Override
    public void bindChild(String childId, String parentId, String code, String relation, String childIdNow) {
        // childIdNow is forwarded as given; the stored childId field is not used here.
        mModel.bindChild(childId, parentId, code, relation, childIdNow);
    }

    @Override
    public void createSession(String userId,String tabletCode, String jpushTag, String role) {
        mModel.createSession(userId,tabletCode,jpushTag,role);
    }

    @Override
    public void parentRegisterFinish(String parentId) {
        mModel.parentRegisterFinish(parentId);
    }
}
