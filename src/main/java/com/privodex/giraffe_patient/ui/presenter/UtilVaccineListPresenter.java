/*
 * Registers two listeners on mRxManage when the presenter starts, and forwards vaccine-record and
 * finish-vaccine requests to mModel. The listeners take the replies as JSON strings and act only
 * when "status" is "200". The record reply is parsed into an AllVaccineResBean and passed to
 * updateView, and the finish reply triggers updateStatus. Any other status is only logged, and
 * malformed JSON is printed and dropped.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.AllVaccineResBean;
import com.privodex.giraffe_patient.ui.contract.UtilVaccineListContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilVaccineListPresenter extends UtilVaccineListContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();

        // The key string is what ties this listener to an event; the request method below uses the
        // same name.
        mRxManage.on("getVaccineRecord", new Action1<String>() {

            @Override
            public void call(String s) {
                LogUtils.logi("getVaccineRecord" + s);

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");

                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        // "result" is read back as a string and parsed a second time by Gson. A
                        // missing "result" throws JSONException, so the catch runs and the view is
                        // not updated.
                        AllVaccineResBean allVaccineResBean = gson.fromJson(jsonObject.getString("result"), AllVaccineResBean.class);
                        mView.updateView(allVaccineResBean);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mRxManage.on("finishVaccine", new Action1<String>() {

            @Override
            public void call(String s) {
                LogUtils.logi("finishVaccine" + s);

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");

                    if ("200".equals(status)) {
                        // No body is parsed for this reply; a "200" status alone refreshes the
                        // view.
                        mView.updateStatus();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void getVaccineRecord(String patientId) {
        // Returns nothing; the view changes only from the listeners registered in onStart.
        mModel.getVaccineRecord(patientId);
    }

    @Override
    public void finishVaccine(String patientId, String id, String isFinish) {
        mModel.finishVaccine(patientId, id, isFinish);
    }
}
