/*
 * Defines the MVP contract for registering a child or loading a child's info, changing the avatar,
 * recording the child login, ending a user's online state and creating a session. The Presenter is
 * a BasePresenter bound to this View and Model, and it declares the same seven operations as the
 * Model with the same parameters. The View supplies the child type, the relation and whether the
 * flow started from registration, and it receives the avatar and progress callbacks. Model methods
 * return void, so no result comes back through the call itself.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

public interface AddChildMsgContract {
    interface View extends BaseView {
        int getChildType();

        String getRelation();

        boolean isFromRegister();

        void stopProgress();

        void uploadAvatar(String avatar);
    }

    interface Model extends BaseModel {

        void userOffline(String id, String role);

        void changeAvatar(String userId, File file);

        void childRegisterNew(String pid, String relation, String birthday, String sex, String name, String motherName, String idCard);

        void recordChildLogin(String parentId, String childId);

        void createSession(String userId, String tabletCode, String jpushTag, String role);

        void getChildInfoById(String parentId, String childId);

        void parentRegisterFinish(String id);


    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void userOffline(String id, String role);

        public abstract void changeAvatar(String userId, File file);

        public abstract void childRegisterNew(String pid, String relation, String birthday, String sex, String name, String motherName, String idCard);

        public abstract void recordChildLogin(String parentId, String childId);

        public abstract void createSession(String userId, String tabletCode, String jpushTag, String role);

        public abstract void getChildInfoById(String parentId, String childId);

        public abstract void parentRegisterFinish(String id);

    }
}
