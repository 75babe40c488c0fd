/*
 * Declares the MVP types for a paged doctor search by keyword. The View has one method to set a
 * SpecDiseaseDoctorDetail list and one to add to it, and the Model holds a SearchDoctorBean.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.SearchDoctorBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface SearchDoctorContract {

    interface View extends BaseView {

        void setDoctorDatas(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> data);

        void addDoctorDatas(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> data);
    }

    interface Model extends BaseModel {
        SearchDoctorBean getBean();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void init();

        public abstract void netSearchDoctorList(String keyword);

        /**
         * getPageNumber returns an int and addPageNumber takes nothing, so the current page is
         * kept by the Presenter implementation itself, and isLastPage is answered from that same
         * Presenter state.
         */
        public abstract int getPageSize();

        public abstract int getPageNumber();

        public abstract void addPageNumber();

        public abstract boolean isLastPage();

        public abstract void onDestory();
    }
}
