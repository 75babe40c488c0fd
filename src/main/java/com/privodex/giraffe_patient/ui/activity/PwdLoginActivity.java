/*
 * Password login screen that also links to SMS login, password recovery and registration. It shows
 * a one-time showcase overlay focused on a marker view. Login checks the phone through the
 * presenter, then requires a non-empty password that passes StrMatchUtils.matchNumLetter. It then
 * passes the phone, password and a stored unique id to patientLogin. The forget-password path
 * saves the phone into a field that the presenter reads back through getPhoneNum.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.PwdLoginContract;
import com.privodex.giraffe_patient.ui.model.PwdLoginModel;
import com.privodex.giraffe_patient.ui.presenter.PwdLoginPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.StrMatchUtils;
import com.nathan.common.commonutils.ToastUtil;

import me.toptas.fancyshowcase.FancyShowCaseView;

/**
 * 用密码登录页
 */
public class PwdLoginActivity extends BaseActivity<PwdLoginPresenter, PwdLoginModel>
        implements PwdLoginContract.View {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.tv_go_phone)
    TextView tvGoPhone;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    // FancyShowCaseView的目标View
    @Bind(R.id.view_show_fancy)
    View viewShowFancy;
    /**
     * Set only by the forget-password click, so it is null until then. It keeps the last number
     * checked there even if the text box is edited afterwards.
     */
    private String phoneNum;

    @Override
    public int getLayoutId() {
        return R.layout.pwd_login_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // 沉浸式状态栏
        SetTranslanteBar();
        // 实例化FancyShowCaseView
        new FancyShowCaseView.Builder(this).focusOn(viewShowFancy).title("首次使用前\n请先注册")
                .titleStyle(0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).showOnce("fancy1").build().show();
    }

    @Override
    public void setListener() {
        tvGoPhone.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_login:
                String loginPhone = etPhone.getText().toString().trim();
                String loginPwd = etPwd.getText().toString().trim();
                if (mPresenter.checkPhone(loginPhone)) {
                    if (!TextUtils.isEmpty(loginPwd)) {
                        if (StrMatchUtils.matchNumLetter(loginPwd)) {
                            // Reads the id saved under "UniqueID" in the "common_sp" preferences,
                            // falling back to "" when none is stored. The cast assumes a String
                            // was saved there.
                            String uniqueID = (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", "");
                            mPresenter.patientLogin(loginPhone, loginPwd, uniqueID);
                        } else {
                            ToastUtil.showShort("密码格式不正确");
                        }
                    } else {
                        ToastUtil.showShort("密码不能为空");
                    }
                }
                break;
            case R.id.tv_go_phone:
                // Finishing after the switch keeps only one login screen open.
                // PhoneLoginActivity's back handling then opens a fresh copy of this screen.
                startActivity(PhoneLoginActivity.class);
                finish();
                break;
            case R.id.tv_forget:
                phoneNum = etPhone.getText().toString().trim();
                // The number is stored in phoneNum before the check, so checkPhoneForPassword, and
                // anything calling getPhoneNum, sees the same trimmed value.
                if (mPresenter.checkPhone(phoneNum)) {
                    mPresenter.checkPhoneForPassword(phoneNum);
                }
                break;
            case R.id.tv_register:
                Intent intentRegister = new Intent(mContext, CheckPhoneCodeActivity.class);
                // The CheckPhoneCodeActivity launch is marked with IsUsedWithRegister set to true.
                // This screen is not finished, so back returns here.
                intentRegister.putExtra("IsUsedWithRegister", true);
                startActivity(intentRegister);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public String getPhoneNum() {
        return phoneNum;
    }
}
