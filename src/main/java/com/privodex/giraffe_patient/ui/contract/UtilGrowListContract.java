package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.UtilGrowListResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface UtilGrowListContract {

    interface View extends BaseView {
        void updateGrowList(List<UtilGrowListResBean.GrowBean> growBeans);
    }

    interface Model extends BaseModel {
        /**
         * Adds a String sort to the patient id; the View then receives a plain GrowBean list.
         */
        void getGrowupRecord(String patientId, String sort);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getGrowupRecord(String patientId, String sort);
    }
}
