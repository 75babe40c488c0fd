/*
 * Sets the roles for a password-reset screen. The view declares no methods of its own, so only
 * BaseView members can report the outcome of updatePassword.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface ForgetPwdContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {


        void updatePassword(String userId, String password);


    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void updatePassword(String userId, String password);
    }
}
