/*
 * Drives adding a child for a parent through a chain of server replies. The replies arrive as JSON
 * strings on named mRxManage events registered in onStart. A new registration stores the returned
 * id in childId and asks the view to upload an avatar. The avatar reply then either finishes
 * parent registration and returns to password login, or takes the current child offline; the
 * offline reply stops GiraffeService and creates a session for childId. A successful session
 * restarts the service, records the login and fetches child info, which is saved to preferences or
 * handed back to the calling screen. A child that already exists is routed to binding instead, and
 * a 10007 session reply to the video chat screen.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.CreateSessionBean;
import com.privodex.giraffe_patient.bean.EditChildBaseInfoResBean;
import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.activity.BindChildActivity;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.contract.AddChildMsgContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.video.VideoChatViewActivity;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;
import com.xdandroid.hellodaemon.AbsWorkService;
import com.xdandroid.hellodaemon.DaemonEnv;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddChildMsgPresenter extends AddChildMsgContract.Presenter {

    /**
     * Set by a "childRegisterNew" reply (200 or 10041). It stays null until then, and the
     * session, login, info and offline handlers all reuse it.
     */
    private String childId;

    /**
     * Registers one handler per reply event name. Each handler parses the JSON string and reads
     * "status"; any status it does not match is ignored.
     */
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("childRegisterNew", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("childRegisterNew" + s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");
                    // Marks in parent_sp that this parent now has children before reading the new
                    // child's id.
                    if ("200".equals(status)) {
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentHasChildren",true);
                        JSONObject result = res.getJSONObject("result");

                        // The child id sits one level down, for example
                        // {"result":{"userId":{"id":"c1"}}} gives childId "c1". That id is then
                        // used for the avatar upload, whose changeAvatar reply continues the
                        // chain.
                        JSONObject userId = result.getJSONObject("userId");
                        childId = userId.getString("id");
                        mView.uploadAvatar(childId);
                    } else if ("10041".equals(status)) {
                        Gson gson = new Gson();
                        EditChildBaseInfoResBean resBean = gson.fromJson(res.getString("result"), EditChildBaseInfoResBean.class);
                        EditChildBaseInfoResBean.ChildBean child = resBean.getChild();
                        List<EditChildBaseInfoResBean.ParentBean> parent = resBean.getParent();
                        // Two or more bound parents hit the limit: a list of size 2 shows the
                        // limit toast and closes the screen. A list of size 1 takes the binding
                        // path, and a null list does nothing.
                        if (parent != null && parent.size() > 1){
                            ToastUtil.showShort("该孩子绑定的家长超过上限");
                            mActivity.finish();
                        }else if(parent != null){

                            // Stores the old and current bind ids (the same id here), the first
                            // parent's phone and the relation chosen in the view, then opens
                            // BindChildActivity and passes on whether this came from registration.
                            SharedPrefsUtils.putValue(mContext,"child_sp","bindChildIdOld",child.getId());
                            // The child already exists, so its id from this reply is the current one.
                            childId = child.getId();
                            SharedPrefsUtils.putValue(mContext,"child_sp","bindChildIdNow",childId);
                            SharedPrefsUtils.putValue(mContext,"child_sp","bindChildParentPhone",parent.get(0).getPhone());
                            SharedPrefsUtils.putValue(mContext,"child_sp","BindChildRelationNow",mView.getRelation());

                            Intent intent = new Intent(mActivity, BindChildActivity.class);
                            intent.putExtra("bindChildIsFromRegister",mView.isFromRegister());
                            mActivity.startActivity(intent);
                            mActivity.finish();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // Session reply: 200 restarts the background service and continues the login chain, 10007
        // opens video chat, and 10008 only shows the server message.
        mRxManage.on("createSession0x0007", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");
                    // getString throws when "return_msg" is absent, so such a reply goes to the
                    // catch block even when the status is 200.
                    String return_msg = res.getString("return_msg");
                    if ("200".equals(status)) {
                        SharedPrefsUtils.putValue(mContext, "common_sp", "serviceisworking",true);

                        // Resets the stop flag to false and only then starts GiraffeService
                        // through DaemonEnv.
                        GiraffeService.stopRequested = false;
                        DaemonEnv.startServiceMayBind(GiraffeService.class);

                        // 记录登陆
                        String parentId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId","");
                        // Uses the childId set by the registration reply. parentId falls back to
                        // "" if it was never stored.
                        recordChildLogin(parentId, childId);
                        // 获取小孩信息并存SP
                        getChildInfoById(parentId, childId);
                    }
                    else if ("10007".equals(status)) {
                        ToastUtil.showLong(return_msg);
                        SharedPrefsUtils.putValue(mActivity, "child_sp", "restartVideo",true);

                        // The whole reply is parsed again with Gson to reach the nested session
                        // and visit info.
                        Gson gson = new Gson();
                        CreateSessionBean createSessionBean = gson.fromJson(s, CreateSessionBean.class);

                        String doctorId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "videoDoctorId","");
                        String roomId = createSessionBean.getResult().getSession().getRoomId();
                        // String concatenation turns whatever getVisitId returns into text, so a
                        // null would become "null".
                        String visitId = createSessionBean.getResult().getSession().getVisitId()+"";

                        // Saves the visit's apptId in child_sp before switching to the video
                        // screen.
                        SharedPrefsUtils.putValue(mContext, "child_sp", "apptId",createSessionBean.getResult().getVisitInfo().getApptId());

                        Intent intent = new Intent(mActivity, VideoChatViewActivity.class);
                        intent.putExtra("doctorId",doctorId);
                        intent.putExtra("roomId",roomId);
                        intent.putExtra("visitId",visitId);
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
        // After a successful avatar upload, registration ends the parent's sign-up. Otherwise the
        // currently stored child is taken offline first, with role "2", and the userOffline0x0024
        // reply then creates the new session.
        mRxManage.on("changeAvatar", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("changeAvatar" + s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");
                    if ("200".equals(status)) {
                        if (mView.isFromRegister()) {
                            String parentId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId","");
                            parentRegisterFinish(parentId);
                        } else {
                            //创建session前先下线当前user
                            String childOldId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId","");
                            userOffline(childOldId, "2");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Closes this screen and opens password login with FLAG_ACTIVITY_CLEAR_TOP.
        mRxManage.on("parentRegisterFinish", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("parentRegisterFinish" + s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");

                    if ("200".equals(status)) {
                        mActivity.finish();
                        Intent intent = new Intent(mActivity, PwdLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mActivity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Child info reply. The progress indicator is stopped before getChildType picks what
        // happens: 0 saves the child to child_sp and opens MainActivity, and 1 returns it to the
        // caller.
        mRxManage.on("getChildInfoById", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getChildInfoById" + s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");

                    if ("200".equals(status)) {
                        String result = res.getString("result");
                        Gson gson = new Gson();
                        GetChildInfoResultBean resultBean = gson.fromJson(result, GetChildInfoResultBean.class);
                        GetChildInfoResultBean.ChildInfoBean child = resultBean.getChild();
                        mView.stopProgress();
                        switch (mView.getChildType()) {
                            case 0:
                                // These keys become the current child; "childId" is what a later
                                // avatar change reads as the id to take offline.
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childId",child.getId());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childName",child.getName());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childSex",child.getSex());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday",child.getBirthday());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childRelation",child.getRelation());
                                SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto",child.getPhoto());

                                mActivity.finish();
                                mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                                break;
                            case 1:
                                // Returns the child serialized by JsonUtils2 under
                                // "keyIntentAddChildType" with result code 10001. Without a break
                                // this case falls into default, which does nothing.
                                Intent intent = new Intent();
                                intent.putExtra("keyIntentAddChildType", JsonUtils2.toJson(child));
                                mActivity.setResult(10001, intent);
                                mActivity.finish();

                            default:
                                break;
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // Offline reply: whatever its content, it cancels the job alarm, asks GiraffeService to
        // stop, clears serviceisworking, then creates a session for childId with role "2".
        mRxManage.on("userOffline0x0024", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logd("userOffline0x0024"+s);
                //停止GiraffeService，然后重新创建session
                AbsWorkService.cancelJobAlarmSub();

                GiraffeService.requestStop();
                SharedPrefsUtils.putValue(mContext, "common_sp", "serviceisworking",false);

                // The same UniqueID value is passed as both tabletCode and jpushTag.
                createSession(childId,
                        (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID",""),
                        (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID",""),
                        "2"
                );


            }
        });

    }

    /**
     * This and each request method below pass their arguments unchanged to mModel and return
     * nothing.
     */
    @Override
    public void childRegisterNew(String pid, String relation, String birthday, String sex, String name, String motherName, String idCard) {
        mModel.childRegisterNew(pid,relation,birthday,sex,name,motherName,idCard);
    }

    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role) {
        mModel.createSession(userId,tabletCode,jpushTag,role);
    }

    @Override
    public void changeAvatar(String userId, File photo) {
        mModel.changeAvatar(userId,photo);
    }

    @Override
    public void recordChildLogin(String parentId, String childId) {
        mModel.recordChildLogin(parentId,childId);
    }

    @Override
    public void getChildInfoById(String parentId, String childId) {
        mModel.getChildInfoById(parentId,childId);
    }

    @Override
    public void userOffline(String id, String role) {
        mModel.userOffline(id,role);
    }

    @Override
    public void parentRegisterFinish(String userId) {
        mModel.parentRegisterFinish(userId);
    }
}
