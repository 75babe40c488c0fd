/*
 * Loads, edits and uploads the parent's profile. onStart registers three handlers on mRxManage,
 * for the info, edit and avatar responses, and the three request methods only forward to mModel.
 * The info handler copies the parent fields into the "parent_sp" preferences and then refreshes
 * the view. The edit handler saves through the view and closes the activity when the edit took
 * effect. The avatar handler shows a toast and hides the progress. Each response is JSON with a
 * "status" field, and only "200" counts as success.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.EditParentProfileResultBean;
import com.privodex.giraffe_patient.bean.GetParentInfoResultBean;
import com.privodex.giraffe_patient.ui.contract.ParentProfileNewContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ParentProfileNewPresenter extends ParentProfileNewContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getParentInfoById", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("getParentInfoById" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // Any status other than "200" is dropped with no toast, so the view and the
                    // cached values keep what they had.
                    if ("200".equals(jsonObject.getString("status"))) {
                        String result = jsonObject.getString("result");
                        GetParentInfoResultBean getParentInfoResultBean = new Gson().fromJson(result, GetParentInfoResultBean.class);
                        // Every field is cached under "parent_sp" before the view updates, so
                        // anything that reads those keys afterwards sees the server's values.
                        GetParentInfoResultBean.ParentInfoBean parentInfoBean = getParentInfoResultBean.getParent();
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentId", parentInfoBean.getId());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentName", parentInfoBean.getName());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentSex", parentInfoBean.getSex());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentBirthday", parentInfoBean.getBirthday());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhone", parentInfoBean.getPhone());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhoto", parentInfoBean.getPhoto());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentIdCard", parentInfoBean.getIdCard());
                        // The view gets the same bean object whose fields were just cached, so the
                        // screen and the "parent_sp" values match.
                        mView.updateView(parentInfoBean);
                    }
                } catch (JSONException e) {
                    // Only the parsing steps above the first putValue can throw here, so a bad
                    // response leaves both the cache and the view untouched.
                    e.printStackTrace();
                }
            }
        });

        mRxManage.on("editParentInfo", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("editParentInfo" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // A status other than "200" shows no toast and leaves the screen open.
                    if ("200".equals(jsonObject.getString("status"))) {
                        String result = jsonObject.getString("result");
                        EditParentProfileResultBean editParentProfileResultBean = new Gson().fromJson(result, EditParentProfileResultBean.class);

                        // A "200" status alone is not enough: the result's own success flag
                        // decides whether the edit took effect. On failure the screen stays open
                        // so the user can try again.
                        if (editParentProfileResultBean.isSuccess()) {
                            // saveData runs before finish, while the activity is still alive, and
                            // the toast follows it.
                            mView.saveData();
                            ToastUtil.showShort("修改信息成功");
                            mActivity.finish();
                        } else {
                            ToastUtil.showShort("修改信息失败，请稍后重试");
                        }
                    }
                } catch (JSONException e) {
                    // A parse error gives the user no message and keeps the screen open, unlike
                    // the avatar handler below.
                    e.printStackTrace();
                }
            }
        });

        mRxManage.on("changeAvatar", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("changeAvatar" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // Every outcome hides the progress; other statuses and parse errors also
                    // show a failure message.
                    if ("200".equals(jsonObject.getString("status"))) {
                        ToastUtil.showShort("修改成功");
                        mView.hideProgress();
                    } else {
                        ToastUtil.showShort("修改失败，请稍后重试");
                        mView.hideProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("修改失败，请稍后重试");
                    mView.hideProgress();
                }
            }
        });
    }

    @Override
    public void getParentInfoById(String parentId) {
        mModel.getParentInfoById(parentId);
    }


    @Override
    public void changeAvatar(String parentId, File avatar) {
        // Hiding the progress is left to the changeAvatar handler, which does it on every outcome.
        mModel.changeAvatar(parentId, avatar);
    }

    @Override
    public void editParentInfo(String parentId, String sex, String birthday, String name, String idCard, String address, String email) {
        // All seven values are passed through in this order. Address and email are sent here but
        // are not among the fields the info handler caches.
        mModel.editParentInfo(parentId, sex, birthday, name, idCard, address, email);
    }
}
