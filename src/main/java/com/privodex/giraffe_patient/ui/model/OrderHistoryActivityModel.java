package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.OrderHistoryActivityContract;

public class OrderHistoryActivityModel implements OrderHistoryActivityContract.Model {
    @Override
    public void getOrderListById(String patientId) {
        HttpApi.getInstance().init2().getOrderListById(patientId);
    }

    /**
     * refundReason is passed before refundFee, followed by a fixed "1". Keep this order when
     * editing.
     */
    @Override
    public void orderRefund(String orderId, String refundFee, String refundReason) {
        HttpApi.getInstance().init2().orderRefundList(orderId, refundReason, refundFee, "1");
    }
}
