package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

/**
 * Contract for password login; the View supplies the phone number when asked.
 */
public interface PwdLoginContract {

    interface View extends BaseView {

        String getPhoneNum();
    }


    interface Model extends BaseModel {


        void patientLogin(String phoneNo, String password, String deviceType);

        void createSession(String phone, String verifyCode, String terminal, String clientId);

        void checkPhoneForPassword(String phoneNo);//检测手机号是否注册

        void recordChildLogin(String telephone, String id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void patientLogin(String phoneNo, String password, String deviceType);

        public abstract void createSession(String phone, String verifyCode, String deviceType, String clientId);

        public abstract void checkPhoneForPassword(String phoneNo);

        public abstract void recordChildLogin(String telephone, String id);

        /**
         * Returns a boolean and has no Model counterpart.
         */
        public abstract boolean checkPhone(String phoneNo);
    }
}
