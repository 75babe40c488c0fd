/*
 * Declares the MVP types for one questionnaire result, looked up by a scaleHistoryId String; the
 * View receives the total score as ready-made text.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

public interface QuestionnaireListDetailContract {

    interface View extends BaseView {
        void setTotalScore(String totalScoreText);
    }

    /**
     * Adds nothing to BaseModel.
     */
    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void init();

        public abstract void netGetQuestionnaireDetail(String scaleHistoryId);

        public abstract void onDestory();
    }
}
