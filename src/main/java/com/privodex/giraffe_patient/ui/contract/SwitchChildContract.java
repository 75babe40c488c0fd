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

        void saveChildMsg();

        void showDialog(ChildListResultBean.ChildBean childBean);
    }

    interface Model extends BaseModel {
        void getChildRenByParentId(String parentId);

        /**
         * childId comes first here, the reverse of getChildInfoById in SelectChildLoginContract.
         */
        void recordChildLogin(String childId, String parentId);

        void createSession(String userId, String passwd, String devicetoken, String peripheralId);

        /**
         * Takes only the child id; no parent id is passed.
         */
        void deleteChild(String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getChildRenByParentId(String parentId);

        public abstract void recordChildLogin(String childId, String parentId);

        /**
         * Same argument order as SelectChildLoginContract's createSession, but unlike
         * SplashContract's, devicetoken comes third here.
         */
        public abstract void createSession(String userId, String passwd, String devicetoken, String peripheralId);

        public abstract void deleteChild(String childId);
    }
}
