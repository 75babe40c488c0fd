/*
 * Loads an appointment's visit detail by id through mModel and passes the parsed reply to the
 * view. The handler registered in onStart turns a 200 reply into a ReferralDetailBean and any
 * other status into null.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.ReferralDetailBean;
import com.privodex.giraffe_patient.ui.contract.ApptVisitRecordContract;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ApptVisitRecordPresenter extends ApptVisitRecordContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getPatientApptDetailById", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");
                    // The view must accept null, which it gets for every non-200 status. Malformed
                    // JSON reaches the catch block, and then the view is not called at all.
                    if (("200").equals(status)) {
                            String result = res.getString("result");
                            ReferralDetailBean bean = new Gson().fromJson(result,
                                    ReferralDetailBean.class);
                            mView.updateView(bean);
                    }else {
                        mView.updateView(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getPatientApptDetailById(String apptId) {
        mModel.getPatientApptDetailById(apptId);
    }
}
