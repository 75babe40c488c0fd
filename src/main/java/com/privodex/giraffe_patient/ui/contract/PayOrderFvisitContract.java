/*
 * Sets the roles for paying for a fvisit order. The model and the presenter both load a doctor
 * profile, fetch pictures by fvisit id and type, and request an order. The view shows the profile
 * and the prescription and medicine pictures.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface PayOrderFvisitContract {

    interface View extends BaseView {

        void updateDoctorProfile(DoctorProfileResult res);

        void updatePrescriptionPic(GetPicResBean res);
        void updateMedicinePic(GetPicResBean res);

    }

    interface Model extends BaseModel {

        void getDoctorProfileById(String doctorId);

        /**
         * Same signature as getFvisitPicByType in FvisitOrderDetailContract.
         */
        void getFvisitPicByType(String fvisitId, String type);

        /**
         * Six string arguments in a fixed order; the call returns nothing.
         */
        void getOrderForVisit(String parentId, String patientId, String doctorId, String fvisitId, String notifyPhone, String notifyName);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getDoctorProfileById(String doctorId);
        public abstract void getFvisitPicByType(String fvisitId, String type);

        /**
         * Same six parameters, in the same order, as the model's getOrderForVisit.
         */
        public abstract void getOrderForVisit(String parentId, String patientId, String doctorId, String fvisitId, String notifyPhone, String notifyName);
    }
}
