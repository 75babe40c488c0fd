/*
 * Registers one handler on mRxManage in onStart, for the cancel-order response. cancelOrder and
 * checkOrderRefund only forward to mModel, and this class registers no handler for the refund
 * check. The handler reports back only through a "refreshData" post and never touches mView.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.contract.OrderListContractNew;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListPresenterNew extends OrderListContractNew.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("cancelOrderDetail", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("cancelOrderDetail" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status=jsonObject.getString("status");
                    if ("200".equals(status)){
                        // A successful cancel does not touch the view; it posts "refreshData" so
                        // that any screen listening for that key reloads its orders.
                        mRxManage.post("refreshData","");
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing status is only printed, so nothing is posted
                    // and no screen reloads.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void cancelOrder(String orderId) {
        mModel.cancelOrder(orderId);
    }

    @Override
    public void checkOrderRefund(String orderId) {
        mModel.checkOrderRefund(orderId);
    }


}
