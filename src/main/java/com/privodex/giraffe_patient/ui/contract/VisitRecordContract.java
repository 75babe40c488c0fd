/*
 * Declares the MVP types for showing one visit's details, looked up by visitId.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.VisitDetailBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface VisitRecordContract {

    interface View extends BaseView {
        void updateView(VisitDetailBean visitDetailBean);
    }

    interface Model extends BaseModel {
        /**
         * Returns nothing, so the VisitDetailBean given to View.updateView is not this call's
         * return value.
         */
        void getVisitDetailById(String visitId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVisitDetailById(String visitId);
    }
}
