/*
 * Declares the MVP types for a stool record list keyed by child id.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.AllStoolResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilFeedStoolListContract {

    interface View extends BaseView {
        void updateView(AllStoolResBean allStoolResBeans);
    }

    interface Model extends BaseModel {
        /**
         * Model and Presenter declare the same single call, and the View receives an
         * AllStoolResBean.
         */
        void getSmellyRecord(String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getSmellyRecord(String childId);
    }
}
