/*
 * Shows a child's milk feeding list. getFeedRecord forwards the child id to the model, and the
 * handler registered under "getFeedRecord" parses the result of a 200 reply into AllMilkResBean
 * and hands it to the view.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.AllMilkResBean;
import com.privodex.giraffe_patient.ui.contract.UtilFeedMilkListContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilFeedMilkListPresenter extends UtilFeedMilkListContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getFeedRecord", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getFeedRecord" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    // Any status other than 200, or a reply lacking status or result, leaves the
                    // view as it was, and only the stack trace is printed.
                    if ("200".equals(status)) {
                        AllMilkResBean allMilkResBean = new Gson().fromJson(joj.getString("result"), AllMilkResBean.class);
                        mView.updateView(allMilkResBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getFeedRecord(String childId) {
        mModel.getFeedRecord(childId);
    }
}
