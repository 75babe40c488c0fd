/*
 * Declares the MVP types for a vaccine list. The Model reads records by child id and marks one
 * vaccine finished; the View receives an AllVaccineResBean and can refresh status.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.AllVaccineResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilVaccineListContract {

    interface View extends BaseView {
        void updateView(AllVaccineResBean allVaccineResBeans);

        /**
         * Takes no arguments, so the View must already know which entry changed.
         */
        void updateStatus();
    }

    interface Model extends BaseModel {
        void getVaccineRecord(String childId);

        /**
         * Needs id and isFinish as well as the patientId.
         */
        void finishVaccine(String patientId, String id, String isFinish);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVaccineRecord(String childId);

        /**
         * isFinish is a String, not a boolean, so the type does not restrict which values are
         * accepted.
         */
        public abstract void finishVaccine(String patientId, String id, String isFinish);
    }
}
