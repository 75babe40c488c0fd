/*
 * Defines the contract for choosing an appointment time. The Model loads a doctor's profile, loads
 * that doctor's appointment times for one month, and calls createApptAttrTemp with an id. The View
 * receives the profile, the times and the year and month. The Presenter repeats the three Model
 * calls.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.DoctorApptTimeResultBean;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface ChooseTimeContract {
    interface View extends BaseView {
        void updateProfile(DoctorProfileResult result);

        void updateApptTime(DoctorApptTimeResultBean apptTimeResultBean);
        /**
         * Year and month are ints here, but the month query takes month as a String.
         */
        void updateYearAndMonth(int y,int m);
    }

    interface Model extends BaseModel {
        void getDoctorProfileById(String id);

        void getDoctorApptTimeByMonth(String doctorId, String month);

        void createApptAttrTemp(String id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getDoctorProfileById(String id);

        public abstract void getDoctorApptTimeByMonth(String doctorId, String month);

        public abstract void createApptAttrTemp(String id);
    }
}
