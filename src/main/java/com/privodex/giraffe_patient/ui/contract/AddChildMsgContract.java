package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

/**
 * MVP contract for adding a child. The presenter reads child type, relation and registration
 * origin from the view.
 */
public interface AddChildMsgContract {
    interface View extends BaseView {
        int getChildType();

        String getRelation();

        boolean isFromRegister();

        void stopProgress();

        void uploadAvatar(String avatar);
    }

    /**
     * Every model call returns void, so no result comes back through this interface.
     */
    interface Model extends BaseModel {

        void userOffline(String doctorId, String userId);

        void changeAvatar(String avatar, File file);

        void childRegisterNew(String name, String gender, String birthday, String relation, String avatar, String idCard, String id);

        void recordChildLogin(String userId, String childId);

        void createSession(String ctx, String doctorId, String userId, String childId);

        void getChildInfoById(String id, String ctx);

        void parentRegisterFinish(String id);


    }

    /**
     * Declares the same seven operations as Model with identical signatures.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void userOffline(String doctorId, String userId);

        public abstract void changeAvatar(String avatar, File file);

        public abstract void childRegisterNew(String name, String gender, String birthday, String relation, String avatar, String idCard, String id);

        public abstract void recordChildLogin(String userId, String childId);

        public abstract void createSession(String ctx, String doctorId, String userId, String childId);

        public abstract void getChildInfoById(String id, String ctx);

        public abstract void parentRegisterFinish(String id);

    }
}
