/*
 * Runs the child-selection login screen, with three response handlers registered in onStart and
 * four request methods that pass their arguments straight to the model. The createSession handler
 * records the clicked child's login and opens MainActivity, opens the video chat screen, or shows
 * a message. The children-list handler caches the parent under parent_sp and hands the parent and
 * children to the view. The child-info handler caches the child's details under child_sp and opens
 * BindChildActivity. The handlers read what the view and the preferences hold when each reply
 * arrives, such as the clicked child id and the cached parent id.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.CreateSessionBean;
import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.privodex.giraffe_patient.ui.activity.BindChildActivity;
import com.privodex.giraffe_patient.ui.contract.SelectChildLoginContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.video.VideoChatViewActivity;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectChildLoginPresenter extends SelectChildLoginContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
//创建session请求返回
        mRxManage.on("createSession0x0005", new Action1<String>() {

            // Parses the session reply. JSONObject.getString throws JSONException when "status" or
            // "return_msg" is missing, and the catch only prints the trace, so such a reply
            // changes nothing on screen.
            @Override
            public void call(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String return_msg = jsonObject.getString("return_msg");
                    if ("200".equals(status)) {
                        //创建session成功
                        String saveparentId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");
                        // The child id comes from the view's last click. It is paired with the
                        // parentId cached under parent_sp, which the children-list handler of this
                        // class writes; if nothing was stored, the default "" is sent.
                        String cilckchildId = mView.getClickChildId();
                        recordChildLogin(saveparentId, cilckchildId);
                        // The selection screen is finished so that going back from MainActivity
                        // does not return to it.
                        mActivity.finish();
                        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                    } else if ("10007".equals(status)) {
                        // The whole reply, not just "result", is parsed as CreateSessionBean to
                        // reach the session's room and visit ids.
                        ToastUtil.showLong(return_msg);
                        SharedPrefsUtils.putValue(mActivity, "child_sp", "restartVideo", true);
                        Gson gson = new Gson();
                        CreateSessionBean createSessionBean = gson.fromJson(s, CreateSessionBean.class);
                        // The doctor id is not taken from this reply; it is read from child_sp
                        // "videoDoctorId", which nothing in this class sets.
                        String doctorId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "videoDoctorId", "");
                        String roomId = createSessionBean.getResult().getSession().getRoomId();
                        // Concatenating with "" turns the visit id into a String whatever its
                        // declared type, so the extra is put as text; for example, 42 becomes
                        // "42".
                        String visitId = "" + createSessionBean.getResult().getSession().getVisitId();
                        // apptId is cached under child_sp for later screens, before the video
                        // activity starts.
                        SharedPrefsUtils.putValue(mContext, "child_sp", "apptId", createSessionBean.getResult().getVisitInfo().getApptId());
                        Intent intent = new Intent(mActivity, VideoChatViewActivity.class);
                        intent.putExtra("doctorId", doctorId);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("visitId", visitId);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    } else if ("10008".equals(status)) {
                        // Status 10008 only shows the server message and leaves the user on this
                        // screen. Any status other than 200, 10007 and 10008 is ignored without
                        // feedback.
                        ToastUtil.showLong(return_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
//根据家长id返回孩子列表
        mRxManage.on("getChildrenByParentId", new Action1<String>() {
            // On status 200 the "result" object is parsed, the parent's six profile fields
            // overwrite those under parent_sp, and the parent and the children list go to the
            // view. 10026 and 10024 only show return_msg; other statuses are silent.
            @Override
            public void call(String s) {
                LogUtils.logi("getChildrenByParentId" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String return_msg = jsonObject.getString("return_msg");
                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        String result = jsonObject.getString("result");
                        ChildListResultBean childListResultBean = gson.fromJson(result, ChildListResultBean.class);
                        ChildListResultBean.ParentBean parent = childListResultBean.getParent();
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentId", parent.getId());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentName", parent.getName());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentSex", parent.getSex());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentBirthday", parent.getBirthday());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhone", parent.getPhone());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhoto", parent.getPhoto());
                        List<ChildListResultBean.ChildBean> children = childListResultBean.getChildren();
                        //更新孩子头像页面
                        ChildListResultBean.ParentBean parent1 = childListResultBean.getParent();
                        mView.updateParent(parent1);
                        mView.updateView(children);
                    } else if ("10026".equals(status)) {
                        ToastUtil.showLong(return_msg);
                    } else if ("10024".equals(status)) {
                        ToastUtil.showLong(return_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Only status 200 is acted on, and return_msg is never read, so a reply without it still
        // works. The child's details are stored under child_sp keys ending in "Now". Keys are
        // case-sensitive: the mother-name and relation keys begin with a capital "B".
        mRxManage.on("getChildInfoById", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getChildInfoById" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        String result = jsonObject.getString("result");
                        GetChildInfoResultBean result_class = gson.fromJson(result, GetChildInfoResultBean.class);
                        GetChildInfoResultBean.ChildInfoBean child = result_class.getChild();
                        SharedPrefsUtils.putValue(mContext, "child_sp", "bindChildIdNow", child.getId());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "bindChildBirthdayNow", child.getBirthday());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "bindChildNameNow", child.getName());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "bindChildSexNow", child.getSex());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "BindChildMotherNameNow", child.getMotherName());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "BindChildRelationNow", child.getRelation());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "bindChildIdCardNow", child.getIdCard());
                        Intent bindintent = new Intent(mActivity, BindChildActivity.class);
                        // The extra bindChildIsFromRegister is set to true. This activity is not
                        // finished, so it stays beneath BindChildActivity.
                        bindintent.putExtra("bindChildIsFromRegister", true);
                        mActivity.startActivity(bindintent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each request method returns nothing. The class reacts to results only through the handlers
     * registered in onStart.
     */
    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        mModel.createSession(userId, tabletCode, jpushTag, role);
    }

    @Override
    public void getChildRenByParentId(String parentId) {
        mModel.getChildRenByParentId(parentId);
    }

    @Override
    public void getChildInfoById(String parentId, String childId) {
        mModel.getChildInfoById(parentId, childId);
    }

    @Override
    public void recordChildLogin(String parentId, String childId) {
        mModel.recordChildLogin(parentId, childId);
    }

}
