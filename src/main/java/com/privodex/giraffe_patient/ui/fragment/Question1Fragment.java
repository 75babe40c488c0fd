/*
 * Asks a single-choice question with four options, records the chosen option's text and, on
 * commit, stores that text in shared preferences and announces that page 1 is finished. One click
 * handler serves all four option buttons and the commit button. An option tap updates answer and
 * highlights only that button, and commit writes answer and then posts the page number through
 * mRxManager.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseFragment;

public class Question1Fragment extends BaseFragment {
    @Bind(R.id.rb_answer1)
    RadioButton rbAnswer1;
    @Bind(R.id.rb_answer2)
    RadioButton rbAnswer2;
    @Bind(R.id.rb_answer3)
    RadioButton rbAnswer3;
    @Bind(R.id.rb_answer4)
    RadioButton rbAnswer4;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Holds the trimmed text of the selected option; that text, not an index, is what gets stored.
     */
    private String answer;


    @Override
    protected int getLayoutResource() {
        return R.layout.question1_fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Starting with option 1's text means commit never saves null, and committing without a
        // tap stores option 1.
        answer = rbAnswer1.getText().toString().trim();
    }

    @Override
    protected void setListener() {
        // The fragment itself is the listener, so onClick has to tell the views apart by id.
        rbAnswer1.setOnClickListener(this);
        rbAnswer2.setOnClickListener(this);
        rbAnswer3.setOnClickListener(this);
        rbAnswer4.setOnClickListener(this);

        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_answer1:
                answer = rbAnswer1.getText().toString().trim();
                // Each option case gives its own button the chosen background and the other three
                // the normal one, so exactly one button looks selected; adding an option means
                // updating every case.
                rbAnswer1.setBackground(getResources().getDrawable(R.drawable.question_bg_item_choose));
                rbAnswer2.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));
                rbAnswer3.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));
                rbAnswer4.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));
                break;
            case R.id.rb_answer2:
                answer = rbAnswer2.getText().toString().trim();
                rbAnswer2.setBackground(getResources().getDrawable(R.drawable.question_bg_item_choose));
                rbAnswer1.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));
                rbAnswer3.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));
                rbAnswer4.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));

                break;
            case R.id.rb_answer3:
                answer = rbAnswer3.getText().toString().trim();
                rbAnswer3.setBackground(getResources().getDrawable(R.drawable.question_bg_item_choose));
                rbAnswer1.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));
                rbAnswer2.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));
                rbAnswer4.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));

                break;
            case R.id.rb_answer4:
                answer = rbAnswer4.getText().toString().trim();
                rbAnswer4.setBackground(getResources().getDrawable(R.drawable.question_bg_item_choose));
                rbAnswer1.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));
                rbAnswer2.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));
                rbAnswer3.setBackground(getResources().getDrawable(R.drawable.question_bg_item_normal));

                break;

            case R.id.tv_commit:
                // The answer is saved before the post, so whatever reacts to page 1 can already
                // read it.
                saveMsg(answer);
                mRxManager.post("questionFragmentPage", 1);
                break;

        }
    }

    /**
     * 保存到SharedPreferences里面
     */
    private void saveMsg(String answer) {
        // Written under the key userAnswerIllnessTime in child_sp, replacing any earlier answer.
        SharedPrefsUtils.putValue(getActivity(), "child_sp", "userAnswerIllnessTime", answer);
    }
}
