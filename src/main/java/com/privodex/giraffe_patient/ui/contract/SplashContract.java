package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface SplashContract {

    interface View extends BaseView {}

    interface Model extends BaseModel {
        void recordChildLogin(String childId, String parentId);

        void patientAutoLogin(String telephone, String password);

        /**
         * Argument order differs from createSession in the child contracts, which take passwd
         * third and peripheralId last; here token is third and devicetoken last.
         */
        void createSession(String userId, String numberType, String token, String devicetoken);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void recordChildLogin(String childId, String parentId);

        public abstract void patientAutoLogin(String telephone, String password);

        public abstract void createSession(String userId, String numberType, String token, String devicetoken);
    }
}
