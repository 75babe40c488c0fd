/*
 * Sets the roles for a hospital detail screen: the presenter requests a hospital by id, and the
 * view receives the full HospitalDetailResBean through updateView.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.demobean.HospitalDetailResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface HospitalDetailContract {


    interface View extends BaseView {

        void updateView(HospitalDetailResBean interfaceRes);
    }


    interface Model extends BaseModel {

        void getHospitalDetailById(String hospitalId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getHospitalDetailById(String hospitalId);
    }
}
