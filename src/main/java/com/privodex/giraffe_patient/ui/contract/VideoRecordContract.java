/*
 * Declares the MVP types for a patient's appointment list. The Model loads appointments by patient
 * id and places the patient in a waiting room by appointment id. The View shows ApptListBean items
 * and goes to waiting with a doctor id.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.VideoRecordResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface VideoRecordContract {

    interface View extends BaseView {
        /**
         * Takes a plain list of ApptListBean items rather than the whole VideoRecordResBean.
         */
        void updateView(List<VideoRecordResBean.ApptListBean> data);

        /**
         * Takes a doctorId, while patientInWaitingRoom takes only the apptId.
         */
        void gotoWaiting(String doctorId);
    }

    interface Model extends BaseModel {
        void getAllApptByPatientId(String patientId);

        /**
         * WaitingContract declares patientOutWaitingRoom with the same apptId argument.
         */
        void patientInWaitingRoom(String apptId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAllApptByPatientId(String patientId);

        public abstract void patientInWaitingRoom(String apptId);
    }
}
