/*
 * Fetches an order's detail and a visit's pictures by type, and cancels the order, each through
 * HttpApi via init2().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.FvisitOrderDetailContract;

public class FvisitOrderDetailModel implements FvisitOrderDetailContract.Model {
    @Override
    public void getOrderDetail(String id) {
        HttpApi.getInstance().init2().getOrderDetail(id);
    }

    @Override
    public void getFvisitPicByType(String fvisitId, String type) {
        HttpApi.getInstance().init2().getFvisitPicByType(fvisitId,type);
    }

    @Override
    public void cancelOrder(String id) {
        // The same fixed "2" as in ApptOrderDetailModel.cancelOrder is passed here.
        HttpApi.getInstance().init2().cancelOrderDetail(id,"2");
    }
}
