/*
 * Backs a doctor profile screen. onStart registers handlers on mRxManage for the doctor profile, a
 * new temporary visit and a temporary appointment record, while getDoctorProfileById and
 * createVisitNew hand their arguments to the model. Each handler parses the reply as JSON and acts
 * only on status 200. The visit and appointment handlers save the returned id under "child_sp" and
 * open QuestionActivityNew without finishing this screen, so Back returns to the profile.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.ui.activity.QuestionActivityNew;
import com.privodex.giraffe_patient.ui.contract.DoctorProfileNewContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorProfileNewPresenter extends DoctorProfileNewContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getDoctorProfileById", new Action1<String>() {//医生信息
            @Override
            public void call(String result) {
                try {
                    JSONObject object = null;
                    object = new JSONObject(result);
                    String status = object.getString("status");
                    // A non-200 status passes null to updateProfile, while malformed JSON skips
                    // the view call entirely.
                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        DoctorProfileResult profile = gson.fromJson(object.getString("result"),
                                DoctorProfileResult.class);
                        mView.updateProfile(profile);
                    } else {
                        mView.updateProfile(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("createVisitNew", new Action1<String>() {//创建临时门诊信息
            @Override
            public void call(String result) {
                LogUtils.logi("createVisitNew" + result);
                try {
                    JSONObject object = null;
                    object = new JSONObject(result);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        // result must be an object holding id; otherwise JSONException is thrown,
                        // nothing is saved and no screen opens.
                        JSONObject temp = object.getJSONObject("result");
                        String visitId = temp.getString("id");
                        // The visit id goes under "createFvisitId", a key separate from the
                        // "createApptAttrId" used by the appointment handler, so both ids can be
                        // held in "child_sp" at once.
                        SharedPrefsUtils.putValue(mContext,"child_sp","createFvisitId",visitId);//保存创建临时门诊信息返回的id

                        Intent intent = new Intent(mContext, QuestionActivityNew.class);
                        // Unlike ChooseTimePresenter, this handler does not finish the screen, so
                        // it stays on the back stack beneath the question screen.
                        mActivity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("createApptAttrTemp", new Action1<String>() {//创建临时预约信息
            @Override
            public void call(String result) {
                LogUtils.logi("createApptAttrTemp" + result);
                try {
                    JSONObject object = null;
                    object = new JSONObject(result);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        JSONObject temp = object.getJSONObject("result");
                        String id = temp.getString("id");
                        // This uses the same preference name and key as ChooseTimePresenter, so
                        // the latest temporary appointment id from either screen overwrites the
                        // earlier one.
                        SharedPrefsUtils.putValue(mContext,"child_sp","createApptAttrId",id);//保存创建临时预约信息返回的id

                        Intent intent = new Intent(mContext, QuestionActivityNew.class);
                        mActivity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getDoctorProfileById(String doctorId) {
        mModel.getDoctorProfileById(doctorId);
    }

    @Override
    public void createVisitNew(String patientId, String doctorId) {
        // Only forwards both ids to the model; the stored visit id and the navigation happen in
        // the "createVisitNew" handler registered in onStart.
        mModel.createVisitNew(patientId,doctorId);
    }
}
