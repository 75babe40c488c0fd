/*
 * Yes/no questionnaire page over a question record whose answer list holds two items, index 0 for
 * yes and 1 for no. The constructor marks yes as checked, and initView paints the two cards from
 * those flags. onClick swaps both the colors and the flags when the card not yet chosen is tapped.
 * The flags are written into the record object passed in, which getQuestionAnswerData returns as
 * it is. getCheckedData reports 0 for yes and 1 for no.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.QuestionnaireBean;

import java.util.List;

/**
 * 判断题的fragment
 */
public class QuestionnaireWhether1Fragment extends QuestionnaireFragment {

    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.cv_true)
    CardView cvTrue;
    @Bind(R.id.cv_false)
    CardView cvFalse;
    @Bind(R.id.tv_true)
    TextView tvTrue;
    @Bind(R.id.tv_false)
    TextView tvFalse;
    /**
     * Null after the no-argument constructor, and every method below reads it.
     */
    private QuestionnaireBean.QuestionnaireDetail<QuestionnaireBean.QuestionnaireWhetherDetail> mainData;

    public QuestionnaireWhether1Fragment() {
    }

    @SuppressLint("ValidFragment")
    public QuestionnaireWhether1Fragment(QuestionnaireBean.QuestionnaireDetail<QuestionnaireBean.QuestionnaireWhetherDetail> mainData) {
        this.mainData = mainData;
        // Runs during construction, so the list must already hold at least two items or get(1)
        // throws IndexOutOfBoundsException; every page built this way starts at yes.
        setIsOrNot(true);// 进来的时候给个默认值true
    }

    /**
     * Sets exactly one of the two flags, so false leaves [false, true], and stores the list back
     * into the record.
     */
    private void setIsOrNot(boolean option) {
        if (option) {
            List<QuestionnaireBean.QuestionnaireWhetherItem> listWhether = mainData.getAnswerListWhether();
            listWhether.get(0).setChecked(true);
            listWhether.get(1).setChecked(false);
            mainData.setAnswerListWhether(listWhether);
        } else {
            List<QuestionnaireBean.QuestionnaireWhetherItem> listWhether = mainData.getAnswerListWhether();
            listWhether.get(0).setChecked(false);
            listWhether.get(1).setChecked(true);
            mainData.setAnswerListWhether(listWhether);
        }
    }

    /**
     * true reads the yes flag at index 0, and false reads the no flag at index 1.
     */
    private boolean isOrNot(boolean option) {
        return option ? (mainData.getAnswerListWhether().get(0).isChecked()) : (mainData.getAnswerListWhether().get(1).isChecked());
    }

    @Override
    public QuestionnaireBean.QuestionnaireDetail getQuestionAnswerData() {
        return mainData;
    }

    @Override
    public int getCheckedData() {
        // Depends only on the yes flag, so if both flags were false this still reports 1.
        return isOrNot(true) ? 0 : 1;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_questionnair_type_whether_1;
    }

    @Override
    protected void initView() {
        tvQuestion.setText(mainData.getContent());
        // Colors follow the stored flags, so a record already answered no shows the no card
        // highlighted when the view is rebuilt.
        if (isOrNot(true)) {
            cvTrue.setCardBackgroundColor(getResources().getColor(R.color.question_selector_color));
            tvTrue.setTextColor(getResources().getColor(R.color.white));
            cvFalse.setCardBackgroundColor(getResources().getColor(R.color.white));
            tvFalse.setTextColor(getResources().getColor(R.color.giraffe_text_color_title));
        } else {
            cvFalse.setCardBackgroundColor(getResources().getColor(R.color.question_selector_color));
            tvFalse.setTextColor(getResources().getColor(R.color.white));
            cvTrue.setCardBackgroundColor(getResources().getColor(R.color.white));
            tvTrue.setTextColor(getResources().getColor(R.color.giraffe_text_color_title));

        }
    }

    @Override
    protected void setListener() {
        cvFalse.setOnClickListener(this);
        cvTrue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_true:
                // Tapping yes acts only while no is checked, so repeated taps on the chosen card
                // change nothing.
                if (!isOrNot(false)) {
                    break;
                }
                cvTrue.setCardBackgroundColor(getResources().getColor(R.color.question_selector_color));
                tvTrue.setTextColor(getResources().getColor(R.color.white));
                cvFalse.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvFalse.setTextColor(getResources().getColor(R.color.giraffe_text_color_title));
                setIsOrNot(true);
                break;
            case R.id.cv_false:
                // Tapping no acts only while yes is checked, mirroring the yes branch.
                if (!isOrNot(true)) {
                    break;
                }
                cvFalse.setCardBackgroundColor(getResources().getColor(R.color.question_selector_color));
                tvFalse.setTextColor(getResources().getColor(R.color.white));
                cvTrue.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvTrue.setTextColor(getResources().getColor(R.color.giraffe_text_color_title));
                setIsOrNot(false);
                break;
        }
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public String getType() {
        return "whether1";
    }
}
