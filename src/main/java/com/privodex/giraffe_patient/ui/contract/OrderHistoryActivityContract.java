/*
 * Sets the roles for an order history screen. The presenter loads orders by user id and requests
 * refunds, and the view shows order lists, a refund dialog and an order-change dialog.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.OrderListResultBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface OrderHistoryActivityContract {

    interface View extends BaseView {

        /**
         * These two boolean getters are the only view methods that return values.
         */
        boolean isOrderChange();

        boolean isRefresh();

        /**
         * updateData and setupViewPager both take the same OrderBean list type.
         */
        void updateData(List<OrderListResultBean.OrderBean> orderList);

        void showRefundsDialog(String orderId);

        void setupViewPager(List<OrderListResultBean.OrderBean> orderList);

        void showOrderChangeDialog(String orderId);

    }


    interface Model extends BaseModel {

        void getOrderListById(String userId);

        /**
         * Takes a type, unlike orderRefund in PayOrderApptContract, which takes only the id
         * and a status.
         */
        void orderRefund(String orderId, String type, String status);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void orderRefund(String orderId, String type, String status);

        public abstract void getOrderListById(String userId);
    }
}
