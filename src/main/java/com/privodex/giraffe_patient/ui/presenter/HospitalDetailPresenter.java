/*
 * Fetches one hospital's details. getHospitalDetailById passes the id to the model, and the
 * handler registered in onStart parses the reply posted as "getHospitalDetailById". When "status"
 * is "200", Gson maps "result" into a HospitalDetailResBean for mView. Anything else, including
 * unparsable JSON, is printed and otherwise ignored.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.HospitalDetailResBean;
import com.privodex.giraffe_patient.ui.contract.HospitalDetailContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HospitalDetailPresenter extends HospitalDetailContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getHospitalDetailById", new Action1<String>() {
            @Override
            public void call(String json) {
                LogUtils.logi("getHospitalDetailById" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    // A status sent as the number 200 also matches, because getString returns the
                    // number's text "200".
                    if ("200".equals(status)) {
                        HospitalDetailResBean bean = new Gson().fromJson(jsonObject.getString("result"), HospitalDetailResBean.class);
                        mView.updateView(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void getHospitalDetailById(String id) {
        mModel.getHospitalDetailById(id);
    }
}
