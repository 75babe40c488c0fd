/*
 * Defines the contract for confirming an expert service from a chosen patient, doctor and service
 * content. The Model takes each of the three through setters and returns a ChooseExpertAffirmBean
 * from getBean, and the View has matching setters. The Presenter takes the launching Intent
 * through getIntentData and requests the bucket order. Its use runs between init and onDestory.
 */
package com.privodex.giraffe_patient.ui.contract;

import android.content.Intent;

import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.ChooseExpertAffirmBean;
import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface ChooseExpertAffirmContract {
    interface View extends BaseView {
        void setPatientData(ChildListResultBean.ChildBean childBean);

        void setDoctorData(SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail detail);

        void setServeData(ChooseExpertServeContentBean.BucketContent serveData);

        void startServe();
    }

    interface Model extends BaseModel {
        void setPatientData(ChildListResultBean.ChildBean bean);

        void setDoctorData(SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail doctorData);

        void setServeData(ChooseExpertServeContentBean.BucketContent serveData);

        ChooseExpertAffirmBean getBean();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void init();

        public abstract void getOrderForBucket();

        public abstract void getIntentData(Intent intent);

        public abstract void onDestory();
    }
}
