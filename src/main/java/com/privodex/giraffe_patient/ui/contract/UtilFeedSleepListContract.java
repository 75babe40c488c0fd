/*
 * Declares the MVP types for a sleep record list keyed by child id.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.AllSleepResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilFeedSleepListContract {

    interface View extends BaseView {
        void updateView(AllSleepResBean allSleepResBeans);
    }

    interface Model extends BaseModel {
        /**
         * Model and Presenter declare the same single call, and the View receives an
         * AllSleepResBean.
         */
        void getSleepRecord(String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getSleepRecord(String childId);
    }
}
