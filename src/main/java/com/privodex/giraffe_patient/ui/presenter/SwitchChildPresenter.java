/*
 * Switches the active child on the patient side by registering three reply handlers in onStart and
 * forwarding requests to the model. createSession remembers the chosen child, and its reply either
 * logs that child in, restarts the background service and returns to MainActivity, or on status
 * 10007 reopens the running video call. The child-list handler caches the parent's details in
 * "parent_sp" and refreshes the view. A successful delete reloads that list with the cached
 * parentId, so the list handler runs again.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.CreateSessionBean;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.contract.SwitchChildContract;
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

public class SwitchChildPresenter extends SwitchChildContract.Presenter {
    /**
     * Child id from the last createSession call, read by the createSession reply handler so the
     * login record names the chosen child; null until createSession has run.
     */
    private String childId;

    @Override
    public void onStart() {
        super.onStart();
        // Reply to createSession. Status and return_msg are read with getString, so a reply
        // missing either key throws JSONException, which is only printed, with no toast.
        mRxManage.on("createSession0x0006", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    String desc = joj.getString("return_msg");
                    if ("200".equals(status)) {
                        // parentId is read from the cache that the child-list handler fills; if it
                        // was never stored, the empty default is sent.
                        recordChildLogin((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""), childId);
                        // Marks the service as working and clears GiraffeService.stopRequested
                        // before the service is started through DaemonEnv.
                        SharedPrefsUtils.putValue(mContext, "common_sp", "serviceisworking", true);
                        GiraffeService.stopRequested = false;
                        DaemonEnv.startServiceMayBind(GiraffeService.class);
                        mView.saveChildMsg();
                        // The current screen is finished first, then MainActivity is started with
                        // FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task is
                        // brought forward and the activities above it are cleared.
                        mActivity.finish();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mActivity.startActivity(intent);
                    } else if ("10007".equals(status)) {  //说明目前处于视频对话中
                        ToastUtil.showLong(desc);
                        // The restartVideo flag is stored before the jump to the call screen.
                        SharedPrefsUtils.putValue(mActivity, "child_sp", "restartVideo", true);
                        // The whole reply is parsed again with Gson to reach result.session and
                        // result.visitInfo; the getter chains below dereference both directly, so
                        // they must be present.
                        CreateSessionBean createSessionBean = new Gson().fromJson(s, CreateSessionBean.class);
                        // The doctor id is not in this reply; it comes from the value cached under
                        // videoDoctorId, which defaults to empty.
                        String doctorId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "videoDoctorId", "");
                        String roomId = createSessionBean.getResult().getSession().getRoomId();
                        // Concatenating with "" turns whatever getVisitId returns into text for
                        // the intent extra.
                        String visitId = createSessionBean.getResult().getSession().getVisitId() + "";
                        SharedPrefsUtils.putValue(mContext, "child_sp", "apptId", createSessionBean.getResult().getVisitInfo().getApptId());

                        Intent intent = new Intent(mActivity, VideoChatViewActivity.class);
                        intent.putExtra("doctorId", doctorId);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("visitId", visitId);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    } else if ("10008".equals(status)) {
                        ToastUtil.showLong(desc);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Reply to getChildRenByParentId. Its result field is read as a string and parsed by Gson
        // into ChildListResultBean.
        mRxManage.on("getChildrenByParentId", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getChildrenByParentId" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    String desc = joj.getString("return_msg");
                    if ("200".equals(status)) {
                        ChildListResultBean childListResultBean = new Gson().fromJson(joj.getString("result"), ChildListResultBean.class);
                        ChildListResultBean.ParentBean parentBean = childListResultBean.getParent();
                        // Each parent field is cached in parent_sp. The parentId stored here is
                        // the value that recordChildLogin and the delete handler later read.
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentId", parentBean.getId());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentName", parentBean.getName());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentSex", parentBean.getSex());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentBirthday", parentBean.getBirthday());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhone", parentBean.getPhone());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhoto", parentBean.getPhoto());
                        List<ChildListResultBean.ChildBean> childBeanList = childListResultBean.getChildren();
                        ChildListResultBean.ParentBean parent = childListResultBean.getParent();
                        mView.updateParent(parent);
                        mView.updateView(childBeanList);
                    } else if ("10026".equals(status)) {
                        ToastUtil.showLong(desc);
                    } else if ("10024".equals(status)) {
                        ToastUtil.showLong(desc);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // On status 200 this shows a toast and reloads the list with the cached parentId, so the
        // view is refreshed through the getChildrenByParentId handler above. Any other status
        // produces nothing.
        mRxManage.on("deleteChild", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("deleteChild" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    if ("200".equals(status)) {
                        ToastUtil.showShort("删除成功");
                        getChildRenByParentId((String) SharedPrefsUtils.getValue(mActivity, "parent_sp", "parentId", ""));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        // Stored before the request so that the createSession handler can record this child's
        // login once the reply arrives.
        this.childId = userId;
        mModel.createSession(userId, tabletCode, jpushTag, role);
    }

    @Override
    public void getChildRenByParentId(String parentId) {
        mModel.getChildRenByParentId(parentId);
    }

    @Override
    public void deleteChild(String childId) {
        mModel.deleteChild(childId);
    }

    @Override
    public void recordChildLogin(String parentId, String childId) {
        mModel.recordChildLogin(parentId, childId);
    }
}
