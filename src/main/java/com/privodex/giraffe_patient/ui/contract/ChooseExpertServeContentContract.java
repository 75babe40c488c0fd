/*
 * Defines the contract for choosing service content from a doctor's buckets. Through setters, the
 * Model receives the bucket list, the selected position, a spec id, the doctor, and the current
 * bucket detail and content, and it returns them as a ChooseExpertServeContentBean. The Presenter
 * is set up from a Bundle, loads the buckets for a spec id, and loads bucket content through two
 * overloads: one with no argument and one that takes a position. selectBucketPosition is declared
 * on both the Presenter and the Model.
 */
package com.privodex.giraffe_patient.ui.contract;

import android.os.Bundle;

import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface ChooseExpertServeContentContract {
    interface View extends BaseView {
        void setBucket(List<ChooseExpertServeContentBean.BucketContent> buckets);

        void setDoctorDetail(SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail doctorDetail);

        void setBucketDetail(ChooseExpertServeContentBean.BucketDetail detail);

        void setBucketContent(ChooseExpertServeContentBean.BucketContent content);
    }

    interface Model extends BaseModel {
        void setBucket(List<ChooseExpertServeContentBean.BucketContent> list);

        void setBucketDetail(ChooseExpertServeContentBean.BucketDetail bucketDetail);

        void setBucketContent(ChooseExpertServeContentBean.BucketContent content);

        void selectBucketPosition(int position);

        void setSpecId(String sepcId);

        void setDoctorDetail(SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail doctor);

        ChooseExpertServeContentBean getBean();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void init(Bundle bundle);

        public abstract void getBucket(String spec_id);

        public abstract void getBucketContent();

        public abstract void getBucketContent(int position);

        public abstract void selectBucketPosition(int position);

        public abstract void startRequest();

        public abstract void onDestory();
    }
}
