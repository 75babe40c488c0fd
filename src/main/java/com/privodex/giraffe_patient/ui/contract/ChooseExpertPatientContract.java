/*
 * Defines the contract for picking the patient child. The Model takes a ChildListResultBean and
 * returns a ChooseExpertPatientBean, and the View shows the list. The Presenter loads the list
 * from one string argument, adds a child and returns one ChildBean by list position. Its use runs
 * between init and onDestory.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.ChooseExpertPatientBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface ChooseExpertPatientContract {
    interface View extends BaseView {
        void setChildList(ChildListResultBean result);
    }

    interface Model extends BaseModel {
        void setChildList(ChildListResultBean result);

        ChooseExpertPatientBean getBean();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void init();

        public abstract void addChildData(ChildListResultBean.ChildBean bean);

        public abstract ChildListResultBean.ChildBean getChildDetail(int position);

        public abstract void getChildList(String ctx);

        public abstract void onDestory();
    }
}
