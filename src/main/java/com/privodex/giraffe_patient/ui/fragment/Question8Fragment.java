/*
 * Single free-text question screen whose input gets focus and the keyboard as soon as the view is
 * set up. On commit the text is trimmed and rejected with a toast when blank. Otherwise it is
 * stored under "userAnswerComplain" in "child_sp" and 8 is posted on "questionFragmentPage".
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

/**
 * 主诉
 */

public class Question8Fragment extends BaseFragment {

    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private InputMethodManager imm;

    @Override
    protected int getLayoutResource() {
        return R.layout.question8_fragment;
    }

    @Override
    protected void initView() {
        imm =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        etInput.requestFocus();
        // toggleSoftInput flips the current keyboard state rather than forcing it open.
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

    /**
     * Whitespace-only input counts as empty after the trim; then nothing is written and no page
     * event is posted.
     */
    private void saveMsg() {
        String answer = etInput.getText().toString().trim();

        if (TextUtils.isEmpty(answer)) {
            ToastUtil.showShort("请将要填写的信息补充完整");
            return;
        }

        SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerComplain", answer);
        mRxManager.post("questionFragmentPage", 8);
    }
}
