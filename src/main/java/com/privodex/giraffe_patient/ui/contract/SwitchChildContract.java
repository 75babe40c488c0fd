/*
 * Declares the MVP types for switching between a parent's children. Model and Presenter share the
 * same four calls: listing children by parent id, recording a child login, creating a session and
 * deleting a child. The View shows the child list and the parent, saves child data and opens a
 * dialog for one child.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface SwitchChildContract {

    interface View extends BaseView {
        void updateView(List<ChildListResultBean.ChildBean> childBeans);

        void updateParent(ChildListResultBean.ParentBean parent);

        /**
         * Takes no arguments, so the View must already hold the child data it saves.
         */
        void saveChildMsg();

        /**
         * Takes a whole ChildBean rather than an id, so the dialog has that child's full bean
         * available.
         */
        void showDialog(ChildListResultBean.ChildBean childBean);
    }

    interface Model extends BaseModel {
        void getChildRenByParentId(String parentId);

        /**
         * parentId comes first here, as in getChildInfoById in SelectChildLoginContract.
         */
        void recordChildLogin(String parentId, String childId);

        void createSession(String userId, String tabletCode, String jpushTag, String role);

        /**
         * Takes only the childId, unlike recordChildLogin, which also needs the parentId.
         */
        void deleteChild(String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getChildRenByParentId(String parentId);

        public abstract void recordChildLogin(String parentId, String childId);

        /**
         * Same argument order as SelectChildLoginContract's and SplashContract's createSession,
         * with jpushTag third.
         */
        public abstract void createSession(String userId, String tabletCode, String jpushTag, String role);

        public abstract void deleteChild(String childId);
    }
}
