/*
 * Sets the roles for password login. The view supplies the phone number through getPhoneNum, and
 * the model logs a patient in, creates a session, checks a phone number and records a child login.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface PwdLoginContract {

    interface View extends BaseView {

        String getPhoneNum();
    }


    interface Model extends BaseModel {


        /**
         * Takes a code as well as the phone and password.
         */
        void patientLogin(String phone, String password, String code);

        void createSession(String userId, String tabletCode, String jpushTag, String role);

        void checkPhoneForPassword(String phoneNo);//检测手机号是否注册

        void recordChildLogin(String parentId, String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void patientLogin(String phone, String password, String code);

        public abstract void createSession(String userId, String tabletCode, String jpushTag, String role);

        public abstract void checkPhoneForPassword(String phoneNo);

        public abstract void recordChildLogin(String parentId, String childId);

        /**
         * Returns a boolean and, unlike the other presenter methods, has no model counterpart.
         */
        public abstract boolean checkPhone(String phoneNo);
    }
}
