/*
 * Holds one bucket order detail in memory for its screen, set and read back with no network call.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.bean.BucketOrderDetailBean;
import com.privodex.giraffe_patient.ui.contract.BucketOrderDetailContract;

public class BucketOrderDetailModel implements BucketOrderDetailContract.Model {

    private BucketOrderDetailBean.BucketOrder detailBean;

    @Override
    public void setBucketOrderDetail(BucketOrderDetailBean.BucketOrder data) {
        // The given object itself is stored, so later changes to it show through the getter, and
        // null is accepted.
        this.detailBean = data;
    }

    @Override
    public BucketOrderDetailBean.BucketOrder getBucketOrderDetail() {
        return detailBean;
    }
}
