/*
 * Loads a patient's order history and handles refund checks and refund requests. onStart registers
 * three JSON reply handlers on mRxManage, while getOrderListById and orderRefund only forward to
 * mModel. The order handler turns each order entry into an OrderBean whose content bean class
 * depends on the order type, then hands the list to the view either as a refresh or as the initial
 * pager setup. Refund replies choose between an order-change dialog and a refund dialog through
 * mView.isOrderChange(), and a successful refund posts refreshData so listeners can reload.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.OrderListResultBean;
import com.privodex.giraffe_patient.ui.contract.OrderHistoryActivityContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderHistoryActivityPresenter extends OrderHistoryActivityContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getOrderListById", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("getOrderListById" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    if ("200".equals(jsonObject.getString("status"))) {
                        String result = jsonObject.getString("result");
                        JSONObject jsonObject1 = new JSONObject(result);
                        // getString accepts either an array or a JSON string stored under order,
                        // and the resulting text is parsed again as an array.
                        JSONArray jsonArray = new JSONArray(jsonObject1.getString("order"));
                        OrderListResultBean orderListResultBean = new OrderListResultBean();
                        List<OrderListResultBean.OrderBean> orderBeans = new ArrayList<>();
                        // Every field below is read with getString, so one entry missing any of
                        // them throws, abandons the whole list and leaves the view without an
                        // update.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                            OrderListResultBean.OrderBean orderBean = new OrderListResultBean.OrderBean();
                            orderBean.setStatus(jsonObject2.getString("status"));
                            orderBean.setbCount(jsonObject2.getString("bCount"));
                            orderBean.setCost(jsonObject2.getString("cost"));
                            orderBean.setOrderId(jsonObject2.getString("orderId"));
                            orderBean.setValidStatus(jsonObject2.getString("validStatus"));
                            orderBean.setType(jsonObject2.getString("type"));
                            orderBean.setPayTime(jsonObject2.getString("payTime"));
                            // Content is decoded into a bean class matching the type: vipF,
                            // fastVisit and bucket each have their own class, and an order of any
                            // other type is still added with no content set.
                            if ("vipF".equals(orderBean.getType())) {

                                OrderListResultBean.ApptOrderContentBean apptOrderContentBean = new Gson().fromJson((jsonObject2.getString("content")), OrderListResultBean.ApptOrderContentBean.class);
                                if (apptOrderContentBean == null) {
                                    // Gson yields null for empty content text, for example content
                                    // "" decodes to null, and such an order is skipped instead of
                                    // added.
                                    continue;
                                } else {
                                    orderBean.setContent(apptOrderContentBean);
                                }
                            } else if ("fastVisit".equals(orderBean.getType())) {
                                OrderListResultBean.FvisitOrderContentBean fvisitOrderContentBean = new Gson().fromJson((jsonObject2.getString("content")), OrderListResultBean.FvisitOrderContentBean.class);
                                if (fvisitOrderContentBean == null) {
                                    continue;
                                } else {
                                    orderBean.setContent(fvisitOrderContentBean);
                                }
                            } else if ("bucket".equals(orderBean.getType())) {
                                OrderListResultBean.BucketOrderContentBean bucketOrderContentBean = new Gson().fromJson((jsonObject2.getString("content")), OrderListResultBean.BucketOrderContentBean.class);
                                if (bucketOrderContentBean == null) {
                                    continue;
                                } else {
                                    orderBean.setContent(bucketOrderContentBean);
                                }
                            }

                            orderBeans.add(orderBean);
                        }
                        orderListResultBean.setOrder(orderBeans);
                        // isRefresh picks the path: a refresh replaces the data already shown,
                        // otherwise the list builds the view pager for the first time.
                        if (mView.isRefresh()) {
                            mView.updateData(orderBeans);
                        } else {
                            mView.setupViewPager(orderBeans);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("checkOrderRefundList", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("checkOrderRefundList" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        String result = jsonObject.getString("result");
                        JSONObject j = new JSONObject(result);
                        // The status handed to the dialog is the order's own status inside result,
                        // not the reply status.
                        String ordStatus = j.getString("status");
                        // The same reply can feed either dialog; the view's isOrderChange flag
                        // decides which one opens.
                        if (mView.isOrderChange()) {
                            mView.showOrderChangeDialog(ordStatus);
                        } else {
                            mView.showRefundsDialog(ordStatus);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("orderRefundList", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("orderRefundList" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status = jsonObject.getString("status");
                    // return_msg is read before status is checked, so a reply without it throws
                    // and no branch runs, even on success.
                    String returnMsg = jsonObject.getString("return_msg");
                    if ("200".equals(status)) {
                        ToastUtil.showShort("退款成功");
                        // A successful refund posts refreshData with an empty payload so listeners
                        // registered under that name can reload the orders.
                        mRxManage.post("refreshData", "");
                    } else if ("10032".equals(status)) {
                        String result = jsonObject.getString("result");
                        JSONObject j = new JSONObject(result);
                        String orderStatus = j.getString("status");
                        if (mView.isOrderChange()) {
                            mView.showOrderChangeDialog(orderStatus);
                        } else {
                            mView.showRefundsDialog(orderStatus);
                        }

                    } else if ("10035".equals(status)) {
                        ToastUtil.showShort(returnMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getOrderListById(String userId) {
        mModel.getOrderListById(userId);
    }

    @Override
    public void orderRefund(String orderId, String type, String status) {
        // The order id, type and status are forwarded unchanged, with no validation here.
        mModel.orderRefund(orderId, type, status);
    }
}
