package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface WaitingContract {

    interface View extends BaseView {
        void updateProfile(DoctorProfileResult doctorProfileResult);
        /**
         * Takes a message String, unlike showDialog in SwitchChildContract, which takes a
         * ChildBean.
         */
        void showDialog(String message);
        void setHasDoctor(boolean hasDoctor);
    }

    interface Model extends BaseModel {
        void patientOutWaitingRoom(String patientId);

        void getDoctorProfileById(String doctorId);
        /**
         * Needs both patientId and doctorId; every other call here takes a single id.
         */
        void acceptDoctor(String patientId, String doctorId);
        /**
         * Keyed by patientId, not doctorId.
         */
        void checkDoctorOnLine(String patientId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void patientOutWaitingRoom(String patientId);
        public abstract void checkDoctorOnLine(String patientId);
        public abstract void getDoctorProfileById(String doctorId);
    }
}
