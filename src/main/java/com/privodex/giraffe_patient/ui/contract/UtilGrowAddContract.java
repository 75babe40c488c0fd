package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilGrowAddContract {

    interface View extends BaseView {}

    interface Model extends BaseModel {
        /**
         * Height, weight and childTime are Strings, so these signatures enforce no numeric range.
         */
        void submitGrowupRecord(String childId, String height, String weight, String childTime);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void submitGrowupRecord(String childId, String height, String weight, String childTime);
    }
}
