/*
 * Defines the contract for a follow-up visit conversation. The Model loads a visit by id and
 * submits a text for it. The View receives the loaded FvisitBean and supplies the current visit
 * id. The Presenter repeats both Model calls.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.FvisitDetailNewResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface ChatDetailContract {
    interface Model extends BaseModel {
        void getFvisitDetailByIdNew(String id);

        void submitVisit(String id, String text);
    }

    interface View extends BaseView {
        void updateFvisit(FvisitDetailNewResBean.FvisitBean bean);

        String getFvisitId();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getFvisitDetailByIdNew(String id);

        public abstract void submitVisit(String id, String text);

    }
}
