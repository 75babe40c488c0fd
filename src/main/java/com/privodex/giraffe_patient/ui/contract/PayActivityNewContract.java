/*
 * Sets the roles for a payment screen that offers two payment calls by order id. Only the WeChat
 * path has a view callback, weChatPay, which takes a trade string.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface PayActivityNewContract {

    interface View extends BaseView {

        void weChatPay(String tradeStr);


    }


    interface Model extends BaseModel {

        void aliPay(String orderId);

        void weChatPay(String orderId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void aliPay(String orderId);

        public abstract void weChatPay(String orderId);
    }
}
