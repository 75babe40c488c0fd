/*
 * Chooses where the app goes after the splash screen, in two steps. The patientAutoLogin reply
 * caches the parent under parent_sp and branches on the child count. No children opens
 * ChooseSexActivity; otherwise one child is picked, cached under child_sp, kept in loginChildId
 * and sent to createSession. The createSession reply then records that child's login, starts
 * GiraffeService and opens MainActivity, or opens video chat, or clears both preference groups and
 * returns to password login. loginChildId is the only state the two handlers share, and it is
 * assigned before each createSession request.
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
import com.privodex.giraffe_patient.ui.contract.SplashContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.video.VideoChatViewActivity;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;
import com.xdandroid.hellodaemon.DaemonEnv;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashPresenter extends SplashContract.Presenter {
    /**
     * Id of the child a session is requested for. The auto-login handler sets it and the session
     * handler reads it for recordChildLogin. It stays null until an auto-login reply with at least
     * one child arrives.
     */
    private String loginChildId;

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("patientAutoLogin", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("patientAutoLogin" + s);
                try {
                    // A missing "status" or "return_msg" throws JSONException. The response is
                    // then dropped and password login is shown.
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String return_msg = jsonObject.getString("return_msg");
                    if ("200".equals(status)) {
                        String result = jsonObject.getString("result");
                        Gson gson = new Gson();
                        LoginResultBean loginResultBean = gson.fromJson(result, LoginResultBean.class);
                        LoginResultBean.ParentBean parent = loginResultBean.getParent();
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentId", parent.getId());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentName", parent.getName());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentSex", parent.getSex());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentBirthday", parent.getBirthday());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhone", parent.getPhone());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhoto", parent.getPhoto());
                        // The first-login flag is stored with the parent fields, before the child
                        // branch, so it is kept even when the parent has no children.
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentIsFirstLogin", loginResultBean.isFirstLogin());

                        List<LoginResultBean.ChildBean> children = loginResultBean.getChildren();
                        // A null list and an empty list are treated alike: parentHasChildren is
                        // stored false and ChooseSexActivity replaces the splash screen.
                        if (children == null || children.size() == 0) {//检查孩子
                            SharedPrefsUtils.putValue(mContext, "parent_sp", "parentHasChildren", false);
                            mActivity.finish();
                            Intent intent = new Intent(mContext, ChooseSexActivity.class);
                            mActivity.startActivity(intent);
                        } else if (children.size() == 1) {
                            //只有一个孩子
                            SharedPrefsUtils.putValue(mContext, "parent_sp", "parentHasChildren", true);
                            LoginResultBean.ChildBean childBean = children.get(0);
                            // Assigned before createSession is called, so the session handler
                            // records this child.
                            loginChildId = childBean.getId();
                            // The same stored "UniqueID", or "" if unset, is passed as both
                            // tabletCode and jpushTag.
                            createSession(childBean.getId(), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), "2");
                            // The child_sp fields are written after the session request has been
                            // issued, not before it.
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childId", childBean.getId());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childName", childBean.getName());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childSex", childBean.getSex());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday", childBean.getBirthday());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto", childBean.getPhoto());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "childRelation", childBean.getRelation());
                        } else {
                            //有多个孩子
                            SharedPrefsUtils.putValue(mContext, "parent_sp", "parentHasChildren", true);
                            // Reset to "" so that an id from an earlier reply cannot carry over.
                            // The loop takes the first child whose getLastLogin equals "1"; for
                            // example, with lastLogin values "0", "1", "1" the second child is
                            // used and the loop stops.
                            loginChildId = "";
                            for (int i = 0; i < children.size(); i++) {
                                LoginResultBean.ChildBean childBean = children.get(i);
                                if ("1".equals(childBean.getLastLogin())) {
                                    loginChildId = childBean.getId();
                                    createSession(loginChildId, (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), "2");
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childId", childBean.getId());
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childName", childBean.getName());
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childSex", childBean.getSex());
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday", childBean.getBirthday());
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto", childBean.getPhoto());
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "childRelation", childBean.getRelation());
                                    break;
                                }
                            }
                            // Runs when no child is marked "1". A null lastLogin counts as
                            // unmarked, because the comparison is "1".equals, and the first child
                            // in the list is then used.
                            if (TextUtils.isEmpty(loginChildId)) {
                                LoginResultBean.ChildBean childBean = children.get(0);
                                loginChildId = childBean.getId();
                                createSession(loginChildId, (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), "2");
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childId", childBean.getId());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childName", childBean.getName());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childSex", childBean.getSex());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday", childBean.getBirthday());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto", childBean.getPhoto());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childRelation", childBean.getRelation());
                            }
                        }
                    } else {
                        // Any status other than 200 clears both preference groups, so no stale
                        // parent or child is left. The password login screen then replaces the
                        // splash screen, and the server message is shown.
                        SharedPrefsUtils.clearPrefs(mContext, "parent_sp");
                        SharedPrefsUtils.clearPrefs(mContext, "child_sp");
                        mActivity.finish();
                        mActivity.startActivity(new Intent(mContext, PwdLoginActivity.class));
                        ToastUtil.showShort(return_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mActivity.finish();
                    mActivity.startActivity(new Intent(mContext, PwdLoginActivity.class));
                }
            }
        });
        // Handles the session reply for the child chosen above. On status 200 the login is
        // recorded with the cached parentId and loginChildId. Then serviceisworking is set,
        // GiraffeService.stopRequested is cleared before DaemonEnv starts the service, and
        // MainActivity replaces the splash screen.
        mRxManage.on("createSession0x0005", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String return_msg = jsonObject.getString("return_msg");

                    if ("200".equals(status)) {
                        String saveparentId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");
                        recordChildLogin(saveparentId, loginChildId);
                        //创建session成功
                        SharedPrefsUtils.putValue(mContext, "common_sp", "serviceisworking", true);
                        GiraffeService.stopRequested = false;
                        DaemonEnv.startServiceMayBind(GiraffeService.class);

                        mActivity.finish();
                        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                    } else if ("10007".equals(status)) {
                        ToastUtil.showLong(return_msg);
                        SharedPrefsUtils.putValue(mActivity, "child_sp", "restartVideo", true);
                        Gson gson = new Gson();
                        CreateSessionBean createSessionBean = gson.fromJson(s, CreateSessionBean.class);
                        String doctorId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "videoDoctorId", "");
                        String roomId = createSessionBean.getResult().getSession().getRoomId();
                        String visitId = "" + createSessionBean.getResult().getSession().getVisitId();
                        SharedPrefsUtils.putValue(mContext, "child_sp", "apptId", createSessionBean.getResult().getVisitInfo().getApptId());
                        Intent intent = new Intent(mActivity, VideoChatViewActivity.class);
                        intent.putExtra("doctorId", doctorId);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("visitId", visitId);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    } else if ("10008".equals(status)) {
                        // Unlike the select-child presenter, status 10008 here also clears both
                        // preference groups and sends the user back to password login.
                        ToastUtil.showLong(return_msg);
                        SharedPrefsUtils.clearPrefs(mContext, "parent_sp");
                        SharedPrefsUtils.clearPrefs(mContext, "child_sp");
                        mActivity.finish();
                        mActivity.startActivity(new Intent(mContext, PwdLoginActivity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called from the auto-login handler with role "2" and the stored UniqueID. Its reply is
     * handled by the session handler above.
     */
    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        mModel.createSession(userId, tabletCode, jpushTag, role);
    }

    /**
     * This is the first request of the splash flow; every other request in this class follows from
     * its reply.
     */
    @Override
    public void patientAutoLogin(String autoLoginKey, String code) {
        mModel.patientAutoLogin(autoLoginKey, code);
    }
    @Override
    public void recordChildLogin(String parentId, String childId) {
        mModel.recordChildLogin(parentId, childId);
    }
}
