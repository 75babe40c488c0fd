/*
 * Loads a child's feed records. getAllFeedRecord forwards the id to the model, and its handler
 * turns the result of a 200 reply into GetAllFeedRecordResBean for the view. getFeedRecord is
 * forwarded the same way under its own event name.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.GetAllFeedRecordResBean;
import com.privodex.giraffe_patient.ui.contract.UtilFeedListContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilFeedListPresenter extends UtilFeedListContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // Each reply is logged before parsing, so the raw text reaches the log even when it is not
        // valid JSON.
        mRxManage.on("getFeedRecord", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getFeedRecord" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    if ("200".equals(status)) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("getAllFeedRecord", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getAllFeedRecord" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    if ("200".equals(status)) {
                        // A 200 reply must include result; otherwise getString throws
                        // JSONException and the view is not updated.
                        GetAllFeedRecordResBean getAllFeedResBean = new Gson().fromJson(joj.getString("result"), GetAllFeedRecordResBean.class);
                        mView.updateView(getAllFeedResBean);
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

    @Override
    public void getAllFeedRecord(String childId) {
        mModel.getAllFeedRecord(childId);
    }
}
