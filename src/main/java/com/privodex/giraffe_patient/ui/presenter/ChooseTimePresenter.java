/*
 * Backs an appointment-time screen. onStart registers three string handlers on mRxManage, for the
 * doctor profile, the monthly clinic times and a temporary appointment record, and three public
 * methods hand their arguments to the model. Each handler parses the reply as JSON and acts only
 * when status reads as 200. The profile and time handlers pass null to the view on any other
 * status, so the view must accept null. The appointment handler saves the returned id in
 * preferences, then moves on to QuestionActivityNew and closes this screen.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.DoctorApptTimeResultBean;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.ui.activity.QuestionActivityNew;
import com.privodex.giraffe_patient.ui.contract.ChooseTimeContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseTimePresenter extends ChooseTimeContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // On success, Gson parses the result text as DoctorProfileResult; any other status passes
        // null to updateProfile.
        mRxManage.on("getDoctorProfileById", new Action1<String>() {//医生信息
            @Override
            public void call(String result) {
                try {
                    JSONObject object = null;
                    object = new JSONObject(result);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        DoctorProfileResult profile = gson.fromJson(object.getString("result"),
                                DoctorProfileResult.class);
                        mView.updateProfile(profile);
                    } else {
                        mView.updateProfile(null);
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing status or result key, ends here with a printed
                    // stack trace, and updateProfile is not called at all, not even with null.
                    e.printStackTrace();
                }
            }
        });
        // Follows the same pattern as the profile handler, but the result is parsed as
        // DoctorApptTimeResultBean, and a non-200 status calls updateApptTime(null).
        mRxManage.on("getDoctorApptTimeByMonth0x0013", new Action1<String>() {//门诊时间列表
            @Override
            public void call(String result) {
                try {
                    JSONObject object = null;
                    object = new JSONObject(result);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        DoctorApptTimeResultBean apptTimeResult = gson.fromJson(object.getString("result"),
                                DoctorApptTimeResultBean.class);
                        mView.updateApptTime(apptTimeResult);
                    } else {
                        mView.updateApptTime(null);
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
                        // Here result must be a JSON object with an id field; if either is absent,
                        // JSONException is thrown, so nothing is saved and no navigation happens.
                        JSONObject temp = object.getJSONObject("result");
                        String id = temp.getString("id");
                        SharedPrefsUtils.putValue(mContext,"child_sp","createApptAttrId",id);//保存创建临时预约信息返回的id

                        Intent intent = new Intent(mContext, QuestionActivityNew.class);
                        mActivity.startActivity(intent);
                        // finish closes this screen, so Back from the question screen does not
                        // return to time selection.
                        mActivity.finish();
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
    public void getDoctorApptTimeByMonth(String doctorId,String month) {
        // Only forwards the doctor id and month text; the view receives this data only through the
        // handler registered in onStart.
        mModel.getDoctorApptTimeByMonth(doctorId,month);
    }

    @Override
    public void createApptAttrTemp(String patientId) {
        mModel.createApptAttrTemp(patientId);
    }
}
