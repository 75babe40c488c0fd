/*
 * Declares the MVP types for a milk record list keyed by child id.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.AllMilkResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilFeedMilkListContract {

    interface View extends BaseView {
        void updateView(AllMilkResBean allMilkResBeans);
    }

    interface Model extends BaseModel {
        /**
         * Shares its name with UtilFeedListContract's getFeedRecord, but here the View receives an
         * AllMilkResBean.
         */
        void getFeedRecord(String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getFeedRecord(String childId);
    }
}
