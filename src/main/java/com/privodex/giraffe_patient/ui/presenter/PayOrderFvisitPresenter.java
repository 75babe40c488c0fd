/*
 * Presents a follow-up visit's order screen. onStart registers JSON reply handlers on mRxManage
 * under tags that match the request methods, which forward their arguments unchanged to mModel.
 * The getOrderForVisit handler chooses the next screen: it either stores the order in "child_sp"
 * and opens PayActivityNew, or goes home through goHomePaid. The profile and picture handlers only
 * pass parsed beans to mView, and malformed JSON is printed without notifying the view.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.privodex.giraffe_patient.ui.activity.PayActivityNew;
import com.privodex.giraffe_patient.ui.contract.PayOrderFvisitContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.TimeUtil;
import com.nathan.common.commonutils.ToastUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderFvisitPresenter extends PayOrderFvisitContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getDoctorProfileById", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject reader = new JSONObject(s);
                    // Any non-"200" status passes null to updateDoctorProfile, so the view has to
                    // accept a null profile.
                    if ("200".equals(reader.getString("status"))){
                        DoctorProfileResult result = new Gson().fromJson(reader.getString("result"),DoctorProfileResult.class);
                        mView.updateDoctorProfile(result);
                    }else {
                        mView.updateDoctorProfile(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("getOrderForVisit", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject reader = new JSONObject(s);
                    String status = reader.getString("status");
                    if ("200".equals(status)){
                        // result must be a JSON object here. getJSONObject throws JSONException if
                        // it is a string, and the whole reply is then dropped.
                        JSONObject result = reader.getJSONObject("result");
                        // cost arrives as a string. For example, "50" parses to 50.0 and takes the
                        // payment branch, while "0" takes goHomePaid.
                        float cost = Float.parseFloat(result.getString("cost"));
                        String orderId = result.getString("orderId");
                        // A positive cost stores the order in "child_sp" for PayActivityNew, which
                        // receives only isFromCommon. Other costs complete the order and return
                        // to MainActivity.
                        if (cost > 0){
                            SharedPrefsUtils.putValue(mContext, "child_sp", "orderId", orderId);
                            // The stored cost is the float's own text rather than the server's
                            // string, so "50" is saved as "50.0".
                            SharedPrefsUtils.putValue(mContext, "child_sp","orderCost", cost+"");
                            // Pay time is taken from the device clock when this reply is handled,
                            // formatted as yyyy-MM-dd HH:mm:ss.
                            SharedPrefsUtils.putValue(mContext,"child_sp","orderPayTime", TimeUtil.getStringByFormat(new Date(),"yyyy-MM-dd HH:mm:ss"));
                            // The stored order is marked "fvisit", where the appointment presenter
                            // writes "appt".
                            SharedPrefsUtils.putValue(mContext,"child_sp","appPayType","fvisit");
                            Intent i = new Intent(mActivity, PayActivityNew.class);
                            i.putExtra("isFromCommon",true);
                            mActivity.startActivity(i);
                            mActivity.finish();
                        }else {
                            goHomePaid();
                        }
                    }else if ("10049".equals(status)){
                        goHomePaid();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Medicine and prescription picture replies are parsed alike and differ only in the view
        // update they call. Non-"200" replies are ignored.
        mRxManage.on("getFvisitPicByTypeMedicine", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject reader = new JSONObject(s);
                    String status = reader.getString("status");
                    if ("200".equals(status)){
                        GetPicResBean bean = new Gson().fromJson(reader.getString("result"),GetPicResBean.class);
                        mView.updateMedicinePic(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("getFvisitPicByTypePrescription", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject reader = new JSONObject(s);
                    String status = reader.getString("status");
                    if ("200".equals(status)){
                        GetPicResBean bean = new Gson().fromJson(reader.getString("result"),GetPicResBean.class);
                        mView.updatePrescriptionPic(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getDoctorProfileById(String orderId) {
        mModel.getDoctorProfileById(orderId);
    }

    @Override
    public void getOrderForVisit(String fromDate, String SubTime, String isImprove, String patientId, String doctorId, String fromOrgId) {
        mModel.getOrderForVisit(fromDate,SubTime, isImprove, patientId, doctorId, fromOrgId);
    }

    @Override
    public void getFvisitPicByType(String orderId, String type) {
        mModel.getFvisitPicByType(orderId, type);
    }

    /**
     * The order is complete without payment: tells the parent and returns to MainActivity.
     */
    private void goHomePaid() {
        ToastUtil.showShort("支付完成");
        Intent i = new Intent(mActivity, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish
        // closes this screen too.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(i);
        mActivity.finish();
    }
}
