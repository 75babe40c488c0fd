/*
 * Shows an appointment order's detail and handles cancel and refund. Request methods forward to
 * mModel, and JSON replies arrive on the named mRxManage events registered in onStart, which
 * update the view, show dialogs or close the screen. A successful cancel or refund posts
 * refreshData before finishing. netGetListData separately loads the parent's contact list through
 * PatientApiClient, with this presenter as its error callback.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.CallForServiceListBean;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.privodex.giraffe_patient.bean.demobean.OrderDetailResBean;
import com.privodex.giraffe_patient.ui.contract.ApptOrderDetailContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ApptOrderDetailPresenter extends ApptOrderDetailContract.Presenter implements
        PatientApiClient.ErrorCallback{

        /**
         * Created fresh in each netGetListData call; null until the first call.
         */
        PatientApiClient retrofitServiceLoader;

    @Override
    public void onStart() {
        super.onStart();

        // Order detail reply: fields are copied one by one from result.order. getString throws on
        // any missing key, so one absent field skips the whole view update.
        mRxManage.on("getOrderDetail", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getOrderDetail"+s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");

                    if (("200").equals(status)) {
                        String result = res.getString("result");

                        JSONObject order = new JSONObject(result).getJSONObject("order");
                        OrderDetailResBean.OrderBean orderBean = new OrderDetailResBean.OrderBean();
                        orderBean.setStatus(order.getString("status"));
                        orderBean.setbCount(order.getString("bCount"));
                        orderBean.setCost(order.getString("cost"));
                        orderBean.setOrderId(order.getString("orderId"));
                        orderBean.setValidStatus(order.getString("validStatus"));
                        orderBean.setType(order.getString("type"));
                        orderBean.setPayTime(order.getString("payTime"));
                        orderBean.setPatientId(order.getString("patientId"));
                        orderBean.setSex(order.getString("sex"));
                        orderBean.setBirthday(order.getString("birthday"));
                        orderBean.setPatientName(order.getString("patientName"));
                        orderBean.setPhoto(order.getString("photo"));

                        // Only "vipF" and "fastVisit" orders get their "content" string parsed,
                        // into different bean types. Any other type leaves content unset.
                        if ("vipF".equals(orderBean.getType())) {
                            OrderDetailResBean.OrderDetailApptBean content =
                                    new Gson().fromJson(order.getString("content")
                                    , OrderDetailResBean
                            .OrderDetailApptBean.class);
                            // The null check skips the case where Gson yields null, such as an
                            // empty content string.
                            if (content != null) orderBean.setContent(content);
                        }
                        else if ("fastVisit".equals(orderBean.getType())){
                            OrderDetailResBean.OrderDetailFvisitBean content =
                                    new Gson().fromJson(order.getString("content")
                                    , OrderDetailResBean
                            .OrderDetailFvisitBean.class);
                            if (content != null) orderBean.setContent(content);
                        }
                        mView.updateOrder(orderBean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Medicine and prescription picture replies parse the same GetPicResBean and differ only
        // in which view method receives it.
        mRxManage.on("getApptPicByTypeMedicine", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getApptPicByTypeMedicine"+s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");
                    if (("200").equals(status)) {
                        String result = res.getString("result");
                        GetPicResBean bean = new Gson().fromJson(result,GetPicResBean.class);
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
                LogUtils.logi("getApptPicByTypePrescription"+s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");
                    if (("200").equals(status)) {
                        String result = res.getString("result");
                        GetPicResBean bean = new Gson().fromJson(result,GetPicResBean.class);
                        mView.updatePrescriptionPic(bean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // On 200, posts a refreshData event with an empty payload, then confirms and closes the
        // screen.
        mRxManage.on("cancelOrderDetail", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("cancelOrderDetail"+s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");
                    if (("200").equals(status)) {
                        mRxManage.post("refreshData","");
                        ToastUtil.showShort("取消成功");
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The refund state is a second "status" nested inside "result". isClickRefund decides
        // whether it feeds the refund dialog or the order-change dialog.
        mRxManage.on("checkOrderRefundDetail", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("checkOrderRefundDetail"+s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");
                    if (("200").equals(status)) {
                        String result = res.getString("result");
                        JSONObject jsonObject = new JSONObject(result);
                        String status1 = jsonObject.getString("status");
                        if (mView.isClickRefund()){
                            mView.showRefundsDialog(status1);
                        }else{
                            mView.showOrderChangeDialog(status1);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Refund reply: 200 confirms, posts refreshData and closes; 10032 carries the same nested
        // status as checkOrderRefundDetail and opens the same dialog choice; 10035 shows the
        // server message.
        mRxManage.on("orderRefundDetail", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("orderRefundDetail"+s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");
                    // Read for every status; a reply without "return_msg" yields an empty string.
                    String return_msg = res.optString("return_msg");
                    if (("200").equals(status)) {
                        ToastUtil.showShort("退款成功");
                        mRxManage.post("refreshData","");
                        mActivity.finish();
                    }
                    else if ("10032".equals(status)){
                        String result = res.getString("result");
                        JSONObject jsonObject = new JSONObject(result);
                        String status1 = jsonObject.getString("status");
                        if (mView.isClickRefund()){
                            mView.showRefundsDialog(status1);
                        }else{
                            mView.showOrderChangeDialog(status1);
                        }
                    }else if ("10035".equals(status)){
                        ToastUtil.showShort(return_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getOrderDetail(String orderId) {
        mModel.getOrderDetail(orderId);
    }

    @Override
    public void getApptPicByType(String attrId, String type) {
        mModel.getApptPicByType(attrId,type);
    }

    @Override
    public void cancelOrder(String orderId) {
        mModel.cancelOrder(orderId);
    }

    @Override
    public void checkOrderRefund(String orderId) {
        mModel.checkOrderRefund(orderId);
    }

    @Override
    public void orderRefund(String orderId, String type, String status) {
        mModel.orderRefund(orderId,type,status);
    }

    /**
     * Requests page 1 of up to 10 contact entries for the stored parentId and picks the next
     * screen from the inner list. For example, 0 entries lead to toAddActivity and 3 entries to
     * toListActivity; a null bean does nothing.
     */
    @Override
    public void netGetListData() {
        retrofitServiceLoader = new PatientApiClient(mContext,this);
        String parentId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId","");

            // The subscription is kept in sCompositeSubscription.
            sCompositeSubscription.add(retrofitServiceLoader.getContactCustomList(parentId,1,10)
                    .subscribe(new Action1<CallForServiceListBean.ContactCustomList>() {
                @Override
                public void call(CallForServiceListBean.ContactCustomList bean) {
                    if (bean!=null){
                        if (bean.getList().getList().size() == 0){
                            mView.toAddActivity();
                        }else {
                            mView.toListActivity();
                        }
                    }
                }
            }));
    }

    /**
     * Errors reported by PatientApiClient are ignored, so a failed contact request leaves the
     * screen unchanged.
     */
    @Override
    public void onError(String code, String msg) {

    }
}
