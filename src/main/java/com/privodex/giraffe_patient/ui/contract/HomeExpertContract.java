/*
 * Sets the roles for a home screen built around special-disease groups, hospitals and articles.
 * The view exposes setters for a main list and a dialog list of HomeExpertSpecialDiseaseBean
 * items, the hospital name and detail, articles and match ids, and it supplies a location through
 * getLatLng. The model hands out a HomeExpertBean from getBean. The presenter adds navigation
 * checks, expert-bucket and doctor media actions, and builders for expandable child lists.
 */
package com.privodex.giraffe_patient.ui.contract;

import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.privodex.giraffe_patient.bean.HomeExpertBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.bean.SpecialDiseaseListBean;
import com.privodex.giraffe_patient.bean.demobean.HospitalDetailResBean;
import com.privodex.giraffe_patient.bean.demobean.HotArticleResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface HomeExpertContract {

    interface View extends BaseView {

        void init();

        void openExpertBucket(Bundle bundle);

        void setDialogVisible(int visible);

        void setUnitChooseMainList(List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> unitList);

        void setUnitChooseDialogList(List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> dialogList);

        void setHospitalName(String locality);

        void setHospitalDetail(HospitalDetailResBean.HospitalBean bean);

        void updateArticle(List<HotArticleResBean.ArticleListBean> res);

        void openPicture(String picUrl);

        void openVideo(String videoUrl);

        /**
         * Returns a value to the caller, unlike every other view method here, all of which are
         * void.
         */
        LatLng getLatLng();

        void setMatchGid(String gid);

        void setMatchHospitalId(String hospitalId);

        /**
         * Pairs the bean with a group position, the same groupPosition value that openExpertBucket
         * and the doctor media methods of the presenter take.
         */
        void setSpecDiseaseDoctorBean(int groupPosition, SpecDiseaseDoctorBean.SpecDiseaseDoctorBase bean2);

    }


    interface Model extends BaseModel {

        void init();


        void getSpecialDiseaseList();

        void getHospitalDetailById(String hospitalId);

        /**
         * Overloaded: this version takes diu and locations strings, and the one further down takes
         * no arguments. The presenter declares both forms too.
         */
        void getAmapGeofence(String diu, String locations);

        HomeExpertBean getBean();


        void initUnitChooseDialogList(List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> response);

        void setHospitalDetail(HospitalDetailResBean hospitalDetailResBean);

        void getRecommendArticle();

        /**
         * Takes a list position, while the presenter's setUnitChooseMainList takes none.
         */
        void setUnitChooseMainList(int position);

        void setUnitChooseDialogFromSp(String string);

        void getNearHospitalByAddress(String string);

        void getAmapGeofence();


    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void init();

        /**
         * Of the three checkStartActivity overloads, two take a target Class and a needLogin flag,
         * and the second of those adds targetType and mobile. The third takes no arguments and
         * returns a boolean.
         */
        public abstract void checkStartActivity(Class mClass, boolean needLogin);

        public abstract void checkStartActivity(Class mClass, boolean needLogin, String targetType, String mobile);

        /**
         * Takes a group position, a child position and an int officialExpert, the same three
         * values that openDoctorCamera and openDoctorPicture take.
         */
        public abstract void openExpertBucket(int groupPosition, int childPosition, int officialExpert);

        public abstract void setUnitChooseMainList();

        public abstract void setUnitChooseDialogList();

        public abstract void getDoctorList();

        public abstract void getHospitalDetailById(String hospitalId);

        public abstract void setOnUnitChooseDialogClick(int position);

        public abstract void getRecommendArticle();

        public abstract void getNearHospitalByAddress(String locality);

        public abstract void getAmapGeofence(String diu, String locations);

        public abstract void getAmapGeofence();

        public abstract void openDoctorCamera(int groupPosition, int childPosition, int officialExpert);

        public abstract void openDoctorPicture(int groupPosition, int childPosition, int officialExpert);

        public abstract void netCreateNewVisit(String accountId, String matchGid);

        public abstract boolean checkStartActivity();

        public abstract void onDestory();

        public abstract List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> getLeaderChildData(SpecDiseaseDoctorBean.SpecDiseaseDoctorSecondBean parent);

        /**
         * Returns an ArrayList of lists built from one parent, whereas getLeaderChildData returns
         * a single list from the same parent type.
         */
        public abstract ArrayList<List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail>> createExpendChildData(SpecDiseaseDoctorBean.SpecDiseaseDoctorSecondBean parent);

        /**
         * Looks up a detail from three ints: specDiseaseFatherId, isAttention and specDiseaseId.
         */
        public abstract SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail getDoctorDetail(int specDiseaseFatherId, int isAttention, int specDiseaseId);

    }
}
