/*
 * Backs the profile tab: getNoticeCount forwards a child id to the model, and onStart registers
 * handlers for two reply events. The "getNoticeCount" reply yields an integer badge count for
 * mView. The "getParentInfoById" reply updates no view. Instead it caches seven parent fields in
 * the "parent_sp" preferences, where other presenters read values such as "parentId". This class
 * sends no parent-info request itself; it only handles the reply.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.bean.GetParentInfoResultBean;
import com.privodex.giraffe_patient.ui.contract.HomeProfileContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeProfilePresenter extends HomeProfileContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // These handlers listen on mRxManage, so they end with the profile tab.
        mRxManage.on("getNoticeCount", new Action1<String>() {
            @Override
            public void call(String json) {
                LogUtils.logi("getNoticeCount" + json);
                JSONObject jObject;
                try {
                    jObject = new JSONObject(json);
                    String status = jObject.getString("status");
                    if ("200".equals(status)) {
                        JSONObject result = jObject.getJSONObject("result");
                        // "result" must be an object holding "count". getInt also accepts a
                        // numeric string such as "3", but a missing key throws JSONException and
                        // the badge keeps its old value.
                        int count = result.getInt("count");
                        mView.updateNoticeCount(count);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        mRxManage.on("getParentInfoById", new Action1<String>() {
            @Override
            public void call(String json) {
                LogUtils.logi("getParentInfoById" + json);
                JSONObject jObject;
                try {
                    jObject = new JSONObject(json);
                    String status = jObject.getString("status");
                    if ("200".equals(status)) {
                        // Only the nested parent object is used from this reply.
                        GetParentInfoResultBean bean = new Gson().fromJson(jObject.getString("result"), GetParentInfoResultBean.class);
                        GetParentInfoResultBean.ParentInfoBean parent = bean.getParent();
                        // Values are stored as the bean getters return them. "parentId" is the key
                        // the order detail presenter reads before fetching contacts, so changing
                        // it breaks that lookup.
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentId", parent.getId());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentName", parent.getName());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentSex", parent.getSex());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentBirthday", parent.getBirthday());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhone", parent.getPhone());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhoto", parent.getPhoto());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentIdCard", parent.getIdCard());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void getNoticeCount(String childId) {
        mModel.getNoticeCount(childId);
    }
}
