/*
 * Declares the MVP types for listing diary events by child id.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.DiaryListResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface UtilDiaryListContract {

    interface View extends BaseView {
        void updateView(DiaryListResBean diaryListResBeans);
    }

    interface Model extends BaseModel {
        /**
         * The single DiaryListResBean given to View.updateView is the only result type for this
         * list.
         */
        void getBigEvent(String childId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBigEvent(String childId);
    }
}
