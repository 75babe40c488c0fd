/*
 * Sets the roles for a tools home screen. The model fetches all records for a patient, with num
 * and size passed as strings, and returns a HomeToolBean. The view shows a record, the asthma time
 * and control score, and a questionnaire dialog.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.HomeToolBean;
import com.privodex.giraffe_patient.bean.demobean.AllUtilRecordResBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface HomeToolContract {



    interface View extends BaseView {


        void updateView(AllUtilRecordResBean.RecordBean res);

        void initAsthmaTime(String asthmaDuration);

        /**
         * Takes the score as a string and an int isShow flag.
         */
        void setAsthmaControlShow(String score,int isShow);

        void setBucketToolsVisible(int visible);

        void showCheckQuestionnaireDialog();

    }


    interface Model extends BaseModel {

        void getAllRecord(String patientId, String num, String size);

        void init();

        HomeToolBean getBean();

    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void getAllRecord(String patientId, String num, String size);

        public abstract void init();

        public abstract void netGetAsthmaControlScore();

        public abstract void netGetSpecDiseaseList();

        public abstract void checkStartActivity(Class mClass, boolean needLogin);

        public abstract void checkStartActivity(Class mClass, boolean needLogin, String visitType);

        /**
         * All three checkStartActivity overloads share the Class and needLogin arguments; this one
         * adds two strings.
         */
        public abstract void checkStartActivity(Class mClass, boolean needLogin, String targe, String bmi);

        public abstract String getDoctorId();

        public abstract void onDestory();
    }
}
