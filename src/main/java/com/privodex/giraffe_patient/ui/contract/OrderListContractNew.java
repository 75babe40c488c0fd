/*
 * Sets the roles for an order list whose view adds nothing to BaseView. The model and the
 * presenter each declare cancelOrder and checkOrderRefund by order id.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface OrderListContractNew {

    interface View extends BaseView {


    }


    interface Model extends BaseModel {

        void cancelOrder(String orderId);
        void checkOrderRefund(String orderId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void cancelOrder(String orderId);

        public abstract void checkOrderRefund(String orderId);
    }
}
