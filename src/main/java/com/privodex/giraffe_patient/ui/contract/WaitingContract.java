/*
 * Declares the MVP types for a waiting room. The Model leaves the room by appointment id, reads a
 * doctor profile, checks whether a doctor is online and accepts a doctor with a room and visit id.
 * The View shows a profile, shows a message dialog and records whether a doctor is present.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface WaitingContract {

    interface View extends BaseView {
        void updateProfile(DoctorProfileResult doctorProfileResult);
        void showDialog(String message);
        /**
         * A single boolean flag; the View gets no doctor details with it, only the
         * DoctorProfileResult in updateProfile carries those.
         */
        void setHasDoctor(boolean hasDoctor);
    }

    interface Model extends BaseModel {
        void patientOutWaitingRoom(String apptId);

        void getDoctorProfileById(String doctorId);
        /**
         * Needs both roomId and visitId; every other call here takes a single id.
         */
        void acceptDoctor(String roomId, String visitId);
        /**
         * Takes the same doctorId String as getDoctorProfileById.
         */
        void checkDoctorOnLine(String doctorId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void patientOutWaitingRoom(String apptId);
        public abstract void checkDoctorOnLine(String doctorId);
        public abstract void getDoctorProfileById(String doctorId);
    }
}
