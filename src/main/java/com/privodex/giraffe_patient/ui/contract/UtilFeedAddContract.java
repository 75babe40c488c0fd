package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilFeedAddContract {

    /**
     * Declares no methods, so results cannot be reported back through this contract beyond
     * BaseView.
     */
    interface View extends BaseView {

    }

    interface Model extends BaseModel {
        void babyAwake(String childId, String sleepTime);

        /**
         * Every value, times included, is passed as a String.
         */
        void submitFeedRecord(String childId, String feedType, String feedValue,
                              String feedTime, String babyTime);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void babyAwake(String childId, String sleepTime);

        public abstract void submitFeedRecord(String childId, String feedType, String feedValue, String feedTime, String babyTime);
    }
}
