/*
 * Backs a waiting screen with three requests to mModel: doctor profile, leaving the room and a
 * doctor online check. Each has a matching listener on mRxManage, registered in onStart. Replies
 * are JSON with a "status" field, and "200" either passes parsed data to the view or, for leaving,
 * finishes mActivity. On other statuses the profile listener passes null, the leave listener shows
 * a dialog only for "10009", and the online listener does nothing. JSON errors are printed and
 * otherwise ignored.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.CheckDoctorResBean;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.ui.contract.WaitingContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitingPresenter extends WaitingContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();

        mRxManage.on("getDoctorProfileById", new Action1<String>() {

            @Override
            public void call(String s) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");

                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        DoctorProfileResult doctorProfileBean = gson.fromJson(jsonObject.getString("result"), DoctorProfileResult.class);
                        mView.updateProfile(doctorProfileBean);
                    } else {
                        // Any non-"200" status tells the view there is no profile by passing null.
                        mView.updateProfile(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mRxManage.on("patientOutWaitingRoom", new Action1<String>() {

            @Override
            public void call(String s) {
                LogUtils.logi("patientOutWaitingRoom" + s);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    // Read before branching, so a reply without return_msg throws and skips even
                    // the "200" finish.
                    String msg = jsonObject.getString("return_msg");

                    if ("200".equals(status)) {
                        // Closes the hosting activity directly, without going through mView.
                        mActivity.finish();
                    } else if ("10009".equals(status)) {
                        // Only "10009" shows its message to the user; other failure statuses do
                        // nothing.
                        mView.showDialog(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mRxManage.on("checkDoctorOnline", new Action1<String>() {

            @Override
            public void call(String s) {
                LogUtils.logi("checkDoctorOnline" + s);

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");

                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        CheckDoctorResBean checkDoctorResBean = gson.fromJson(jsonObject.getString("result"), CheckDoctorResBean.class);
                        // isOnline is the only field taken from the parsed bean.
                        mView.setHasDoctor(checkDoctorResBean.isOnline());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void getDoctorProfileById(String docId) {
        mModel.getDoctorProfileById(docId);
    }

    @Override
    public void patientOutWaitingRoom(String apptId) {
        mModel.patientOutWaitingRoom(apptId);
    }

    @Override
    public void checkDoctorOnLine(String docId) {
        mModel.checkDoctorOnLine(docId);
    }
}
