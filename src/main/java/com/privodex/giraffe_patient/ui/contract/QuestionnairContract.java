/*
 * Declares the MVP types for a questionnaire shown as a series of fragments. The Presenter takes
 * questionnaire ids, requests a questionnaire by type or by id, hands details to a fragment by
 * position, saves fragment answers into a submit list and submits it. Its signatures name the
 * concrete classes QuestionnairActivity.QuestionnaireAdapter and QuestionnaireFragment, so changes
 * to those classes can reach this contract.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.privodex.giraffe_patient.bean.QuestionnaireBean;
import com.privodex.giraffe_patient.ui.activity.QuestionnairActivity;
import com.privodex.giraffe_patient.ui.fragment.QuestionnaireFragment;
import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.List;

public interface QuestionnairContract {

    interface View extends BaseView {
        /**
         * This method and addWhetherFragment differ only in the detail's type argument:
         * QuestionnaireRecordDetail here and QuestionnaireWhetherDetail there.
         */
        void addRadioFragment(QuestionnaireBean.QuestionnaireDetail<QuestionnaireBean.QuestionnaireRecordDetail> questionnaireDetail, String childId);

        void addWhetherFragment(QuestionnaireBean.QuestionnaireDetail<QuestionnaireBean.QuestionnaireWhetherDetail> detail, String childId);

        void setQuestionnaireDetailListToFragment();

        void jumpToResult(String result);

        void doFilpOver(int ctrl);
    }

    interface Model extends BaseModel {
        void init();

        /**
         * Takes the raw QuestionnaireDetail type with no type argument, so one list can hold both
         * detail kinds.
         */
        void setQuestionnaireDate(List<QuestionnaireBean.QuestionnaireDetail> questionnaireDetailList);

        QuestionnaireBean getBean();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void init();

        public abstract void setQuestionnaireIdList(List<QuestionnaireBean.QuestionnaireId> questionnaireIdList);

        /**
         * An abstract method rather than a constant, so each Presenter implementation supplies the
         * value.
         */
        public abstract int PAGE_NUMBER();

        public abstract void netGetQuestionnaireByType(String questionnaireId);

        public abstract void netGetQuestionnairById(String questionnaireId);

        public abstract List<QuestionnaireBean.QuestionnaireDetail> getQuestionnaireListData();

        public abstract void setQuestionnaireDetailToFragment(int position);

        public abstract List<QuestionnaireBean.QuestionnaireSubmitItem> getQuestionnaireSubmitListData();

        public abstract boolean saveFragmentDataToSubmit(QuestionnaireFragment fragment, int fragmentId);

        /**
         * Takes the adapter and a boolean direction, while View.doFilpOver takes a single int
         * ctrl.
         */
        public abstract void doFilpOver(QuestionnairActivity.QuestionnaireAdapter adapter, boolean is_next);

        public abstract void netSendSubmit();

        public abstract void onDestory();
    }
}
