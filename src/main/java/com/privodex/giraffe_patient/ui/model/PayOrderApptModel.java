/*
 * Backs the appointment order flow by fetching a doctor profile, submitting an appointment time,
 * checking an order by code, loading pictures by type and cancelling, refunding or changing
 * orders, all as pass-throughs to HttpApi via init2(). Cancel, refund check and refund carry fixed
 * string arguments, "3" here where OrderListModelNew sends "1".
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.PayOrderApptContract;

public class PayOrderApptModel implements PayOrderApptContract.Model {


    @Override
    public void getDoctorProfileById(String doctorId) {
        HttpApi.getInstance().init2().getDoctorProfileById(doctorId);
    }

    @Override
    public void patientSubmitApptTimeNew(String parentId, String doctorId, String patientId, String doctorTimeId, String phone,
                                         String name, String attrId, String remark) {
        // Eight strings go in the declared order, ending with attrId and remark, and phone and
        // name pass as given.
        HttpApi.getInstance().init2().patientSubmitApptTimeNew(parentId, doctorId,
                patientId, doctorTimeId, phone, name, attrId,remark);
    }

    @Override
    public void checkOrderByCode(String checkCode) {
        HttpApi.getInstance().init2().checkOrderByCode(checkCode);
    }

    @Override
    public void getApptPicByType(String id, String type) {
        HttpApi.getInstance().init2().getApptPicByType(id,type);
    }

    @Override
    public void cancelOrder(String orderId) {
        HttpApi.getInstance().init2().cancelOrderDetail(orderId,"3");
    }

    @Override
    public void checkOrderRefund(String orderId) {
        HttpApi.getInstance().init2().checkOrderRefundList(orderId, "3");
    }

    /**
     * No type is taken. A fixed "2" fills the slot where OrderHistoryActivityModel passes
     * type, followed by "3".
     */
    @Override
    public void orderRefund(String orderId, String status) {
        HttpApi.getInstance().init2().orderRefundList(orderId, status, "2","3");
    }

    @Override
    public void changeOrder(String orderId, String orderIdPass) {
        // orderId and orderIdPass go to changeOrder in that order, and neither is checked.
        HttpApi.getInstance().init2().changeOrder(orderId,orderIdPass);
    }
}
