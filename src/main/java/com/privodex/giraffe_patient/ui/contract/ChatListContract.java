/*
 * Defines the contract for loading the follow-up visits of a patient id and passing the resulting
 * FVisitBean list to the View. The Presenter repeats the single Model call.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.AllFvIsitResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface ChatListContract {


    interface View extends BaseView {
        void updateFvisits(List<AllFvIsitResBean.FVisitBean> allFvIsitResBeans);
    }

    interface Model extends BaseModel {
        void getAllFvisitByPatientId(String id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAllFvisitByPatientId(String id);
    }
}
