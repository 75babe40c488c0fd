/*
 * Runs the phone-and-code login flow. User actions are passed to mModel, and onStart registers
 * three string-keyed result handlers on mRxManage. The login-check handler saves the parent and
 * one chosen child into shared preferences. It then opens the add-child screen, opens the password
 * register screen, or calls createSession for that child. The session handler reads the
 * createSession reply and leads to the main screen, the video chat screen or password login. The
 * field loginChildId carries the chosen child from the login handler to the session handler, so it
 * must be set before createSession is called.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;
import android.text.TextUtils;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.CreateSessionBean;
import com.privodex.giraffe_patient.bean.LoginResultBean;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.activity.ChooseSexActivity;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.activity.PwdRegisterActivity;
import com.privodex.giraffe_patient.ui.contract.PhoneLoginContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.video.VideoChatViewActivity;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.FormatUtil;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;
import com.xdandroid.hellodaemon.DaemonEnv;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields mRxManage, mModel, mContext and mActivity are not declared in this class, so they
 * come from the inherited contract presenter.
 */
public class PhoneLoginPresenter extends PhoneLoginContract.Presenter {

    //记录家长端进入程序选择的孩子的id
    private String loginChildId;

    @Override
    public void onStart() {
        super.onStart();
        // The verification-code reply is only logged, so the user gets no on-screen confirmation
        // that the code was sent.
        mRxManage.on("sendMessage0x0002", new Action1<String>() {
            @Override
            public void call(String result) {
                LogUtils.logi("sendMessage0x0002get code success" + result);
            }
        });
        //app登录
        mRxManage.on("appLoginCheckCode", new Action1<String>() {
            @Override
            public void call(String result) {
                LogUtils.logi("appLoginCheckCode" + result);
                try {
                    // If status or return_msg is missing, getString throws a JSONException. The
                    // catch below only prints it, so the screen shows no feedback.
                    JSONObject object = new JSONObject(result);
                    String status = object.getString("status");
                    String returnMsg = object.getString("return_msg");
                    if ("200".equals(status)) {
                        // The autoLoginKey is read straight from the raw JSON and saved before the
                        // same result object is parsed again with Gson below.
                        String autoLoginKey = object.getJSONObject("result").getString("autoLoginKey");
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "autoLoginParentKey", autoLoginKey);
                        Gson gson = new Gson();
                        // The code expects getParent to return a parent object, since its fields
                        // are read without a null check.
                        LoginResultBean loginResultBean = gson.fromJson(object.getString("result"), LoginResultBean.class);
                        //把父亲的信息录入sp
                        LoginResultBean.ParentBean login_parent = loginResultBean.getParent();
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentId", login_parent.getId());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentName", login_parent.getName());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentSex", login_parent.getSex());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentBirthday", login_parent.getBirthday());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhone", login_parent.getPhone());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhoto", login_parent.getPhoto());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentIsFirstLogin", loginResultBean.isFirstLogin());
                        //判断有没有孩子
                        List<LoginResultBean.ChildBean> login_children = loginResultBean.getChildren();
                        // A null child list and an empty one are handled the same way. No session
                        // is created here and loginChildId is left unchanged, because the user
                        // goes on to add a child.
                        if (login_children == null || login_children.size() == 0) {
                            SharedPrefsUtils.putValue(mContext, "parent_sp", "parentHasChildren", false);
                            //没有孩子添加孩子
                            Intent intent = new Intent(mContext, ChooseSexActivity.class);
                            mActivity.startActivity(intent);
                            mActivity.finish();
                        } else if (login_children.size() == 1) {
                            SharedPrefsUtils.putValue(mContext, "parent_sp", "parentHasChildren", true);
                            LoginResultBean.ChildBean login_child = login_children.get(0);
                            loginChildId = login_child.getId();
                            // The same common_sp UniqueID value is passed as both tabletCode and
                            // jpushTag, with role "2". If it was never stored, both are empty
                            // strings.
                            createSession(login_child.getId(), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), "2");
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childId", login_child.getId());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childName", login_child.getName());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childSex", login_child.getSex());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday", login_child.getBirthday());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto", login_child.getPhoto());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childRelation", login_child.getRelation());
                        } else {
                            SharedPrefsUtils.putValue(mContext, "parent_sp", "parentHasChildren", true);
                            for (int i = 0; i < login_children.size(); i++) {
                                // The field is reset at the start of each pass. If no child has
                                // lastLogin "1", it ends as "" and the fallback below runs. With
                                // lastLogin values "0","1","0", the second child is chosen and the
                                // loop stops. With "0","0","0", the first child is used.
                                loginChildId = "";
                                LoginResultBean.ChildBean child = login_children.get(i);
                                if ("1".equals(child.getLastLogin())) {
                                    loginChildId = child.getId();
                                    createSession(loginChildId, (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), "2");
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childId", child.getId());
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childName", child.getName());
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childSex", child.getSex());
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday", child.getBirthday());
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto", child.getPhoto());
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childRelation", child.getRelation());
                                    // The break makes only the first child marked "1" get a
                                    // session and be saved to child_sp.
                                    break;
                                }
                            }
                            // This fallback picks the first child in the list, so a parent with
                            // several children always ends up with one active child.
                            if (TextUtils.isEmpty(loginChildId)) {
                                LoginResultBean.ChildBean login_child = login_children.get(0);
                                loginChildId = login_child.getId();
                                createSession(loginChildId, (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), "2");
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childId", login_child.getId());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childName", login_child.getName());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childSex", login_child.getSex());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday", login_child.getBirthday());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto", login_child.getPhoto());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childRelation", login_child.getRelation());
                            }

                        }
                    } else if ("10037".equals(status)) {
                        // Status 10037 opens the password register screen after saving the parent
                        // id. Unlike the other branches, it does not finish the current activity.
                        ToastUtil.showLong(returnMsg);
                        // This branch reads only result.parent.id. A missing key throws and is
                        // caught below.
                        String parentId = object.getJSONObject("result").getJSONObject("parent").getString("id");
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentId", parentId);
                        Intent intent = new Intent(mActivity, PwdRegisterActivity.class);
                        mActivity.startActivity(intent);
                    } else if ("10024".equals(status) || "10012".equals(status)) {
                        // For statuses 10024 and 10012 only the server message is shown. Any other
                        // non-200 status is ignored without any message.
                        ToastUtil.showLong(returnMsg);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //child_session_login
        mRxManage.on("createSession0x0005", new Action1<String>() {
            @Override
            public void call(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // The session reply is read the same way as the login reply, and a missing key
                    // also ends up in the catch block.
                    String status = object.getString("status");
                    String returnMsg = object.getString("return_msg");
                    if ("200".equals(status)) {
                        // The parentId saved by the login handler is paired with loginChildId, the
                        // child passed to createSession.
                        recordChildLogin((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""), loginChildId);
                        // The running flag is stored and stopRequested is cleared before the
                        // service start call below.
                        SharedPrefsUtils.putValue(mContext, "common_sp", "serviceisworking", true);
                        GiraffeService.stopRequested = false;
                        DaemonEnv.startServiceMayBind(GiraffeService.class);
                        // The login screen is finished before MainActivity starts, so pressing
                        // back from the main screen does not return to login.
                        mActivity.finish();
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        mActivity.startActivity(intent);
                    } else if ("10007".equals(status)) {
                        ToastUtil.showLong(returnMsg);
                        // Status 10007 sets restartVideo, parses the whole reply into
                        // CreateSessionBean and resumes the video visit shown in that reply.
                        SharedPrefsUtils.putValue(mActivity, "child_sp", "restartVideo", true);
                        Gson gson = new Gson();
                        CreateSessionBean createSessionResult = gson.fromJson(result, CreateSessionBean.class);
                        // The doctor id is not in this reply. It is read from child_sp and is ""
                        // if no video doctor was stored there.
                        String videoDoctorId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "videoDoctorId", "");
                        String roomId = createSessionResult.getResult().getSession().getRoomId();
                        // Adding an empty string turns the visit id into a String, whatever type
                        // the bean returns.
                        String visitId = createSessionResult.getResult().getSession().getVisitId() + "";

                        //记录就诊id
                        SharedPrefsUtils.putValue(mContext, "child_sp", "apptId",
                                createSessionResult.getResult().getVisitInfo().getApptId());

                        //跳转到就诊界面
                        Intent intent = new Intent(mActivity, VideoChatViewActivity.class);
                        // The video screen gets doctorId, roomId and visitId as string extras, and
                        // the login screen is finished after it starts.
                        intent.putExtra("doctorId", videoDoctorId);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("visitId", visitId);
                        mActivity.startActivity(intent);
                        mActivity.finish();

                    } else if ("10008".equals(status)) {
                        ToastUtil.showLong(returnMsg);
                        // Status 10008 wipes both parent_sp and child_sp, including
                        // autoLoginParentKey and all child fields, before returning to password
                        // login.
                        SharedPrefsUtils.clearPrefs(mContext, "parent_sp");
                        SharedPrefsUtils.clearPrefs(mContext, "child_sp");
                        mActivity.finish();
                        Intent intent = new Intent(mContext, PwdLoginActivity.class);
                        mActivity.startActivity(intent);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void sendMessage(String phone) {
        // The phone number is passed on without checks. Validation happens only if the caller
        // first calls checkPhone.
        mModel.sendMessage(phone);
    }

    @Override
    public boolean checkPhone(String phone) {
        // The isEmpty check runs first, so null or "" returns false without calling isMobileNO.
        // Both failure cases show the same toast, which asks the user to re-enter the phone
        // number.
        if (TextUtils.isEmpty(phone) || !FormatUtil.isMobileNO(phone)) {
            ToastUtil.showLong("手机号码填写有误，请重新填写");
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void appLoginCheckCode(String phone, String code) {
        // The phone number and code are forwarded as given. The reply is handled by the
        // appLoginCheckCode handler registered in onStart.
        mModel.appLoginCheckCode(phone, code);
    }


    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        // This method is also called by the login handler for the chosen child, and its reply is
        // handled by the createSession0x0005 handler.
        mModel.createSession(userId, tabletCode, jpushTag, role);
    }

    @Override
    public void recordChildLogin(String parentId, String childId) {
        // This is called only after a successful session reply, with the stored parent id and the
        // chosen child id.
        mModel.recordChildLogin(parentId, childId);
    }
}
