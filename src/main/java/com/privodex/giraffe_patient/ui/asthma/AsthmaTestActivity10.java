/*
 * Shows page 10 of 31 of the asthma questionnaire, a single yes/no choice. The isTrue flag is the
 * current choice, and the two cards' colors mirror it: the chosen card gets the selector
 * background with white text, the other a white background with title-colored text. initView
 * restores the choice from slot 9 of the shared AppState.sendData result list, or defaults to yes.
 * Next stores the choice as question 10 in that slot and starts page 11. The activity stays in
 * AppState.activities from initView until onDestroy.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppState;
import com.nathan.common.base.BaseActivity;

import java.util.ArrayList;

public class AsthmaTestActivity10 extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_page)
    TextView tvPage;
    /**
     * Shown as "10/31" and written as the question number. pageNum below is the matching
     * zero-based slot in the result list.
     */
    int pageNumber = 10;
    @Bind(R.id.cv_true)
    CardView cvTrue;
    @Bind(R.id.cv_false)
    CardView cvFalse;
    @Bind(R.id.tv_true)
    TextView tvTrue;
    @Bind(R.id.tv_false)
    TextView tvFalse;
    int pageNum = 9;
    /**
     * True means the yes option is selected. It starts as yes until initView restores a stored
     * answer.
     */
    boolean isTrue = true;

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_10;
    }

    @Override
    public void initView() {
        if (!AppState.activities.contains(this)) {
            AppState.activities.add(this);
        }
        tvPage.setText(pageNumber + "/31");

        // A size above 9 means slot 9 exists, so this page was answered before. Any stored content
        // other than "是" restores the no option.
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {//已录入过
            //设置选项
            if (AppState.sendData.getResult().get(pageNum).getAnswer().get(0).getContent().equals("是")) {
                cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                tvTrue.setTextColor(mContext.getResources().getColor(R.color.white));
                cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvFalse.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                isTrue = true;
            } else {
                cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                tvFalse.setTextColor(mContext.getResources().getColor(R.color.white));
                cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvTrue.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                isTrue = false;
            }
        } else {
            // With no stored answer, the screen starts on yes, matching the field's default.
            cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
            tvTrue.setTextColor(mContext.getResources().getColor(R.color.white));
            cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvFalse.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
            isTrue = true;
        }

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroy() {
        AppState.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        cvTrue.setOnClickListener(this);
        cvFalse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_true:
                // Repaints only on an actual change, so tapping the card that is already selected
                // does nothing.
                if (!isTrue) {
                    cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                    tvTrue.setTextColor(mContext.getResources().getColor(R.color.white));
                    cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    tvFalse.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                    isTrue = true;
                }
                break;
            case R.id.cv_false:
                if (isTrue) {
                    cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                    tvFalse.setTextColor(mContext.getResources().getColor(R.color.white));
                    cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    tvTrue.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                    isTrue = false;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                SendDataGson.QuestionAnswer bean = new SendDataGson.QuestionAnswer();
                bean.setQuestion(pageNumber);
                bean.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                SendDataGson.QuestionContent conBean;
                // The stored content is the literal "是" or "否", and initView compares against "是"
                // when restoring.
                if (isTrue) {
                    conBean = new SendDataGson.QuestionContent("是");
                } else {
                    conBean = new SendDataGson.QuestionContent("否");
                }
                bean.getAnswer().add(conBean);

                //记录填写状态
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, bean);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(bean);
                }

                startActivity(AsthmaTestActivity11.class);
                break;
        }
    }
}
