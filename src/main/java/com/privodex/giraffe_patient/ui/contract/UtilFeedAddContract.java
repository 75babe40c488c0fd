/*
 * Declares the MVP types for adding a feeding record or marking a baby awake.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilFeedAddContract {

    /**
     * Declares nothing, so this screen gets no updates through the contract.
     */
    interface View extends BaseView {

    }

    interface Model extends BaseModel {
        void babyAwake(String id, String endTime);

        /**
         * Five String parameters in this order: record, parentId, patientId, recordDate, type;
         * swapped arguments still compile.
         */
        void submitFeedRecord(String record, String parentId, String patientId,
                              String recordDate, String type);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void babyAwake(String id, String endTime);

        public abstract void submitFeedRecord(String record, String parentId, String patientId, String recordDate, String type);
    }
}
