/*
 * Shows question 15 of a 31-page yes/no questionnaire and records the answer in the shared
 * AppState.sendData result list, at zero-based index 14. initView restores an earlier answer from
 * that list or defaults to yes. The two cards toggle isTrue and swap colours, and the next button
 * writes the answer and moves on. The next page depends on the child's age, read from shared
 * preferences. Above seven it opens question 16; otherwise empty answers are filled in for
 * questions 16 and 17 and question 18 opens.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppState;
import com.privodex.giraffe_patient.utils.AgeCalculator;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;

import java.util.ArrayList;

public class AsthmaTestActivity15 extends BaseActivity {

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
     * pageNumber is the 1-based question number that is displayed and stored; pageNum is its
     * 0-based slot in the result list, 14 here.
     */
    int pageNumber = 15;
    int pageNum = pageNumber - 1;
    /**
     * True means the "是" card is selected. initView and the two card clicks keep this flag in step
     * with the card colours, and the next button saves whatever it holds.
     */
    boolean isTrue = true;

    @Override
    public void initView() {
        // The contains check registers this page in the shared activity list only once, even if
        // initView runs again; onDestroy removes it.
        if (!AppState.activities.contains(this))
            AppState.activities.add(this);
        String progress = pageNumber + "/" + 31;
        tvPage.setText(progress);
        // A stored answer exists only when the list holds more than 14 entries. When sendData is
        // null or the list is shorter, the page falls back to yes.
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            SendDataGson.QuestionAnswer answer = AppState.sendData.getResult().get(pageNum);

            SendDataGson.QuestionContent obj = answer.getAnswer().get(0);
            // Only the exact text "是" restores yes; any other stored content restores no.
            boolean type = obj.getContent().equals("是");
            if (type) {
                // The selected card gets the selector background with white text, and the other
                // card gets a white background with title-coloured text.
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
        return R.layout.asthma_test_activity_15;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroy() {
        // The page is dropped from the shared list before the base class tears it down.
        AppState.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // All four clickable views report to onClick on this activity.
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        cvTrue.setOnClickListener(this);
        cvFalse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_next:
                // Builds a fresh answer for question 15 holding the chosen "是" or "否".
                SendDataGson.QuestionAnswer answer = new SendDataGson.QuestionAnswer();
                answer.setQuestion(pageNumber);
                answer.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                SendDataGson.QuestionContent obj = new SendDataGson.QuestionContent(isTrue ? "是" : "否");
                answer.getAnswer().add(obj);
                // On a revisit this overwrites slot 14; otherwise it appends. When sendData is
                // null, the answer is built but not stored, and navigation still happens.
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, answer);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(answer);
                }

                // The age is taken from the birthday text stored under child_sp. An age of exactly
                // 7 takes the skip branch; 8 opens question 16.
                int age = AgeCalculator.calculate((String) SharedPrefsUtils.getValue(this, "child_sp", "childBirthday", "")).getYears();
                if (age > 7) {
                    startActivity(AsthmaTestActivity16.class);
                } else {//跳过答案
                    // Pads only when no entry exists at index 15 yet. Example: on a first pass the
                    // write above leaves 15 entries (indices 0 to 14), so 15 <= 15 holds and
                    // questions 16 and 17 land at indices 15 and 16, keeping question 18 at index
                    // 17. On a revisit with 16 or more entries, nothing is added and the earlier
                    // entries stay.
                    if (AppState.sendData != null && AppState.sendData.getResult().size() <= pageNumber) {
                        SendDataGson.QuestionAnswer js1 = new SendDataGson.QuestionAnswer();
                        js1.setQuestion(pageNumber + 1);
                        js1.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                        js1.getAnswer().add(new SendDataGson.QuestionContent(""));
                        SendDataGson.QuestionAnswer js2 = new SendDataGson.QuestionAnswer();
                        js2.setQuestion(pageNumber + 2);
                        js2.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                        js2.getAnswer().add(new SendDataGson.QuestionContent(""));
                        AppState.sendData.getResult().add(js1);
                        AppState.sendData.getResult().add(js2);
                    }
                    startActivity(AsthmaTestActivity18.class);
                }

                break;
            case R.id.cv_true:
                // Tapping the card that is already selected returns early and changes nothing.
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
                cvFalse.setBackgroundColor(mContext.getResources().getColor(R.color.question_selector_color));
                tvFalse.setTextColor(mContext.getResources().getColor(R.color.white));
                cvTrue.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvTrue.setTextColor(mContext.getResources().getColor(R.color.giraffe_text_color_title));
                isTrue = false;
                break;
        }
    }
}
