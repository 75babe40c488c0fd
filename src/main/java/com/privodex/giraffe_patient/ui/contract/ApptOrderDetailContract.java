/*
 * Defines the contract for an order detail screen. The Model fetches the order, checks for and
 * performs a refund, cancels the order, and loads pictures by type. The View receives the order,
 * the prescription and medicine pictures and the dialog messages, and can move to a list or add
 * screen. The Presenter mirrors the five Model calls and adds netGetListData, which has no Model
 * counterpart.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.privodex.giraffe_patient.bean.demobean.OrderDetailResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface ApptOrderDetailContract {
    interface View extends BaseView {
        void updateOrder(OrderDetailResBean.OrderBean order);

        /**
         * The View answers this as a query, so the state that decides it is kept in the View.
         */
        boolean isClickRefund();

        void toAddActivity();

        void updatePrescriptionPic(GetPicResBean bean);

        void updateMedicinePic(GetPicResBean bean);

        void toListActivity();

        void showOrderChangeDialog(String message);

        void showRefundsDialog(String message);
    }

    interface Model extends BaseModel {
        void getOrderDetail(String id);

        void checkOrderRefund(String id);

        void getApptPicByType(String attrId, String type);

        void orderRefund(String orderId, String type, String status);

        void cancelOrder(String id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOrderDetail(String id);

        public abstract void checkOrderRefund(String id);

        public abstract void getApptPicByType(String attrId, String type);

        public abstract void orderRefund(String orderId, String type, String status);

        public abstract void cancelOrder(String id);

        public abstract void netGetListData();
    }
}
