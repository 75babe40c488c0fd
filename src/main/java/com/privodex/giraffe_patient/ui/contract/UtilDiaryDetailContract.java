/*
 * Declares the MVP types for one diary event: the Model and Presenter read or delete it by
 * eventId, and the View receives a OneDiaryResBean.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.OneDiaryResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilDiaryDetailContract {

    interface View extends BaseView {
        void updateView(OneDiaryResBean oneDiaryResBean);
    }

    interface Model extends BaseModel {
        void getOneBigEvent(String eventId);

        /**
         * Uses the same eventId as getOneBigEvent, so a screen that can show an event also has the
         * id it needs to delete it.
         */
        void deleteBigEvent(String eventId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOneBigEvent(String eventId);

        public abstract void deleteBigEvent(String eventId);
    }
}
