/*
 * Cancels an order and checks its refund state, each time passing a fixed "1" as the second
 * argument to HttpApi.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.OrderListContractNew;

public class OrderListModelNew implements OrderListContractNew.Model {
    @Override
    public void cancelOrder(String orderId) {
        // PayOrderApptModel makes these same two calls with "3" instead of "1".
        HttpApi.getInstance().init2().cancelOrderDetail(orderId,"1");
    }

    @Override
    public void checkOrderRefund(String orderId) {
        HttpApi.getInstance().init2().checkOrderRefundList(orderId,"1");
    }
}
