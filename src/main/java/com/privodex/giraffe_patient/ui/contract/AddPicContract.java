package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

/**
 * MVP contract for attaching an appointment picture.
 */
public interface AddPicContract {
    interface View extends BaseView {
        void hideProgress();
    }

    interface Model extends BaseModel {
        /**
         * Updates an existing picture identified by imgId. submitAttrPicWithRemark takes a picType
         * instead.
         */
        void updateApptAttrPic(String imgId, String ctx, File imgData, String apptId);

        void submitAttrPicWithRemark(File imgData, String picType, String ctx, String apptId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void updateApptAttrPic(String imgId, String ctx, File imgData, String apptId);

        public abstract void submitAttrPicWithRemark(File imgData, String picType, String ctx, String apptId);

    }
}
