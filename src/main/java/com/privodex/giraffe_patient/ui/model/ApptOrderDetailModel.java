/*
 * Fetches an appointment order's detail and its pictures by type, and cancels the order, checks
 * its refund, or refunds it, each by one HttpApi call through init2().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ApptOrderDetailContract;

public class ApptOrderDetailModel implements ApptOrderDetailContract.Model {
    @Override
    public void getOrderDetail(String id) {
        HttpApi.getInstance().init2().getOrderDetail(id);
    }

    @Override
    public void getApptPicByType(String attrId, String type) {
        HttpApi.getInstance().init2().getApptPicByType(attrId,type);
    }

    @Override
    public void cancelOrder(String id) {
        // A fixed "2" is added as the second argument, so callers supply only the order id.
        HttpApi.getInstance().init2().cancelOrderDetail(id,"2");
    }

    @Override
    public void checkOrderRefund(String id) {
        // The same fixed "2" as in cancelOrder is appended after the id.
        HttpApi.getInstance().init2().checkOrderRefundList(id,"2");
    }

    @Override
    public void orderRefund(String orderId, String type, String status) {
        // HttpApi receives status before type, the reverse of this method's parameter order.
        HttpApi.getInstance().init2().orderRefundList(orderId,status,type,"2");
    }
}
