/*
 * Declares the MVP types for adding a growth record for a patient.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilGrowAddContract {

    /**
     * Declares nothing, so the View gets no result through this contract after a submit.
     */
    interface View extends BaseView {}

    interface Model extends BaseModel {
        /**
         * parentId, record and recordDate are Strings, so these signatures enforce no numeric range.
         */
        void submitGrowupRecord(String patientId, String parentId, String record, String recordDate);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes patientId before parentId, the reverse of UtilDiaryAddContract's createBigEvent.
         */
        public abstract void submitGrowupRecord(String patientId, String parentId, String record, String recordDate);
    }
}
