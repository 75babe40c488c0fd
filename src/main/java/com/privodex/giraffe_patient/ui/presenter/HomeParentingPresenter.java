/*
 * Loads the parenting home tab. getArticleViwepager and getRecommendArticle forward to the model,
 * and the handlers registered in onStart parse the replies posted under the same event names. When
 * "status" is "200", the pager bean or the recommended article list goes to mView. Other statuses
 * and JSON errors are dropped after printing the stack trace.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.HomeViewPagerResBean;
import com.privodex.giraffe_patient.bean.demobean.HotArticleResBean;
import com.privodex.giraffe_patient.ui.contract.HomeParentingContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeParentingPresenter extends HomeParentingContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        LogUtils.loge("HomeParentingA1Fragment onStart getArticleViwepager rxManager.on");
        mRxManage.on("getArticleViwepager", new Action1<String>() {
            @Override
            public void call(String json) {
                LogUtils.logi("getArticleViwepager" + "onStart" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        // "result" is read as text and mapped by Gson into the pager bean, which
                        // is handed to the view whole.
                        HomeViewPagerResBean bean = new Gson().fromJson(jsonObject.getString("result"), HomeViewPagerResBean.class);
                        mView.updateViewPager(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        mRxManage.on("getRecommendArticle", new Action1<String>() {
            @Override
            public void call(String json) {
                LogUtils.logi("getRecommendArticle" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        HotArticleResBean bean = new Gson().fromJson(jsonObject.getString("result"), HotArticleResBean.class);
                        // Only the article list inside the bean reaches the view, not the bean
                        // itself.
                        mView.updateArticle(bean.getArticleList());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void getArticleViwepager() {
        mModel.getArticleViwepager();
    }

    @Override
    public void getRecommendArticle() {
        mModel.getRecommendArticle();
    }
}
