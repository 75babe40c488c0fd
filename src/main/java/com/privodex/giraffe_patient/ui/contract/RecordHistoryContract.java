/*
 * Declares the MVP types for showing one medical record looked up by a patient id.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.MedicalRecordBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface RecordHistoryContract {

    interface View extends BaseView {
        void updateView(MedicalRecordBean medicalRecordBean);
    }

    interface Model  extends BaseModel {
        /**
         * Returns nothing, so the MedicalRecordBean given to View.updateView cannot be this call's
         * return value.
         */
        void getMedicalRecordById(String patientId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMedicalRecordById(String patientId);
    }
}
