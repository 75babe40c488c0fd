package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

/**
 * MVP contract for binding a child.
 */
public interface BindChildContract {
    interface View extends BaseView {
        boolean isFromRegister();

    }

    interface Model extends BaseModel {

        void sendCheckMsg(String mobile);

        void bindChild(String checkCode, String arg1, String name, String idCard, String userId);

        void parentRegisterFinish(String userId);

        void createSession(String ctx, String doctorId, String userId, String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Phone validation exists only on the presenter and returns synchronously. The Model has
         * no counterpart.
         */
        public abstract boolean checkPhone(String str1);

        public abstract void sendCheckMsg(String mobile);

        public abstract void bindChild(String checkCode, String arg1, String name, String idCard, String userId);

        public abstract void parentRegisterFinish(String userId);

        public abstract void createSession(String ctx, String doctorId, String userId, String childId);
    }
}
