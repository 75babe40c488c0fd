/*
 * Declares the MVP types for a questionnaire list screen. The View gets a title String and a list
 * of QuestionnaireListDetail items and has an addQuestionnaire action, and the Model exposes a
 * QuestionnaireResultBean and an id.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.QuestionnaireResultBean;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface QuestionnaireListContract {

    interface View extends BaseView {
        void setTitle(String text);

        void setQuestionnaireList(List<QuestionnaireResultBean.QuestionnaireListDetail> data);

        void addQuestionnaire();
    }

    interface Model extends BaseModel {
        QuestionnaireResultBean getBean();

        String getId();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void init();

        /**
         * The final modifier here is not part of the signature, so implementers are not bound by
         * it.
         */
        public abstract void netGetQuestionnaireList(final String childId);

        public abstract void onDestory();
    }
}
