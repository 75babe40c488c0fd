/*
 * Presents an appointment's order and payment screen. onStart registers one JSON reply handler per
 * event tag on mRxManage, and the request methods at the end forward their arguments unchanged to
 * mModel under names that match those tags. Each handler parses the reply string, branches on its
 * "status" field, and either updates mView or moves to another activity. The "child_sp"
 * preferences hold the shared state: the checkOrderByCode handler writes the order there, and the
 * orderRefundChange handler reads orderId and orderCost back. Malformed JSON is only printed, and
 * the view is not told.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.CheckOrderStatusResultBean;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.SubApptTimeResultBean;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.privodex.giraffe_patient.ui.activity.PayActivityNew;
import com.privodex.giraffe_patient.ui.contract.PayOrderApptContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderApptPresenter extends PayOrderApptContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getDoctorProfileById", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject reader = new JSONObject(s);
                    // Any status other than "200" passes null to updateDoctorProfile, so the view
                    // has to accept a null profile. A JSON parse failure instead leaves the view
                    // untouched.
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
        mRxManage.on("patientSubmitApptTimeNew", new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject reader = new JSONObject(s);
                    String status = reader.getString("status");
                    // Only status "200" reaches the view, carrying just the qCode of the parsed
                    // result. Every other status is dropped without feedback.
                    if ("200".equals(status)){
                        SubApptTimeResultBean result = new Gson().fromJson(reader.getString("result"),SubApptTimeResultBean.class);
                        mView.submitSuccess(result.getqCode());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("checkOrderByCode", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("checkOrderByCode"+ s);
                try {
                    JSONObject reader = new JSONObject(s);
                    String status = reader.getString("status");
                    // return_msg is read before the status check, so a reply without that key
                    // throws JSONException and is dropped even when its status is "200".
                    String returnMsg = reader.getString("return_msg");
                    if ("200".equals(status)){
                        // The view is notified before the result is parsed and its order fields
                        // are stored.
                        mView.CreateOrderSuccess();
                        CheckOrderStatusResultBean result = new Gson().fromJson(reader.getString("result"),CheckOrderStatusResultBean.class);
                        CheckOrderStatusResultBean.OrderBean orderBean = result.getOrder();
                        // orderId and orderNewId receive the same value. orderId is the key the
                        // orderRefundChange handler later reads as the first argument to
                        // changeOrder.
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderId", orderBean.getOrderId());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderNewId", orderBean.getOrderId());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderCost", orderBean.getCost());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderCount", orderBean.getbCount());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderStartTime", orderBean.getApptStartTime());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderEndTime", orderBean.getApptEndTime());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorName", orderBean.getDoctorName());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorTitle", orderBean.getTitle());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorSpeciality", orderBean.getSpecialtyName());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorHospital", orderBean.getHospitalName());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorPhoto", orderBean.getPhoto());
                        SharedPrefsUtils.putValue(mContext, "child_sp","orderPayTime", orderBean.getPayTime());

                        // The server sends cost as a string that is parsed as a float. For
                        // example, "30.00" gives 30.0 and, with no change pending, opens
                        // PayActivityNew, while "0" gives 0 and goes straight home.
                        float cost = Float.parseFloat(orderBean.getCost());
                        // When the changeOrder flag in "child_sp" is true, the view goes to
                        // goToRefunds whatever the cost. The flag defaults to false when unset.
                        if ((boolean)SharedPrefsUtils.getValue(mContext, "child_sp","changeOrder",false)) {
                            mView.goToRefunds();
                        }else {
                            if (cost > 0){
                                // The intent carries only isFromCommon, so the order kind "appt"
                                // and the order fields travel through "child_sp" instead.
                                SharedPrefsUtils.putValue(mContext,"child_sp","appPayType","appt");
                                Intent i = new Intent(mActivity, PayActivityNew.class);
                                i.putExtra("isFromCommon",true);
                                mActivity.startActivity(i);
                                // Finishing removes this screen from the back stack, so going back
                                // from the payment screen does not land here.
                                mActivity.finish();
                            }else {
                                ToastUtil.showShort("支付完成");
                                Intent i = new Intent(mActivity, MainActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                                // MainActivity in the task, and finish closes this screen as well.
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mActivity.startActivity(i);
                                mActivity.finish();
                            }
                        }
                    }else if ("10021".equals(status)){
                        ToastUtil.showShort(returnMsg);
                        mView.needRefresh();
                    }else if ("10022".equals(status)){
                        ToastUtil.showShort(returnMsg);
                        mView.apptHasNoTime();
                    }else if ("10049".equals(status)){
                        ToastUtil.showShort("支付完成");
                        Intent i = new Intent(mActivity, MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mActivity.startActivity(i);
                        mActivity.finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The medicine and prescription picture replies are parsed the same way. They differ only
        // in which view update receives the GetPicResBean, and non-"200" replies are ignored.
        mRxManage.on("getApptPicByTypeMedicine", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getApptPicByTypeMedicine"+ s);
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
        mRxManage.on("getApptPicByTypePrescription", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getApptPicByTypePrescription"+ s);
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
        mRxManage.on("cancelOrderDetailChange", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("cancelOrderDetailChange"+ s);
                try {
                    JSONObject reader = new JSONObject(s);
                    String status = reader.getString("status");
                    // A "200" reply closes this screen. Any other status leaves it open with no
                    // message.
                    if ("200".equals(status)) mActivity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("checkOrderRefundChange", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("checkOrderRefundChange"+ s);
                try {
                    JSONObject reader = new JSONObject(s);
                    String status = reader.getString("status");
                    if ("200".equals(status)){
                        // result is read as a string and parsed again, which accepts both a nested
                        // object and a JSON-encoded string. Its inner "status", not the outer one,
                        // goes to showOrderChangeDialog.
                        JSONObject result = new JSONObject(reader.getString("result"));
                        String payId = result.getString("status");
                        mView.showOrderChangeDialog(payId);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("orderRefundChange", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("orderRefundChange"+ s);
                try {
                    JSONObject reader = new JSONObject(s);
                    String status = reader.getString("status");
                    String returnMsg = reader.getString("return_msg");
                    if ("200".equals(status)){
                        // On "200" the refund is followed by changeOrder, using the stored orderId
                        // and orderOldId as its two arguments. Routing then uses the orderCost
                        // stored by the checkOrderByCode handler rather than any value from this
                        // reply.
                        changeOrder((String) SharedPrefsUtils.getValue(mContext,"child_sp","orderId",""),(String)SharedPrefsUtils.getValue(mContext, "child_sp","orderOldId",""));
                        float cost = Float.parseFloat((String)SharedPrefsUtils.getValue(mContext, "child_sp","orderCost",""));
                        // Cost routing works as in checkOrderByCode but without the changeOrder
                        // flag check. For example, a stored "30.00" opens PayActivityNew and "0"
                        // goes home.
                        if (cost > 0) {
                            SharedPrefsUtils.putValue(mContext,"child_sp","appPayType","appt");
                            Intent i = new Intent(mActivity, PayActivityNew.class);
                            i.putExtra("isFromCommon",true);
                            mActivity.startActivity(i);
                            mActivity.finish();
                        }else {
                            ToastUtil.showShort("支付完成");
                            Intent i = new Intent(mActivity, MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mActivity.startActivity(i);
                            mActivity.finish();
                        }
                    }else if ("10032".equals(status)) {
                        JSONObject result = new JSONObject(reader.getString("result"));
                        String payId = result.getString("status");
                        mView.showOrderChangeDialog(payId);
                    }else if ("10035".equals(status)){
                        ToastUtil.showShort(returnMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("changeOrder", new Action1<String>() {
            @Override
            public void call(String s) {
                // The changeOrder reply is only logged. The orderRefundChange handler navigates
                // right after calling changeOrder, without waiting for this reply.
                LogUtils.logi("changeOrder"+ s);
            }
        });
    }

    @Override
    public void getDoctorProfileById(String orderId) {
        mModel.getDoctorProfileById(orderId);
    }

    @Override
    public void patientSubmitApptTimeNew(String doctorId, String doctorHospId, String orderId, String date, String apptId, String apptTime, String qCode, String isImprove) {
        mModel.patientSubmitApptTimeNew(doctorId,doctorHospId,orderId,date, apptId,apptTime, qCode, isImprove);
    }

    @Override
    public void checkOrderByCode(String orderId) {
        mModel.checkOrderByCode(orderId);
    }

    @Override
    public void getApptPicByType(String orderId, String type) {
        mModel.getApptPicByType(orderId, type);
    }

    @Override
    public void cancelOrder(String status) {
        mModel.cancelOrder(status);
    }

    @Override
    public void checkOrderRefund(String status) {
        mModel.checkOrderRefund(status);
    }

    @Override
    public void orderRefund(String status, String old) {
        mModel.orderRefund(status,old);
    }

    @Override
    public void changeOrder(String status, String old) {
        // Besides the view, the orderRefundChange handler also calls this, passing the stored
        // orderId and orderOldId.
        mModel.changeOrder(status, old);
    }
}
