/*
 * Sets the roles for phone login. The model sends a message to a phone number, checks the
 * verification code, creates a session and records a child login.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface PhoneLoginContract {

    interface View extends BaseView {

    }


    interface Model extends BaseModel {

        void sendMessage(String phoneNo);
        void appLoginCheckCode(String phoneNo, String verifyCode);


        void createSession(String userId, String tabletCode, String jpushTag, String role);

        void recordChildLogin(String parentId, String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void sendMessage(String phoneNo);

        /**
         * The parameter is named phone here but phoneNo in the model.
         */
        public abstract void appLoginCheckCode(String phone, String verifyCode);

        public abstract void createSession(String userId, String tabletCode, String jpushTag, String role);

        public abstract void recordChildLogin(String parentId, String childId);

        /**
         * The only presenter method with no model counterpart, and the only one that returns a
         * value.
         */
        public abstract boolean checkPhone(String phone);
    }
}
