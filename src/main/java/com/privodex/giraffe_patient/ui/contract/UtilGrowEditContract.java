package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilGrowEditContract {

    interface View extends BaseView {}

    interface Model extends BaseModel {
        void deleteGrowupRecord(String gid);

        /**
         * Only record and recordDate can change; the child of the record is not passed.
         */
        void updateGrowupRecord(String id, String record, String recordDate);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void deleteGrowupRecord(String gid);

        public abstract void updateGrowupRecord(String id, String record, String recordDate);
    }
}
