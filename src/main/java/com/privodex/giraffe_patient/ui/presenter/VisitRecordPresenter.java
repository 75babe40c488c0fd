/*
 * Fetches one visit's detail through mModel and, through a listener registered in onStart, turns
 * the JSON reply into a VisitDetailBean for the view. Any status other than "200" also calls
 * updateView, with null, so the view is told in both cases. Malformed JSON or a missing "status"
 * is only printed, and the view is left untouched.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.VisitDetailBean;
import com.privodex.giraffe_patient.ui.contract.VisitRecordContract;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitRecordPresenter extends VisitRecordContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();

        // The key carries a suffix that the request method's name lacks; this code does not link
        // the two names.
        mRxManage.on("getVisitDetailById0x0016", new Action1<String>() {

            @Override
            public void call(String s) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");

                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        VisitDetailBean visitDetailBean = gson.fromJson(jsonObject.getString("result"), VisitDetailBean.class);
                        mView.updateView(visitDetailBean);
                    } else {
                        mView.updateView(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getVisitDetailById(String visitId) {
        mModel.getVisitDetailById(visitId);
    }
}
