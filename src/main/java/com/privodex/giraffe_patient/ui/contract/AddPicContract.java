/*
 * Defines the contract for attaching a picture with a remark, either by updating an existing one
 * or by submitting a new one. The Presenter repeats both Model calls, and the View can only be
 * told to hide its progress.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

public interface AddPicContract {
    interface View extends BaseView {
        void hideProgress();
    }

    interface Model extends BaseModel {
        /**
         * Updates an existing picture identified by attrId. submitAttrPicWithRemark takes a fvisitId
         * instead.
         */
        void updateApptAttrPic(String attrId, String patientId, File imgData, String remark);

        void submitAttrPicWithRemark(File imgData, String fvisitId, String patientId, String remark);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void updateApptAttrPic(String attrId, String patientId, File imgData, String remark);

        /**
         * The argument order differs from updateApptAttrPic: the file comes first here but third
         * there.
         */
        public abstract void submitAttrPicWithRemark(File imgData, String fvisitId, String patientId, String remark);

    }
}
