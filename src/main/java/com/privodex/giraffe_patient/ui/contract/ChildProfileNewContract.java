package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

/**
 * MVP contract for the child profile screen.
 */
public interface ChildProfileNewContract {
    interface Model extends BaseModel {

        void getChildInfoById(String id,String ctx);

        void changeAvatar(String path, File icon);

    }

    interface View extends BaseView {
        void updateView(GetChildInfoResultBean.ChildInfoBean bean);

        void hideProgress();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getChildInfoById(String id,String ctx);

        public abstract  void changeAvatar(String path, File icon);

        /**
         * Presenter-only operation with no Model counterpart.
         */
        public abstract void netDeleteChild(String id);
    }
}
