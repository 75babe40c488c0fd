/*
 * Signs a user in with a phone number and a six-character SMS code. Clicking the get-code label
 * checks the number through the presenter, asks it to send a message and starts a countdown that
 * disables and relabels the label each second, then restores it. Clicking login checks the number
 * and the code's length before passing both to the presenter. Back opens the password login screen
 * instead of just closing. The countdown is created in initView and cancelled in onDestroy.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.PhoneLoginContract;
import com.privodex.giraffe_patient.ui.model.PhoneLoginModel;
import com.privodex.giraffe_patient.ui.presenter.PhoneLoginPresenter;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

/**
 * 手机号验证登录页
 */
public class PhoneLoginActivity extends BaseActivity<PhoneLoginPresenter, PhoneLoginModel> implements PhoneLoginContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    /**
     * Created in initView, started by getCode and cancelled by onDestroy. getCode's null check
     * only skips the countdown if initView has not run.
     */
    private MyCountDowner countDowner;
    /**
     * 60 * 1000 = 60,000 ms of countdown in total. With GET_CODE_INTERVAL at 1,000 ms, the label
     * updates about once per second.
     */
    public static final long GET_CODE_TIME = 60 * 1000;// 获取验证码间隔
    public static final long GET_CODE_INTERVAL = 1000;// 获取验证码倒数单位

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        countDowner = new MyCountDowner(GET_CODE_TIME, GET_CODE_INTERVAL);
    }

    @Override
    public void setListener() {
        tvGetcode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.tv_login:
                String phoneNum = etPhone.getText().toString().trim();
                String codeNum = etCode.getText().toString().trim();
                // checkPhone alone decides whether the number is acceptable. A rejected number
                // ends the click without any toast from this method.
                if (mPresenter.checkPhone(phoneNum)) {
                    if (!TextUtils.isEmpty(codeNum)) {
                        // The code is trimmed first, so "123456" with surrounding spaces passes.
                        // "12345" or "1234567" shows the input-error toast, and nothing is sent.
                        if (codeNum.length()==6) {
                            mPresenter.appLoginCheckCode(phoneNum, codeNum);
                        } else {
                            ToastUtil.showShort("验证码输入有误");
                        }
                    } else {
                        ToastUtil.showShort("验证码不能为空");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish calls that would otherwise keep writing to
        // tvGetcode after the activity is destroyed.
        if (countDowner != null) {
            countDowner.cancel();
        }
    }

    public void getCode() {
        String phoneNum = etPhone.getText().toString().trim();
        // A message is sent and the countdown started only for a number the presenter accepts. The
        // send request is issued before the countdown begins.
        if (mPresenter.checkPhone(phoneNum)) {
            mPresenter.sendMessage(phoneNum);
            if (countDowner != null)
                countDowner.start();
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    class MyCountDowner extends CountDownTimer {

        public MyCountDowner(long millisInFuture,
                             long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 不能点击
            tvGetcode.setEnabled(false);
            // While the countdown runs, the label stays disabled and grey, so further clicks
            // cannot request another code.
            tvGetcode.setBackgroundColor(getResources().getColor(R.color.bar_grey_90));
            // Integer division truncates: with 59,400 ms left, the label shows 59, filled into the
            // placeholder of register_code_click.
            tvGetcode.setText(String.format(getString(R.string.register_code_click),
                    millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // 可以点击
            tvGetcode.setEnabled(true);
            // Restores the clickable background and the original get-code text, so the user can
            // request a new code.
            tvGetcode.setBackgroundResource(R.drawable.button_get_code);
            tvGetcode.setText(R.string.register_getCode);
        }

    }

    @Override
    public void onBackPressed() {
        // Opening the password login screen and finishing this one makes back lead there rather
        // than to whatever screen was below.
        startActivity(PwdLoginActivity.class);
        finish();
    }
}
