package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilGrowEditContract {

    interface View extends BaseView {}

    interface Model extends BaseModel {
        void deleteGrowupRecord(String gid);

        /**
         * Only height and weight can change; the child and time of the record are not passed.
         */
        void updateGrowupRecord(String gid, String height, String weight);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void deleteGrowupRecord(String gid);

        public abstract void updateGrowupRecord(String gid, String height, String weight);
    }
}
