/*
 * Shows question 17 of the 31-page yes/no questionnaire, reading and writing its answer at index
 * 16 of the shared AppState.sendData result list. initView restores a stored answer or defaults to
 * yes, and the two cards toggle isTrue and swap colours. The next button stores the answer and
 * opens question 18. Question 15 also opens question 18 directly when it skips this page.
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

public class AsthmaTestActivity17 extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.cv_true)
    CardView cvTrue;
    @Bind(R.id.cv_false)
    CardView cvFalse;
    @Bind(R.id.tv_true)
    TextView tvTrue;
    @Bind(R.id.tv_false)
    TextView tvFalse;
    /**
     * pageNumber 17 is shown and stored as the question number; pageNum 16 is the zero-based list
     * slot.
     */
    int pageNumber = 17;
    int pageNum = pageNumber - 1;
    boolean isTrue = true;

    @Override
    public void initView() {
        // The page registers itself in the shared activity list once; onDestroy takes it out.
        if (!AppState.activities.contains(this))
            AppState.activities.add(this);
        String progress = pageNumber + "/" + 31;
        tvPage.setText(progress);
        // Restoring requires 17 or more entries; with a shorter list or a null sendData, yes is
        // preselected.
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            SendDataGson.QuestionAnswer answer = AppState.sendData.getResult().get(pageNum);

            SendDataGson.QuestionContent obj = answer.getAnswer().get(0);
            // Only the exact text "是" counts as yes when restoring.
            boolean type = obj.getContent().equals("是");
            if (type) {
                // The selected card gets the selector background and white text; the other card
                // gets white with title-coloured text.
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
            cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
            tvTrue.setTextColor(mContext.getResources().getColor(R.color.white));
            cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvFalse.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
            isTrue = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_17;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroy() {
        // The page leaves the shared list before the base class finishes destroying it.
        AppState.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // The back button, next button and both cards are all handled by onClick below.
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        cvTrue.setOnClickListener(this);
        cvFalse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_next:
                // Builds a fresh answer for question 17 holding the chosen "是" or "否".
                SendDataGson.QuestionAnswer answer = new SendDataGson.QuestionAnswer();
                answer.setQuestion(pageNumber);
                answer.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                SendDataGson.QuestionContent obj = new SendDataGson.QuestionContent(isTrue ? "是" : "否");
                answer.getAnswer().add(obj);
                // Overwrites slot 16 when the list has 17 or more entries; otherwise it appends,
                // so the answer lands at index 16 only if the 16 earlier questions were stored.
                // With sendData null, nothing is saved but the page still advances.
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, answer);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(answer);
                }

                // There is no age branch here; the next page is always question 18.
                startActivity(AsthmaTestActivity18.class);
                break;
            case R.id.cv_true:
                // Tapping the card that is already selected returns early without recolouring.
                if (isTrue) {
                    return;
                }
                cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                tvTrue.setTextColor(mContext.getResources().getColor(R.color.white));
                cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvFalse.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                isTrue = true;
                break;
            case R.id.cv_false:
                if (!isTrue) {
                    return;
                }
                // The no card becomes selected and isTrue turns false, so the next button saves
                // "否".
                cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                tvFalse.setTextColor(mContext.getResources().getColor(R.color.white));
                cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvTrue.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                isTrue = false;
                break;
        }
    }
}
