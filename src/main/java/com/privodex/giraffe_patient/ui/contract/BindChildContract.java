/*
 * Defines the contract for binding a child to a parent with a verification code. The Model sends
 * the check message, binds the child, finishes parent registration and creates a session. The
 * Presenter mirrors those four calls and adds checkPhone, which returns a boolean directly instead
 * of going through the Model. bindChild takes two child ids, childId and childIdNow, in that
 * order.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface BindChildContract {
    interface View extends BaseView {
        boolean isFromRegister();

    }

    interface Model extends BaseModel {

        void sendCheckMsg(String childId);

        void bindChild(String childId, String parentId, String code, String relation, String childIdNow);

        void parentRegisterFinish(String userId);

        void createSession(String userId, String tabletCode, String jpushTag, String role);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract boolean checkPhone(String phone);

        public abstract void sendCheckMsg(String childId);

        public abstract void bindChild(String childId, String parentId, String code, String relation, String childIdNow);

        public abstract void parentRegisterFinish(String userId);

        public abstract void createSession(String userId, String tabletCode, String jpushTag, String role);
    }
}
