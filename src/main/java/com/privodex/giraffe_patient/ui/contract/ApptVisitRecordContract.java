/*
 * Defines the contract for loading one appointment's detail by id. The View receives the detail as
 * a ReferralDetailBean, can hide its progress and can be sent to a waiting screen with an id. The
 * Presenter repeats the single Model call.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.ReferralDetailBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface ApptVisitRecordContract {
    interface View extends BaseView {
        void hideProgress();

        void updateView(ReferralDetailBean bean);

        void gotoWaiting(String id);
    }

    interface Model extends BaseModel {
        void getPatientApptDetailById(String apptId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getPatientApptDetailById(String apptId);
    }
}
