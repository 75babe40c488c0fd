/*
 * Sets the roles for an order-detail screen. The model fetches an order, fetches its pictures by
 * type and cancels it, and the view shows the order, the prescription and medicine pictures, or
 * moves to another screen.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.privodex.giraffe_patient.bean.demobean.OrderDetailResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface FvisitOrderDetailContract {


    interface View extends BaseView {

        void updateOrder(OrderDetailResBean.OrderBean res);

        void updatePrescriptionPic(GetPicResBean res);

        void updateMedicinePic(GetPicResBean res);

        void toListActivity();

        void toAddActivity();
    }


    interface Model extends BaseModel {


        void getOrderDetail(String orderId);
        void getFvisitPicByType(String fvisitId,String type);
        void cancelOrder(String orderId);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getOrderDetail(String orderId);
        public abstract void getFvisitPicByType(String fvisitId,String type);
        public abstract void cancelOrder(String orderId);

        /**
         * Has no Model counterpart, unlike the other three presenter methods, and takes no
         * arguments.
         */
        public abstract void netGetListData();
    }
}
