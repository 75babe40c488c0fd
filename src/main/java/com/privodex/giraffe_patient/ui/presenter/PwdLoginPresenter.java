/*
 * Drives the password login screen. The request methods pass their arguments straight to mModel,
 * and onStart registers handlers on mRxManage for the checkPhoneForPassword, patientLogin and
 * createSession0x0005 events, each of which parses a JSON reply and branches on its status string.
 * A successful login saves the parent, picks one child and calls createSession for that child. The
 * session handler then records the login, using the parent id from parent_sp and the loginChildId
 * field, and opens the home screen. loginChildId is the only state the handlers share, so it is
 * set before createSession is sent.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;
import android.text.TextUtils;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.bean.CreateSessionBean;
import com.privodex.giraffe_patient.bean.LoginResultBean;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.activity.CheckPhoneCodeActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseSexActivity;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.activity.PwdRegisterActivity;
import com.privodex.giraffe_patient.ui.contract.PwdLoginContract;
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
 * 密码登录界面
 */
public class PwdLoginPresenter extends PwdLoginContract.Presenter{

    /**
     * Id of the child chosen by the patientLogin handler and read by the createSession0x0005
     * handler on status 200; it stays null until a login reply with children arrives.
     */
    private String loginChildId;



    @Override
    public boolean checkPhone(String phone) {
        // Null or empty input is rejected before the format check, so FormatUtil.isMobileNO never
        // sees it; on rejection the user gets a long toast and the caller gets false.
        if (TextUtils.isEmpty(phone) || !FormatUtil.isMobileNO(phone)){
            ToastUtil.showLong("手机号码填写有误，请重新填写");
            return false;
        }
        return true;
    }

    @Override
    public void onStart() {
        // Replies are handled only after onStart has run, since the handlers are registered here.
        super.onStart();
        // Status 200 opens the
        // code screen, 10024 means the number is not registered, and any other status is dropped
        // with no message.
        mRxManage.on("checkPhoneForPassword", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("checkPhoneForPassword" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A reply without a status field throws JSONException here and is only
                    // printed.
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)){
                        Intent intent = new Intent(mContext,CheckPhoneCodeActivity.class);
                        intent.putExtra("IsUsedWithRegister",false);
                        // The phone number is read from the view when the reply arrives, not taken
                        // from the request that was sent.
                        intent.putExtra("forgetPwdPhone",mView.getPhoneNum());
                        mActivity.startActivity(intent);
                    }else if ("10024".equals(status)){
                        ToastUtil.showShort("该手机号尚未在平台上注册");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mRxManage.on("createSession0x0005", new Action1<String>() {
            @Override
            public void call(String result) {
                JSONObject jo;
                try {
                    jo = new JSONObject(result);
                    String status = jo.getString("status");
                    // return_msg is read before the status is compared, so a reply without it
                    // throws here and is dropped, even when its status is 200.
                    String errorMessage = jo.getString("return_msg");
                    if ("200".equals(status)) {
                        // Passes the parentId saved by the login handler, or an empty string if
                        // none is stored, together with the child picked there.
                        recordChildLogin((String) SharedPrefsUtils.getValue(mContext,"parent_sp","parentId",""),loginChildId);
                        // Marks the service as running in common_sp and clears
                        // GiraffeService.stopRequested before DaemonEnv starts the service.
                        SharedPrefsUtils.putValue(mContext,"common_sp","serviceisworking",true);
                        GiraffeService.stopRequested = false;
                        DaemonEnv.startServiceMayBind(GiraffeService.class);
                        mActivity.finish();
                        mActivity.startActivity(new Intent(mActivity,MainActivity.class));
                    } else if ("10007".equals(status)) {
                        // Status 10007 opens the video screen instead of home: restartVideo is set
                        // in child_sp, and the reply's session supplies the room and visit ids.
                        ToastUtil.showLong(errorMessage);
                        SharedPrefsUtils.putValue(mActivity,"child_sp","restartVideo",true);
                            //解析json
                        Gson gson = new Gson();
                        CreateSessionBean createSessionBean = gson.fromJson(result, CreateSessionBean.class);

                        // The doctor id does not come from this reply but from child_sp; it is
                        // empty if nothing was stored there.
                        String doctorId = (String) SharedPrefsUtils.getValue(mContext,"child_sp","videoDoctorId","");
                        String roomId = createSessionBean.getResult().getSession().getRoomId();
                        // Appending an empty string turns the visit id into a String whatever its
                        // type in CreateSessionBean, so 42 becomes "42".
                        String visitId = createSessionBean.getResult().getSession().getVisitId() + "";
                        SharedPrefsUtils.putValue(mContext,"child_sp","apptId",createSessionBean.getResult().getVisitInfo().getApptId());

                        //跳转至视频页面
                        Intent intent = new Intent(mActivity, VideoChatViewActivity.class);
                        intent.putExtra("doctorId", doctorId);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("visitId", visitId);

                        mActivity.startActivity(intent);
                        mActivity.finish();
                    } else if ("10008".equals(status)){
                        ToastUtil.showLong(errorMessage);
                        // Status 10008 wipes both parent_sp and child_sp and restarts this login
                        // screen, so the user has to log in again.
                        SharedPrefsUtils.clearPrefs(mContext,"parent_sp");
                        SharedPrefsUtils.clearPrefs(mContext,"child_sp");
                        mActivity.finish();
                        mActivity.startActivity(new Intent(mContext,PwdLoginActivity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        mRxManage.on("patientLogin", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("patientLogin" + s);
                JSONObject jsonObject ;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    // As in the session handler, a missing return_msg makes the whole reply fail,
                    // status 200 included.
                    String errorMessage = jsonObject.getString("return_msg");

                    if ("200".equals(status)){

                        JSONObject result = jsonObject.getJSONObject("result");
                        String autoLoginKey = result.getString("autoLoginKey");
                        // autoLoginKey is taken straight from the JSON before the Gson parse and
                        // is stored under autoLoginParentKey.
                        SharedPrefsUtils.putValue(mContext,"parent_sp","autoLoginParentKey",autoLoginKey);
                                    /*解析result*/
                        Gson gson = new Gson();
                        // getString on the nested result object returns its JSON text, which Gson
                        // then maps onto LoginResultBean.
                        LoginResultBean loginResultBean = gson.fromJson(jsonObject.getString("result"),LoginResultBean.class);

                                    /*存储父母基本信息*/
                        LoginResultBean.ParentBean parent = loginResultBean.getParent();
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentId",parent.getId());
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentName",parent.getName());
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentSex",parent.getSex());
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentBirthday",parent.getBirthday());
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentPhone",parent.getPhone());
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentPhoto",parent.getPhoto());
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentIsFirstLogin",loginResultBean.isFirstLogin());

                                    /*存储孩子基本信息*/
                        List<LoginResultBean.ChildBean> children = loginResultBean.getChildren();
                        // A null or empty child list sends the parent to ChooseSexActivity without
                        // creating a session, and child_sp is left untouched.
                        if(children == null || children.size() == 0){
                            SharedPrefsUtils.putValue(mContext,"parent_sp","parentHasChildren",false);

                            mActivity.finish();
                            Intent intent = new Intent(mContext,ChooseSexActivity.class);
                            mActivity.startActivity(intent);
                        }else{

                            if(children.size() == 1){
                                SharedPrefsUtils.putValue(mContext,"parent_sp","parentHasChildren",true);

                                LoginResultBean.ChildBean child = children.get(0);
                                // loginChildId is set before createSession so the session handler
                                // can record this child. UniqueID from common_sp is passed as both
                                // tabletCode and jpushTag.
                                loginChildId = child.getId();
                                createSession(child.getId(),(String)SharedPrefsUtils.getValue(mContext,"common_sp","UniqueID",""),(String)SharedPrefsUtils.getValue(mContext,"common_sp","UniqueID",""),"2");
                                // The child's details are written to child_sp after the
                                // createSession request has been issued.
                                SharedPrefsUtils.putValue(mContext,"child_sp","childId",child.getId());
                                SharedPrefsUtils.putValue(mContext,"child_sp","childName",child.getName());
                                SharedPrefsUtils.putValue(mContext,"child_sp","childSex",child.getSex());
                                SharedPrefsUtils.putValue(mContext,"child_sp","childBirthday",child.getBirthday());
                                SharedPrefsUtils.putValue(mContext,"child_sp","childPhoto",child.getPhoto());
                                SharedPrefsUtils.putValue(mContext,"child_sp","childRelation",child.getRelation());
                            }else{
                                SharedPrefsUtils.putValue(mContext,"parent_sp","parentHasChildren",true);

                                // Reset first so that an id left over from an earlier login cannot
                                // make the fallback below skip; with lastLogin values "0","1","1"
                                // the loop picks the second child and stops at it.
                                loginChildId = "";
                                for (int i = 0 ; i < children.size(); i++){
                                    LoginResultBean.ChildBean child = children.get(i);
                                    if ("1".equals(child.getLastLogin())){
                                        //上一次登录过的孩子
                                        loginChildId = child.getId();
                                        createSession(loginChildId,(String)SharedPrefsUtils.getValue(mContext,"common_sp","UniqueID",""),(String)SharedPrefsUtils.getValue(mContext,"common_sp","UniqueID",""),"2");
                                        SharedPrefsUtils.putValue(mContext,"child_sp","childId",child.getId());
                                        SharedPrefsUtils.putValue(mContext,"child_sp","childName",child.getName());
                                        SharedPrefsUtils.putValue(mContext,"child_sp","childSex",child.getSex());
                                        SharedPrefsUtils.putValue(mContext,"child_sp","childBirthday",child.getBirthday());
                                        SharedPrefsUtils.putValue(mContext,"child_sp","childPhoto",child.getPhoto());
                                        SharedPrefsUtils.putValue(mContext,"child_sp","childRelation",child.getRelation());
                                        break;
                                    }
                                }
                                // Falls back to the first child when no child has lastLogin "1" or
                                // the marked child's id is empty; with values "0","0" this selects
                                // children.get(0).
                                if (TextUtils.isEmpty(loginChildId)) {
                                    LoginResultBean.ChildBean child = children.get(0);
                                    loginChildId = child.getId();
                                    createSession(loginChildId,(String)SharedPrefsUtils.getValue(mContext,"common_sp","UniqueID",""),(String)SharedPrefsUtils.getValue(mContext,"common_sp","UniqueID",""),"2");
                                    SharedPrefsUtils.putValue(mContext,"child_sp","childId",child.getId());
                                    SharedPrefsUtils.putValue(mContext,"child_sp","childName",child.getName());
                                    SharedPrefsUtils.putValue(mContext,"child_sp","childSex",child.getSex());
                                    SharedPrefsUtils.putValue(mContext,"child_sp","childBirthday",child.getBirthday());
                                    SharedPrefsUtils.putValue(mContext,"child_sp","childPhoto",child.getPhoto());
                                    SharedPrefsUtils.putValue(mContext,"child_sp","childRelation",child.getRelation());
                                }
                            }
                        }
                    }else if ("10037".equals(status)){
                        //跳至注册页面
                        ToastUtil.showLong(errorMessage);
                        // Status 10037 supplies only the parent id, which is saved to parent_sp
                        // before the register screen opens; this screen is not finished, so it
                        // remains underneath.
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONObject parent = result.getJSONObject("parent");
                        String parentId = parent.getString("id");
                        SharedPrefsUtils.putValue(mContext,"parent_sp","parentId",parentId);
                        mActivity.startActivity(new Intent(mActivity,PwdRegisterActivity.class));
                    }else if ("10039".equals(status)){
                        // Status 10039 only shows the server's message, and any other status is
                        // ignored.
                        ToastUtil.showShort(errorMessage);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each request method only forwards to mModel; the outcome is handled by the matching handler
     * registered in onStart.
     */
    @Override
    public void checkPhoneForPassword(String phone) {
        mModel.checkPhoneForPassword(phone);
    }
    @Override
    public void createSession(String userId, String tabletCode, String jpushTag, String role){
        mModel.createSession(userId,tabletCode,jpushTag,role);
    }

    @Override
    public void patientLogin(String phone,String password,String code){
        mModel.patientLogin(phone,password,code);
    }


    @Override
    public void recordChildLogin(String parentId,String childId){
        mModel.recordChildLogin(parentId,childId);
    }
}
