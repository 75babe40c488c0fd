/*
 * Shows question 8 of 31 as a yes/no choice between two cards and records it in the shared
 * AppState.sendData result list at index pageNum. The isTrue flag holds the current choice and is
 * kept paired with the card colors. The chosen card gets the selector background with white text,
 * and the other gets a white background with title-colored text. initView restores the saved
 * choice or defaults to yes, and the card clicks switch between the two states. The next button
 * stores a single "是" or "否" answer and opens AsthmaTestActivity9.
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

public class AsthmaTestActivity8 extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    int pageNumber = 8;//这个数字是拿来显示的
    int pageNum = 7;//这个数字是拿来存数据的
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
     * Starts as yes, and initView sets it again on every path, so a choice always exists and the
     * next button needs no empty check.
     */
    boolean isTrue = true;
    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_8;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Adds itself to the shared activity list only if absent; onDestroy removes it.
        if (!AppState.activities.contains(this)){
            AppState.activities.add(this);
        }
        tvPage.setText(pageNumber+"/31");
        // A saved slot at index 7 is judged by its first answer only: content "是" selects yes and
        // any other content selects no. Without a saved slot the screen shows yes.
        if (AppState.sendData!=null&&AppState.sendData.getResult().size()>pageNum){
            if (AppState.sendData.getResult().get(pageNum).getAnswer().get(0).getContent().equals("是")){
                cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                tvTrue.setTextColor(mContext.getResources().getColor(R.color.white));
                cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvFalse.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                isTrue = true;
            }else {
                cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                tvFalse.setTextColor(mContext.getResources().getColor(R.color.white));
                cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvTrue.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                isTrue = false;
            }
        }else {
            cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
            tvTrue.setTextColor(mContext.getResources().getColor(R.color.white));
            cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvFalse.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
            isTrue = true;
        }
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
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                SendDataGson.QuestionAnswer questionAnswer = new SendDataGson.QuestionAnswer();
                questionAnswer.setQuestion(pageNumber);
                questionAnswer.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                // The answer list always holds exactly one entry: "是" when isTrue is set, "否"
                // otherwise.
                SendDataGson.QuestionContent questionContent = new SendDataGson.QuestionContent(isTrue ? "是" : "否");
                questionAnswer.getAnswer().add(questionContent);
                // Replaces an existing slot 7, so going back and forth does not add duplicates.
                // Otherwise it appends at the end of the list. With a null sendData nothing is
                // stored, although the next page still opens.
                if (AppState.sendData!=null&&AppState.sendData.getResult().size()>pageNum){
                    AppState.sendData.getResult().set(pageNum,questionAnswer);
                }else if (AppState.sendData!=null) {
                    AppState.sendData.getResult().add(questionAnswer);
                }
                startActivity(AsthmaTestActivity9.class);
                break;
            case R.id.cv_true:
                // Clicking the card that is already selected changes nothing; only a switch from
                // no repaints both cards and sets the flag.
                if (isTrue){

                }else {
                    cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                    tvTrue.setTextColor(mContext.getResources().getColor(R.color.white));
                    cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    tvFalse.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                    isTrue = true;
                }
                break;
            case R.id.cv_false:
                // Mirror of the yes case: only a switch from yes repaints the cards and clears the
                // flag.
                if (isTrue){
                    cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                    tvFalse.setTextColor(mContext.getResources().getColor(R.color.white));
                    cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    tvTrue.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                    isTrue = false;
                }else {

                }
                break;
        }
    }
}
