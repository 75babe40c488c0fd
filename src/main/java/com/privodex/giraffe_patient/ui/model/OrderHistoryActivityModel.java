package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.OrderHistoryActivityContract;

public class OrderHistoryActivityModel implements OrderHistoryActivityContract.Model {
    @Override
    public void getOrderListById(String userId) {
        HttpApi.getInstance().init2().getOrderListById(userId);
    }

    /**
     * status is passed before type, followed by a fixed "1". Keep this order when
     * editing.
     */
    @Override
    public void orderRefund(String orderId, String type, String status) {
        HttpApi.getInstance().init2().orderRefundList(orderId, status, type, "1");
    }
}
