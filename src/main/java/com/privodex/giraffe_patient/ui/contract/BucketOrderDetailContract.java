/*
 * Defines the contract for a bucket order detail screen whose Model has only a getter and a setter
 * for a BucketOrder. The Presenter fetches the order by id and calls the no-argument
 * setOrderDetail. It also has init and onDestory hooks and netGetListData. The View can move to a
 * list or add screen.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.BucketOrderDetailBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface BucketOrderDetailContract {
    interface View extends BaseView {
        void setOrderDetail(BucketOrderDetailBean.BucketOrder result);

        void toListActivity();

        void toAddActivity();
    }

    interface Model extends BaseModel {
        BucketOrderDetailBean.BucketOrder getBucketOrderDetail();

        void setBucketOrderDetail(BucketOrderDetailBean.BucketOrder result);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void init();

        public abstract void onDestory();

        public abstract void netGetOrderDetailByOrderIdBucket(String id);

        public abstract void setOrderDetail();

        public abstract void netGetListData();
    }
}
