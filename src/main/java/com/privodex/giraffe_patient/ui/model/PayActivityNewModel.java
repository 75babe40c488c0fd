/*
 * Starts payment for an order number through aliPay or weChatPay by forwarding orderNo to the
 * matching HttpApi call, keeping no state.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.PayActivityNewContract;

public class PayActivityNewModel implements PayActivityNewContract.Model {
    @Override
    public void aliPay(String orderNo) {
        HttpApi.getInstance().init2().aliPay(orderNo);
    }

    @Override
    public void weChatPay(String orderNo) {
        HttpApi.getInstance().init2().weChatPay(orderNo);
    }
}
