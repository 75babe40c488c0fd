/*
 * Sets the roles for a password screen whose view adds nothing to BaseView. The presenter and
 * model each declare updatePassword with a userId and a password, as ForgetPwdContract does.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface PwdRegisterContract {

    interface View extends BaseView {

    }


    interface Model extends BaseModel {


        void updatePassword(String userId, String password);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void updatePassword(String userId, String password);

    }
}
