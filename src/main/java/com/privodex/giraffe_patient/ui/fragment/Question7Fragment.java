/*
 * Screen for a yes/no allergy-history question, with a card holding a free-text field for the
 * allergy details. Checking the first radio button shows the card and raises the soft keyboard;
 * checking the second hides both. Tapping commit validates the answer, writes it to the "child_sp"
 * shared preferences and posts 7 on "questionFragmentPage" through mRxManager. imm is set in
 * initView and used by onCheckedChanged, so the check listeners rely on initView having run first.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.ToastUtil;

/**
 * 过敏史
 */

public class Question7Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{

    @Bind(R.id.rb_answer1)
    RadioButton rbAnswer1;
    @Bind(R.id.rb_answer2)
    RadioButton rbAnswer2;
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.ll_allergy)
    CardView llAllergy;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Fetched from the hosting activity in initView and null until then.
     */
    private InputMethodManager imm;

    @Override
    protected int getLayoutResource() {
        return R.layout.question7_fragment;
    }

    @Override
    protected void initView() {
        imm =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void setListener() {
        rbAnswer1.setOnCheckedChangeListener(this);
        rbAnswer2.setOnCheckedChangeListener(this);
        // Commit clicks go to onClick below, which is the only route to saveMsg.
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                saveMsg();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button being turned on acts, and unchecking callbacks pass false and are
        // ignored, so each change of answer is handled once.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_answer1:
                    llAllergy.setVisibility(View.VISIBLE);
                    etInput.requestFocus();
                    // toggleSoftInput flips the keyboard state rather than forcing it open, so
                    // with the keyboard already up this call hides it.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                case R.id.rb_answer2:
                    llAllergy.setVisibility(View.GONE);
                    // The window token comes from etInput, which still belongs to the window while
                    // its card is gone.
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * With yes checked, blank or whitespace-only text is rejected with a toast and nothing is
     * written; for example "  " trims to "" and stops here. With yes checked and valid text, "1"
     * and the text are stored. Any other state, including neither button checked, stores "0" and
     * leaves an earlier allergy-info value in place.
     */
    private void saveMsg() {
        if (rbAnswer1.isChecked()) {
            String input = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtil.showShort("请填写过敏信息");
                return;
            }
            SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerAllergicHistory", "1");
            SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerAllergicInfo", input);
        }else {
            SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerAllergicHistory", "0");
        }

        // Reached only after the writes succeed; the early return above skips it, so the page does
        // not advance on invalid input.
        mRxManager.post("questionFragmentPage", 7);
    }
}
