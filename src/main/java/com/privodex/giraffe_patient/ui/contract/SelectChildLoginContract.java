/*
 * Declares the MVP types for choosing a child when logging in. The Presenter mirrors each of the
 * Model's four calls: listing children by parent id, reading one child's info, recording the child
 * login and creating a session. The View shows the child list and the parent and reports which
 * child was clicked.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface SelectChildLoginContract {

    interface View extends BaseView {
        void updateView(List<ChildListResultBean.ChildBean> childBeans);

        void updateParent(ChildListResultBean.ParentBean parent);

        /**
         * Returns the clicked child's id as a String, which lets the Presenter obtain the childId
         * for the two-id calls below from the View.
         */
        String getClickChildId();
    }

    interface Model extends BaseModel {
        void getChildRenByParentId(String parentId);

        /**
         * Takes parentId then childId; recordChildLogin takes the same two ids in the same
         * order.
         */
        void getChildInfoById(String parentId, String childId);

        void recordChildLogin(String parentId, String childId);

        /**
         * All four parameters are Strings, so the compiler cannot catch swapped arguments; callers
         * must keep this exact order.
         */
        void createSession(String userId, String tabletCode, String jpushTag, String role);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getChildRenByParentId(String parentId);

        public abstract void getChildInfoById(String parentId, String childId);

        public abstract void recordChildLogin(String parentId, String childId);

        public abstract void createSession(String userId, String tabletCode, String jpushTag, String role);
    }
}
