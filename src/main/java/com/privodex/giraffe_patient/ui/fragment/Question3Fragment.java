/*
 * Asks whether the child has already been seen, and shows the hospital and department inputs only
 * while the first option is checked. Changes to the checked option control the card's visibility
 * and the keyboard. Commit runs saveMsg, which checks the inputs, stores the answers in shared
 * preferences and then posts page number 3 through mRxManager.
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
import com.privodex.giraffe_patient.bean.demobean.AnswerHasVisitBean;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.ToastUtil;

public class Question3Fragment extends BaseFragment implements RadioButton.OnCheckedChangeListener {
    @Bind(R.id.rb_answer1)
    RadioButton rbAnswer1;
    @Bind(R.id.rb_answer2)
    RadioButton rbAnswer2;
    @Bind(R.id.et_input1)
    EditText etInput1;
    @Bind(R.id.et_input2)
    EditText etInput2;
    @Bind(R.id.ll_hasvisit)
    CardView llHasvisit;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private InputMethodManager imm;

    @Override
    protected int getLayoutResource() {
        return R.layout.question3_fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Kept for onCheckedChanged, which uses it to show and hide the keyboard.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    protected void setListener() {
        rbAnswer1.setOnCheckedChangeListener(this);
        rbAnswer2.setOnCheckedChangeListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Calls with b false, made for a button that is being unchecked, are ignored so that only
        // the newly checked button acts.
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.rb_answer1:
                    llHasvisit.setVisibility(View.VISIBLE);
                    etInput1.requestFocus();
                    // The keyboard is toggled rather than forced open, so it appears only if it is
                    // hidden at that moment.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                case R.id.rb_answer2:
                    llHasvisit.setVisibility(View.GONE);
                    imm.hideSoftInputFromWindow(etInput1.getWindowToken(), 0);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                saveMsg();
                break;
        }
    }

    private void saveMsg() {
        // If neither option is checked, this goes to the else branch and stores "0" as if option 2
        // had been chosen.
        if (rbAnswer1.isChecked()) {
            String hospitalName = etInput1.getText().toString().trim();
            String departmentName = etInput2.getText().toString().trim();

            // An empty field shows a toast and returns before anything is saved or posted, so the
            // page stays in place.
            if (TextUtils.isEmpty(hospitalName)) {
                ToastUtil.showShort("请将医院名字填写完整");
                return;
            }
            if (TextUtils.isEmpty(departmentName)) {
                ToastUtil.showShort("请将科室名字填写完整");
                return;
            }
            AnswerHasVisitBean answerHasVisitBean = new AnswerHasVisitBean();
            answerHasVisitBean.setDepartmentName(departmentName);
            answerHasVisitBean.setHospitalName(hospitalName);

            // The flag and a JSON copy of the bean are stored under separate keys; choosing option
            // 2 later writes only the flag and leaves userAnswerVisitInfo as it was.
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "userAnswerIsVisit", "1");
            String answerHasVisitBeanStr = new Gson().toJson(answerHasVisitBean);
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "userAnswerVisitInfo", answerHasVisitBeanStr);


        } else {
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "userAnswerIsVisit", "0");
        }
        mRxManager.post("questionFragmentPage", 3);
    }

}
