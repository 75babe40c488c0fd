/*
 * Loads an order's details and decides where the contact-service entry leads. init builds the
 * PatientApiClient that both network methods use, so it must run first. Loaded data goes into
 * mModel and is read back from mModel for the view, which lets setOrderDetail redisplay the last
 * order without a request. Subscriptions collect in sCompositeSubscription, which onDestory
 * clears.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.BucketOrderDetailBean;
import com.privodex.giraffe_patient.bean.CallForServiceListBean;
import com.privodex.giraffe_patient.ui.contract.BucketOrderDetailContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;

public class BucketOrderDetailPresenter extends BucketOrderDetailContract.Presenter implements PatientApiClient.ErrorCallback {

    PatientApiClient apiClient;

    @Override
    public void onDestory() {
        sCompositeSubscription.clear();
    }

    @Override
    public void init() {
        apiClient = new PatientApiClient(mContext, this);
    }

    @Override
    public void netGetOrderDetailByOrderIdBucket(String orderId) {
        sCompositeSubscription.add(apiClient.getOrderDetail(orderId).subscribe(new Action1<BucketOrderDetailBean>() {
            @Override
            public void call(BucketOrderDetailBean bucketOrderDetailBean) {
                // The model is filled before the view reads from it, so a later setOrderDetail
                // shows this same order.
                mModel.setBucketOrderDetail(bucketOrderDetailBean.getOrder());
                mView.setOrderDetail(mModel.getBucketOrderDetail());
            }
        }));
    }

    @Override
    public void setOrderDetail() {
        mView.setOrderDetail(mModel.getBucketOrderDetail());
    }

    @Override
    public void netGetListData() {
        // Requests page 1 with 10 entries for the stored parentId, or for "" if none is stored.
        sCompositeSubscription.add(apiClient.getContactCustomList((String) SharedPrefsUtils.getValue(mContext,"parent_sp","parentId",""),1,10).subscribe(new Action1<CallForServiceListBean.ContactCustomList>() {
            @Override
            public void call(CallForServiceListBean.ContactCustomList contactCustomList) {
                if (contactCustomList != null) {
                    // An empty first page leads to the add screen and any entries lead to the list
                    // screen; a null result does neither.
                    if (contactCustomList.getList().getList().size() == 0) {
                        mView.toAddActivity();
                    } else {
                        mView.toListActivity();
                    }
                }
            }
        }));
    }

    @Override
    public void onError(String action, String errorEvent) {

    }
}
