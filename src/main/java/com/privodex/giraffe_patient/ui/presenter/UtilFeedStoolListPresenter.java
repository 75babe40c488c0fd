/*
 * Shows a child's stool record list. getSmellyRecord forwards the child id to the model, and the
 * "getSmellyRecord" handler parses the result of a 200 reply into AllStoolResBean and hands it to
 * the view.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.AllStoolResBean;
import com.privodex.giraffe_patient.ui.contract.UtilFeedStoolListContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilFeedStoolListPresenter extends UtilFeedStoolListContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getSmellyRecord", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getSmellyRecord" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    // Any status other than 200, or a reply lacking status or result, leaves the
                    // view as it was, and only the stack trace is printed.
                    if ("200".equals(status)) {
                        AllStoolResBean allStoolResBean = new Gson().fromJson(joj.getString("result"), AllStoolResBean.class);
                        mView.updateView(allStoolResBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getSmellyRecord(String childId) {
        mModel.getSmellyRecord(childId);
    }
}
