/*
 * Defines the contract for picking an expert doctor. The Model takes the doctor list, returns a
 * ChooseExpertDoctorBean and is asked for a hospital id. The View shows the list. The Presenter
 * loads the list and returns one SpecDiseaseDoctorDetail by list position.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.ChooseExpertDoctorBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface ChooseExpertDoctorContract {
    interface View extends BaseView {
        void setDoctorList(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> list);
    }

    interface Model extends BaseModel {
        void setDoctorList(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> detailList);

        ChooseExpertDoctorBean getBean();

        void getHospitalId(String spec_id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void init();

        public abstract void getDoctorList();

        public abstract SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail getDoctorDetail(int position);

        /**
         * This takes a single String, the same as the Model's getHospitalId, even though that
         * signature calls the argument spec_id.
         */
        public abstract void getHospitalId(String hospital_id);

        public abstract void onDestory();
    }
}
