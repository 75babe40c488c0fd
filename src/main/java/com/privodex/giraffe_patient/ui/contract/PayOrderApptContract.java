/*
 * Sets the roles for booking and paying for an appointment. The model loads a doctor profile and
 * pictures, checks and changes orders, cancels, refunds and submits an appointment time. The view
 * reacts with refresh, success, no-time and refund callbacks and shows prescription and medicine
 * pictures. Each model method has a presenter method with the same name and parameters.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface PayOrderApptContract {

    interface View extends BaseView {

        void goToRefunds();

        void apptHasNoTime();

        void CreateOrderSuccess();

        void needRefresh();

        void updateDoctorProfile(DoctorProfileResult res);

        void disMissLoading();

        /**
         * Same method name and argument as in the view of OrderHistoryActivityContract.
         */
        void showOrderChangeDialog(String orderId);

        void submitSuccess(String orderId);

        /**
         * updatePrescriptionPic and updateMedicinePic take the same GetPicResBean type, so the
         * caller decides which slot a result fills.
         */
        void updatePrescriptionPic(GetPicResBean res);

        void updateMedicinePic(GetPicResBean res);
    }


    interface Model extends BaseModel {

        void getDoctorProfileById(String doctorId);

        void getApptPicByType(String attrId, String type);

        void checkOrderByCode(String code);

        /**
         * Takes two order ids: orderId and orderIdPass.
         */
        void changeOrder(String orderId, String orderIdPass);

        void cancelOrder(String orderId);

        void checkOrderRefund(String orderId);

        void orderRefund(String orderId, String status);

        /**
         * Eight string arguments, passed by position.
         */
        void patientSubmitApptTimeNew(String parentId, String doctorId, String patientId, String doctorTimeId, String phone, String name, String attrId, String remark);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getDoctorProfileById(String doctorId);

        public abstract void getApptPicByType(String attrId, String type);

        public abstract void patientSubmitApptTimeNew(String parentId, String doctorId, String patientId, String doctorTimeId, String phone, String name, String attrId, String remark);

        public abstract void checkOrderByCode(String code);

        public abstract void changeOrder(String orderId, String orderIdPass);

        public abstract void cancelOrder(String orderId);

        public abstract void checkOrderRefund(String orderId);

        public abstract void orderRefund(String orderId, String status);
    }
}
