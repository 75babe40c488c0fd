/*
 * Declares the same members as Question4FragmentContract, with its own View, Model and Presenter
 * types. The Presenter puts an int from ahead of the Model's file, id, patientId, type and method,
 * and View.uploadPic takes an int.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.io.File;

public interface Question5FragmentContract {

    interface View extends BaseView {
        void uploadPic(int from);
    }

    interface Model extends BaseModel {
        void uploadAttrPicByType(File file, String id, String patientId, String type, String method);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void uploadAttrPicByType(int from, File file, String id, String patientId, String type, String method);
    }
}
