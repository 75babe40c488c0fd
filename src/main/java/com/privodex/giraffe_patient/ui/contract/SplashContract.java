/*
 * Declares the MVP types for the splash screen. Its Model and Presenter list the same three calls:
 * recording a child login, an automatic patient login with a key and a code, and creating a
 * session.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface SplashContract {

    /**
     * Adds nothing to BaseView, so the splash View exposes no screen updates through this
     * contract.
     */
    interface View extends BaseView {}

    interface Model extends BaseModel {
        void recordChildLogin(String parentId, String childId);

        /**
         * Both arguments are Strings; autoLoginKey comes before code, and the compiler cannot tell
         * them apart.
         */
        void patientAutoLogin(String autoLoginKey, String code);

        /**
         * Argument order is the same as createSession in the child contracts: jpushTag third and
         * role last.
         */
        void createSession(String userId, String tabletCode, String jpushTag, String role);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void recordChildLogin(String parentId, String childId);

        public abstract void patientAutoLogin(String autoLoginKey, String code);

        public abstract void createSession(String userId, String tabletCode, String jpushTag, String role);
    }
}
