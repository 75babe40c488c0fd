/*
 * Drives an order detail screen. Request methods hand ids to the model, and four handlers
 * registered in onStart parse the JSON replies posted as "getOrderDetail",
 * "getFvisitPicByTypeMedicine", "getFvisitPicByTypePrescription" and "cancelOrderDetail". Each
 * handler acts only when "status" is "200". A successful cancel posts an empty "refreshData" event
 * before closing the activity. netGetListData takes a separate path through PatientApiClient and
 * its own subscription rather than the model.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.CallForServiceListBean;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.privodex.giraffe_patient.bean.demobean.OrderDetailResBean;
import com.privodex.giraffe_patient.ui.contract.FvisitOrderDetailContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FvisitOrderDetailPresenter extends FvisitOrderDetailContract.Presenter implements PatientApiClient.ErrorCallback {
    /**
     * Built anew on every netGetListData call, with this presenter as its error callback.
     */
    PatientApiClient retrofitServiceLoader;

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getOrderDetail", new Action1<String>() {
            @Override
            public void call(String json) {
                LogUtils.logi("getOrderDetail" + json);
                try {
                    JSONObject jObject = new JSONObject(json);
                    String status = jObject.getString("status");
                    if ("200".equals(status)) {
                        String result = jObject.getString("result");
                        // "result" is read as text and parsed again. This works whether the server
                        // sends a nested object or an encoded JSON string.
                        JSONObject rJObject = new JSONObject(result);
                        JSONObject obj = rJObject.getJSONObject("order");
                        // Each field is copied with getString, so numbers arrive as their text
                        // form. Any missing key throws JSONException, and then the view gets no
                        // update at all.
                        OrderDetailResBean.OrderBean order = new OrderDetailResBean.OrderBean();
                        order.setStatus(obj.getString("status"));
                        order.setbCount(obj.getString("bCount"));
                        order.setCost(obj.getString("cost"));
                        order.setOrderId(obj.getString("orderId"));
                        order.setValidStatus(obj.getString("validStatus"));
                        order.setType(obj.getString("type"));
                        order.setPayTime(obj.getString("payTime"));
                        order.setPatientId(obj.getString("patientId"));
                        order.setSex(obj.getString("sex"));
                        order.setBirthday(obj.getString("birthday"));
                        order.setPatientName(obj.getString("patientName"));
                        order.setPhoto(obj.getString("photo"));
                        // Gson maps the "content" text into the follow-up bean. Gson returns null
                        // for empty text, and in that case the order's content simply stays unset.
                        OrderDetailResBean.OrderDetailFvisitBean bean = new Gson().fromJson(obj.getString("content"), OrderDetailResBean.OrderDetailFvisitBean.class);
                        if (bean != null) {
                            order.setContent(bean);
                        }

                        mView.updateOrder(order);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Medicine and prescription pictures come back on separate events. Both are parsed the
        // same way, but each feeds its own view method.
        mRxManage.on("getFvisitPicByTypeMedicine", new Action1<String>() {
            @Override
            public void call(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        GetPicResBean bean = new Gson().fromJson(jsonObject.getString("result"), GetPicResBean.class);
                        mView.updateMedicinePic(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        mRxManage.on("getFvisitPicByTypePrescription", new Action1<String>() {
            @Override
            public void call(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        GetPicResBean bean = new Gson().fromJson(jsonObject.getString("result"), GetPicResBean.class);
                        mView.updatePrescriptionPic(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //cancelOrderDetail
        mRxManage.on("cancelOrderDetail", new Action1<String>() {
            @Override
            public void call(String json) {
                LogUtils.logi("cancelOrderDetail" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        // The refresh event is posted while this activity still exists, then the
                        // toast shows and the screen finishes.
                        mRxManage.post("refreshData", "");
                        ToastUtil.showShort("取消成功");
                        mActivity.finish();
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
    public void getFvisitPicByType(String fvisitId, String type) {
        // The type text is passed through unchanged; this presenter does not inspect it.
        mModel.getFvisitPicByType(fvisitId, type);
    }

    @Override
    public void cancelOrder(String orderId) {
        mModel.cancelOrder(orderId);
    }


    @Override
    public void netGetListData() {
        //没有咨询人时去添加，否则去列表选择
        retrofitServiceLoader = new PatientApiClient(mContext, this);
        // parentId comes from the "parent_sp" preferences, falling back to an empty string when
        // unset. The request asks for page 1 with 10 entries. A null response does nothing, and
        // the subscription is kept in sCompositeSubscription.
        sCompositeSubscription.add(retrofitServiceLoader.getContactCustomList((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""), 1, 10)
                .subscribe(new Action1<CallForServiceListBean.ContactCustomList>() {
                    @Override
                    public void call(CallForServiceListBean.ContactCustomList contactCustomList) {
                        if (contactCustomList != null) {
                            if (contactCustomList.getList().getList().size() == 0) {
                                mView.toAddActivity();
                            } else {
                                mView.toListActivity();
                            }
                        }
                    }
                })
        );
    }

    /**
     * Errors reported by PatientApiClient are ignored, so a failed contact lookup leaves the user
     * on this screen with no message.
     */
    @Override
    public void onError(String title, String msg) {
    }
}
