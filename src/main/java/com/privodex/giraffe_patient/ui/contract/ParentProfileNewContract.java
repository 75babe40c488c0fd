/*
 * Sets the roles for a parent profile editor. The model loads parent info, uploads a new avatar
 * File and saves edited fields, and the view shows a ParentInfoBean.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.GetParentInfoResultBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

public interface ParentProfileNewContract {

    interface View extends BaseView {

        void updateView(GetParentInfoResultBean.ParentInfoBean bean);


        /**
         * Declared on the View type that BasePresenter is bound to, alongside hideProgress; both
         * take no arguments.
         */
        void saveData();


        void hideProgress();
    }


    interface Model extends BaseModel {

        void getParentInfoById(String parentId);

        void changeAvatar(String parentId, File file);

        /**
         * All seven fields are strings, including birthday and sex.
         */
        void editParentInfo(String parentId, String sex, String birthday, String name, String idCard, String address, String email);
    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void getParentInfoById(String parentId);

        public abstract void changeAvatar(String parentId, File file);

        /**
         * Same seven parameters, in the same order, as the model's editParentInfo.
         */
        public abstract void editParentInfo(String parentId, String sex, String birthday, String name, String idCard, String address, String email);
    }
}
