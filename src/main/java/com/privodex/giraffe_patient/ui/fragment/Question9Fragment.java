/*
 * Two-field text question screen whose first input is focused with the keyboard toggled on setup.
 * On commit both trimmed inputs must be non-empty. They are then written to "child_sp" as
 * "userAnswerHelpInfo" and "userAnswerTitle", and 9 is posted on "questionFragmentPage".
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

public class Question9Fragment extends BaseFragment {

    @Bind(R.id.et_input1)
    EditText etInput1;
    @Bind(R.id.et_input2)
    EditText etInput2;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private InputMethodManager imm;

    @Override
    protected int getLayoutResource() {
        return R.layout.question9_fragment;
    }

    @Override
    protected void initView() {
        imm =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        etInput1.requestFocus();
        // toggleSoftInput flips the keyboard state, so it opens the keyboard only if it was
        // hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void setListener() {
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
    public void initPresenter() {

    }

    private void saveMsg() {
        String input1 = etInput1.getText().toString().trim();
        String input2 = etInput2.getText().toString().trim();

        // Either blank field gives the same toast and returns before any write, so a partly filled
        // form stores nothing.
        if (TextUtils.isEmpty(input1)) {
            ToastUtil.showShort("请将信息补充完整");
            return;
        }
        if (TextUtils.isEmpty(input2)) {
            ToastUtil.showShort("请将信息补充完整");
            return;
        }

        // The activity serves as the context for these writes; both values are written before 9 is
        // posted.
        SharedPrefsUtils.putValue(getActivity(), "child_sp", "userAnswerHelpInfo", input1);
        SharedPrefsUtils.putValue(getActivity(), "child_sp", "userAnswerTitle", input2);

        mRxManager.post("questionFragmentPage", 9);
    }

}
