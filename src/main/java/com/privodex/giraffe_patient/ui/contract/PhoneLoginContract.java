package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

/**
 * Contract for logging in with a phone code; the View declares no methods beyond BaseView.
 */
public interface PhoneLoginContract {

    interface View extends BaseView {

    }


    interface Model extends BaseModel {

        void sendMessage(String phoneNo);
        void appLoginCheckCode(String phoneNo, String verifyCode);


        void createSession(String phone, String verifyCode, String terminal, String clientId);

        void recordChildLogin(String telephone, String id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void sendMessage(String phoneNo);

        public abstract void appLoginCheckCode(String phone, String verifyCode);

        public abstract void createSession(String phone, String verifyCode, String deviceType, String clientId);

        public abstract void recordChildLogin(String telephone, String id);

        /**
         * The only presenter call here that returns a value, and it has no Model counterpart.
         */
        public abstract boolean checkPhone(String phone);
    }
}
