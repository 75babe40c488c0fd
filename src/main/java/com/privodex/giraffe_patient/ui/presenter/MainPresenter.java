/*
 * Serves the main screen with two replies. "getConfigVal" carries a config value that is stored as
 * "orderPercent" in the "parent_sp" preferences rather than shown. "getArticleListA" carries an
 * article page that Gson maps into ArticleResBean for the parenting view. Both handlers are
 * registered in onStart and act only when "status" is "200". getArticleList and getConfigVal just
 * forward their arguments to the model.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.GetConfigValResultBean;
import com.privodex.giraffe_patient.bean.demobean.ArticleResBean;
import com.privodex.giraffe_patient.ui.contract.MainContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();

        mRxManage.on("getConfigVal", new Action1<String>() {
            @Override
            public void call(String json) {
                LogUtils.logi("getConfigVal" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        GetConfigValResultBean bean = new Gson().fromJson(jsonObject.getString("result"), GetConfigValResultBean.class);
                        if (bean != null) {
                            // The value is stored under the fixed key "orderPercent" whatever key
                            // was requested through getConfigVal. A reply for any other key would
                            // therefore overwrite it.
                            SharedPrefsUtils.putValue(mContext, "parent_sp", "orderPercent", bean.getValue());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        mRxManage.on("getArticleListA", new Action1<String>() {
            @Override
            public void call(String json) {
                LogUtils.logi("getArticleListA" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        // The whole bean goes to updateParenting; nothing is cached.
                        ArticleResBean bean = new Gson().fromJson(jsonObject.getString("result"), ArticleResBean.class);
                        mView.updateParenting(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void getArticleList(String articleId, String type) {
        mModel.getArticleList(articleId, type);
    }

    @Override
    public void getConfigVal(String key) {
        mModel.getConfigVal(key);
    }
}
