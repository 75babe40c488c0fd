/*
 * Defines the contract for a child profile screen. The Model loads a child's info by parent id and
 * child id and changes the avatar. The View shows the ChildInfoBean and hides its progress. The
 * Presenter repeats both calls and adds netDeleteChild, which has no Model counterpart.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

public interface ChildProfileNewContract {
    interface Model extends BaseModel {

        void getChildInfoById(String parentId,String childId);

        void changeAvatar(String userId, File icon);

    }

    interface View extends BaseView {
        void updateView(GetChildInfoResultBean.ChildInfoBean bean);

        void hideProgress();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getChildInfoById(String parentId,String childId);

        public abstract  void changeAvatar(String userId, File icon);

        public abstract void netDeleteChild(String id);
    }
}
