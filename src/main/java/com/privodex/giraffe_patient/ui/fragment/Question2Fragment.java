/*
 * Collects a free-text answer and brings up the keyboard on the input when the page starts. On
 * commit it rejects a blank answer with a toast; otherwise it saves the answer to shared
 * preferences and posts page number 2 through mRxManager.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.ToastUtil;

public class Question2Fragment extends BaseFragment {
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private InputMethodManager imm;

    @Override
    protected int getLayoutResource() {
        return R.layout.question2_fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        etInput.requestFocus();
        // toggleSoftInput switches the keyboard's current state, so it shows the keyboard only if
        // it is hidden at this point.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void setListener() {
        tvCommit.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String answer = etInput.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces also counts as empty and
                // the page does not advance.
                if (TextUtils.isEmpty(answer)){
                    ToastUtil.showShort("请将问题补充完整");
                    return;
                }
                saveMsg(answer);
                mRxManager.post("questionFragmentPage", 2);
                break;
        }

    }

    /**
     * 保存到SharedPreferences里面
     */
    private void saveMsg(String answer) {
        // Written under the key userAnswerIllnessSymptom in child_sp; a later commit replaces it.
        SharedPrefsUtils.putValue(getActivity(), "child_sp", "userAnswerIllnessSymptom", answer);
    }
}
