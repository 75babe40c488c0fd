/*
 * Shows a child's sleep record list. getSleepRecord forwards the child id to the model, and the
 * "getSleepRecord" handler parses the result of a 200 reply into AllSleepResBean and hands it to
 * the view.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.AllSleepResBean;
import com.privodex.giraffe_patient.ui.contract.UtilFeedSleepListContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilFeedSleepListPresenter extends UtilFeedSleepListContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getSleepRecord", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getSleepRecord" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    // Any status other than 200, or a reply lacking status or result, leaves the
                    // view as it was, and only the stack trace is printed.
                    if ("200".equals(status)) {
                        AllSleepResBean allSleepResBean = new Gson().fromJson(joj.getString("result"), AllSleepResBean.class);
                        mView.updateView(allSleepResBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getSleepRecord(String childId) {
        mModel.getSleepRecord(childId);
    }
}
