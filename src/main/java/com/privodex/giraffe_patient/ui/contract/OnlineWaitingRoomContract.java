/*
 * Sets the roles for an online waiting room. The model joins or leaves a queue, loads a doctor
 * profile, the doctor count, symptoms and queue info, and accepts a doctor. The view shows the
 * profile, the symptom list and the doctor status, and moves on to video. Every model method has a
 * presenter method with the same name and parameters.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.demobean.SymptomResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface OnlineWaitingRoomContract {


    interface View extends BaseView {

        void updateProfile(DoctorProfileResult res);
        /**
         * Takes items of the second symptom level, which is nested inside SymptomLevel1Bean.
         */
        void updateSymptomList(List<SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> symptomList);
        void updateDoctorStatus(boolean isOnline);
        void goToVideo();
    }


    interface Model extends BaseModel {

        void outQueue(String patienId);
        void patientInQueue(String patientId,String specialtyId);
        void getDoctorProfileById(String id);
        void getDoctorNum();
        void getSymptomByType(String type);
        void getQueueInfoByType(String type);

        /**
         * Takes the room id, the visit id and checkSymptom, all as strings.
         */
        void pubAcceptDoctor(String roomId, String visitId, String checkSymptom);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void outQueue(String patienId);
        public abstract void patientInQueue(String patientId,String specialtyId);
        public abstract void getDoctorProfileById(String id);
        public abstract void getDoctorNum();
        public abstract void getSymptomByType(String type);
        public abstract void getQueueInfoByType(String type);

        public abstract void pubAcceptDoctor(String roomId, String visitId, String checkSymptom);
    }
}
