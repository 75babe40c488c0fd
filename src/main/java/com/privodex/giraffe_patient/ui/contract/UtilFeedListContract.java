/*
 * Declares the MVP types for a feeding record list. The Model has two calls keyed by the same
 * childId, and the View receives one GetAllFeedRecordResBean.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.GetAllFeedRecordResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilFeedListContract {

    interface View extends BaseView {
        void updateView(GetAllFeedRecordResBean allFeedRecord);
    }

    interface Model extends BaseModel {
        /**
         * Both Model calls take only a childId, so which one the Presenter uses decides what data
         * is requested.
         */
        void getFeedRecord(String childId);

        void getAllFeedRecord(String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getFeedRecord(String childId);

        public abstract void getAllFeedRecord(String childId);
    }
}
