package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

/**
 * Contract for booking and paying for an appointment; the presenter is typed on exactly this View
 * and Model pair.
 */
public interface PayOrderApptContract {

    interface View extends BaseView {

        void goToRefunds();

        void apptHasNoTime();

        void CreateOrderSuccess();

        void needRefresh();

        void updateDoctorProfile(DoctorProfileResult res);

        void disMissLoading();

        void showOrderChangeDialog(String orderId);

        void submitSuccess(String orderId);

        void updatePrescriptionPic(GetPicResBean res);

        void updateMedicinePic(GetPicResBean res);
    }


    interface Model extends BaseModel {

        void getDoctorProfileById(String doctorId);

        void getApptPicByType(String orderId, String type);

        void checkOrderByCode(String code);

        void changeOrder(String orderId, String workday);

        void cancelOrder(String orderId);

        void checkOrderRefund(String orderId);

        /**
         * Takes no refund type, unlike orderRefund in the order history contract.
         */
        void orderRefund(String orderId, String refundReason);

        /**
         * Eight string arguments, with the begin and end times as separate strings.
         */
        void patientSubmitApptTimeNew(String patientId, String doctorId, String apptBeginTime, String apptEndTime, String visitReason, String couponId, String visitType, String workday);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getDoctorProfileById(String doctorId);

        public abstract void getApptPicByType(String orderId, String type);

        /**
         * The seventh argument is named type here and visitType in the Model; only its position
         * links the two.
         */
        public abstract void patientSubmitApptTimeNew(String patientId, String doctorId, String apptBeginTime, String apptEndTime, String visitReason, String couponId, String type, String workday);

        public abstract void checkOrderByCode(String code);

        public abstract void changeOrder(String orderId, String workday);

        public abstract void cancelOrder(String orderId);

        public abstract void checkOrderRefund(String orderId);

        public abstract void orderRefund(String orderId, String refundReason);
    }
}
