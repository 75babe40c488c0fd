/*
 * Defines the contract for checking a mobile code, either for a password or for registration, and
 * for sending the registration message. The Presenter repeats the three Model calls and adds
 * checkPhone, a boolean check with no Model counterpart. The View exposes goToNext to move on.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface CheckPhoneCodeContract {
    interface View extends BaseView {
        void goToNext();
    }

    interface Model extends BaseModel {
        void checkCodeForPassword(String mobile, String code);

        void sendRegisterMessage(String mobile);

        void appRegisterCheckCode(String mobile, String code);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void checkCodeForPassword(String mobile, String code);

        public abstract boolean checkPhone(String mobile);

        public abstract void sendRegisterMessage(String mobile);

        public abstract void appRegisterCheckCode(String mobile, String code);
    }
}
