/*
 * Defines the contract for changing a patient's password from the old one to a new one. The View
 * adds nothing to BaseView, and the Presenter repeats the single Model call.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface ChangePwdContract {
    interface View extends BaseView { }

    interface Model extends BaseModel {
        void changePassword(String patientId, String passwordOld, String password);
    }
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void changePassword(String patientId, String passwordOld, String password);
    }
}
