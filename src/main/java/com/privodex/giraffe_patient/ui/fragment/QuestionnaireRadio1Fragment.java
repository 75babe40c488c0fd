/*
 * Single-choice questionnaire page built from one question record passed to the constructor.
 * initView shows the question text and gives the record's answer list to a QuestionnaireAdapter.
 * The adapter calls back onSingleItemCheckListener when an item is checked, and the callback
 * copies the adapter's items back into the record. getQuestionAnswerData and getCheckedData then
 * read the checked flags of that list.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.QuestionnaireAdapter;
import com.privodex.giraffe_patient.bean.QuestionnaireBean;

/**
 * description: {单选问题的Fragment}
 */
public class QuestionnaireRadio1Fragment extends QuestionnaireFragment implements QuestionnaireAdapter.OnItemCheckListener{

    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.lv_main_date)
    ListView lvMainDate;
    private QuestionnaireAdapter singleAdapter;
    /**
     * Set only by the one-argument constructor; after the no-argument constructor it stays null,
     * and every method reading it throws NullPointerException.
     */
    private QuestionnaireBean.QuestionnaireDetail<QuestionnaireBean.QuestionnaireRecordDetail> mainData;

    public QuestionnaireRadio1Fragment() {
    }

    /**
     * @param mainData 每一个问题的记录实体类
     */
    @SuppressLint("ValidFragment")
    public QuestionnaireRadio1Fragment(QuestionnaireBean.QuestionnaireDetail<QuestionnaireBean.QuestionnaireRecordDetail> mainData) {
        this.mainData = mainData;
    }

    @Override
    public QuestionnaireBean.QuestionnaireDetail getQuestionAnswerData() {
        // Returns the record if at least one item is checked, else shows a toast and returns null,
        // so callers must treat null as unanswered; an empty answer list also gives null.
        boolean isOptionSelected = false;// 判断单选的选项是否有被选中
        for (int i = 0; i < mainData.getAnswerListRecord().size(); i++) {
            QuestionnaireBean.QuestionnaireRecordItem detailBean = mainData.getAnswerListRecord().get(i);
            if (detailBean.isChecked()) {
                isOptionSelected = true;
            }
        }
        if (isOptionSelected) {
            return mainData;
        } else {
            showShortToast("您尚未选择！");
            return null;
        }
    }

    @Override
    public int getCheckedData() {
        // The scan runs over the whole list, so if several items are checked the last index wins,
        // and with none checked the result stays -1; for example flags [false, true, false] give
        // 1.
        int currentChoose = -1;
        for (int i = 0; i < mainData.getAnswerListRecord().size(); i++) {
            QuestionnaireBean.QuestionnaireRecordItem item = mainData.getAnswerListRecord().get(i);
            if (item.isChecked()) {
                currentChoose = i;
            }
        }
        return currentChoose;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_questionnair_type_record_1;
    }

    @Override
    protected void initView() {
        singleAdapter = new QuestionnaireAdapter(getContext(), mainData.getAnswerListRecord(),this);
        tvQuestion.setText(mainData.getContent());
        lvMainDate.setAdapter(singleAdapter);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public String getType() {
        return "radio";
    }

    @Override
    public void onSingleItemCheckListener(int position) {
        // The position goes unused; the whole item list is copied from the adapter, so the record
        // matches whatever the adapter now marks as checked.
        mainData.setAnswerListRecord(singleAdapter.getItems());
    }
}
