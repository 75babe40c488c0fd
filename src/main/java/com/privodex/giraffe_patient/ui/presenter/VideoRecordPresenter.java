/*
 * Loads a patient's appointment list and asks for the patient to be placed in a waiting room,
 * sending both requests through mModel. Two mRxManage listeners, registered in onStart, act on the
 * JSON replies. The appointment listener hands the view the list from VideoRecordResBean, or null
 * when Gson yields no bean. patientInWaitingRoom stores the appointment id in a field before the
 * request, because the reply listener reads that field, not the reply, to open the waiting screen.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.VideoRecordResBean;
import com.privodex.giraffe_patient.ui.contract.VideoRecordContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRecordPresenter extends VideoRecordContract.Presenter {

    /**
     * Id of the most recent waiting-room request, overwritten on each call; any reply that follows
     * navigates with whatever id is stored here at that moment.
     */
    private String apptId;

    @Override
    public void onStart() {
        super.onStart();

        mRxManage.on("getAllApptByPatientId", new Action1<String>() {

            @Override
            public void call(String s) {
                LogUtils.logi("getAllApptByPatientId" + s);

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");

                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        VideoRecordResBean videoRecordResBean = gson.fromJson(jsonObject.getString("result"), VideoRecordResBean.class);
                        // Gson returns null for some inputs, such as an empty string, and the view
                        // then gets null instead of a list.
                        if (videoRecordResBean == null) {
                            mView.updateView(null);
                        } else {
                            mView.updateView(videoRecordResBean.getApptList());
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mRxManage.on("patientInWaitingRoom", new Action1<String>() {

            @Override
            public void call(String s) {
                LogUtils.logi("patientInWaitingRoom" + s);

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    // return_msg is read before the status check, so a reply without it throws
                    // into the catch even when status is "200", and nothing happens.
                    String msg = jsonObject.getString("return_msg");

                    if ("200".equals(status)) {
                        mView.gotoWaiting(apptId);
                    } else if ("10013".equals(status)) {
                        ToastUtil.showShort(msg);
                    } else if ("10010".equals(status)) {
                        ToastUtil.showShort(msg);
                        mView.gotoWaiting(apptId);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void getAllApptByPatientId(String patientId) {
        mModel.getAllApptByPatientId(patientId);
    }

    @Override
    public void patientInWaitingRoom(String apptId) {
        // Stored before the request so the listener has this id when the reply is handled.
        this.apptId = apptId;
        mModel.patientInWaitingRoom(apptId);
    }
}
