/*
 * Defines the view, model and presenter roles for a doctor profile screen: the presenter, bound to
 * this View and Model through BasePresenter, issues the two requests and passes a
 * DoctorProfileResult to updateProfile.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface DoctorProfileNewContract {


    interface View extends BaseView {

        void updateProfile(DoctorProfileResult result);


    }


    interface Model extends BaseModel {

        void getDoctorProfileById(String doctorId);

        void createVisitNew(String patientId, String doctorId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getDoctorProfileById(String doctorId);

        public abstract void createVisitNew(String patientId, String doctorId);


    }
}
