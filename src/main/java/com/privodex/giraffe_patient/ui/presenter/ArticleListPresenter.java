/*
 * Registers a handler for "getArticleListB" events that parses the incoming JSON string. When its
 * status is "200", the handler converts the "result" field into an ArticleResBean with Gson and
 * passes it to mView.updateParenting. getArticleList only forwards articleId and type to mModel.
 * The view is updated in the handler, not in the request call.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.ArticleResBean;
import com.privodex.giraffe_patient.ui.contract.ArticleListContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListPresenter extends ArticleListContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getArticleListB", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getArticleListB"+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String status=jsonObject.getString("status");
                    // Any other status leaves the view untouched, and so does a reply without a
                    // "status" key, which throws JSONException and is only logged.
                    if("200".equals(status)){
                        ArticleResBean articleResBean=new Gson().fromJson(jsonObject.getString("result"),ArticleResBean.class);
                        mView.updateParenting(articleResBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getArticleList(String articleId,String type) {
        mModel.getArticleList(articleId,type);
    }
}
