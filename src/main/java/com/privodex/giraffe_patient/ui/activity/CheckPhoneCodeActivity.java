/*
 * Verifies a phone number with an SMS code for two flows, chosen by an intent extra. In
 * registration, the user types the number and must accept the terms. In password recovery, the
 * number comes from the intent and a code is requested at once. Requests and checks go to the
 * presenter, which calls goToNext to open the next screen. MyCountDowner locks the get-code button
 * for a minute after each request, and onDestroy cancels it.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.CheckPhoneCodeContract;
import com.privodex.giraffe_patient.ui.model.CheckPhoneCodeModel;
import com.privodex.giraffe_patient.ui.presenter.CheckPhoneCodePresneter;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

public class CheckPhoneCodeActivity extends BaseActivity<CheckPhoneCodePresneter, CheckPhoneCodeModel> implements CheckPhoneCodeContract.View {


    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.ll_check)
    LinearLayout llCheck;
    @Bind(R.id.cb_check)
    CheckBox cbCheck;
    @Bind(R.id.ll_permission_check)
    LinearLayout llPermissionCheck;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Intent extra keys: a boolean that selects register mode (false when absent), and the phone
     * number used in password-recovery mode.
     */
    public static final String IS_USED_WITH_REGISTER = "IsUsedWithRegister";//注册
    public static final String FORGET_PWD_PHONE = "forgetPwdPhone";//找回密码


    /**
     * 60 seconds of lockout after a code request, ticking once per second.
     */
    public static final long GET_CODE_TIME = 60 * 1000;
    public static final long GET_CODE_INTERVAL = 1000;
    private MyCountDowner countDowner;
    private String phoneNum;//登录手机号
    private boolean isToRegister;//前往注册

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_phone_activity;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null){
            isToRegister = intent.getBooleanExtra(IS_USED_WITH_REGISTER, false);
            phoneNum = intent.getStringExtra(FORGET_PWD_PHONE);
        }

        // Created before the mode branch because recovery mode starts it immediately below.
        countDowner = new MyCountDowner(GET_CODE_TIME, GET_CODE_INTERVAL);
        if (isToRegister){
            etPhone.setVisibility(View.VISIBLE);
            llCheck.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.GONE);
        }else{//忘记密码
            llCheck.setVisibility(View.GONE);
            etPhone.setVisibility(View.GONE);
            tvPhone.setVisibility(View.VISIBLE);
            // With no number in the intent, nothing is sent and the countdown does not start here.
            // The toast is shown right after the request is issued, not after the presenter
            // replies.
            if (!TextUtils.isEmpty(phoneNum)){
                tvPhone.setText(phoneNum);
                mPresenter.sendRegisterMessage(phoneNum);
                ToastUtil.showShort("验证码已发送");
                if (countDowner != null){
                    countDowner.start();
                }
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvGetcode.setOnClickListener(this);
        llPermissionCheck.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_left:
            finish();
                break;
            case R.id.tv_next:
                // Only the register branch validates locally; recovery mode passes the intent
                // number and the raw code straight to the presenter.
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString();
                if (isToRegister){
                    // Checks run in this order: terms, phone, code presence, code length. For
                    // example, a ticked box, a valid number and the code 12345 give the
                    // input-error toast, since exactly 6 characters are required. If checkPhone
                    // rejects the number, nothing more happens here.
                    if (cbCheck.isChecked()){
                        if (mPresenter.checkPhone(phone)){
                            if (!TextUtils.isEmpty(code)){
                                if (code.length() == 6){
                                    mPresenter.appRegisterCheckCode(phone,code);
                                }else{
                                    ToastUtil.showShort("验证码输入有误");
                                }
                            }else{
                                ToastUtil.showShort("验证码不能为空");
                            }
                        }
                    }else{
                        ToastUtil.showShort("请选择接受条款");
                    }
                }else{
                    mPresenter.checkCodeForPassword(phoneNum, code);
                }
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.ll_permission_check:
                startActivity(LicenseTermsActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks so the timer does not update tvGetcode after the activity
        // is gone.
        super.onDestroy();
        if (countDowner != null){
            countDowner.cancel();
        }
    }

    /**
     * Register mode requests a code only for a number that checkPhone accepts; recovery mode
     * always uses the intent number. The countdown starts as soon as the request is made.
     */
    public void getCode() {
        if (isToRegister){
            String phone = etPhone.getText().toString().trim();
            if (mPresenter.checkPhone(phone)){
                mPresenter.sendRegisterMessage(phone);
                if (countDowner != null){
                    countDowner.start();
                }
            }
        }else{
            mPresenter.sendRegisterMessage(phoneNum);
            if (countDowner != null){
                countDowner.start();
            }
        }
    }

    /**
     * Presenter callback that leaves this screen for the flow's next step. Finishing means back
     * navigation skips code entry.
     */
    @Override
    public void goToNext() {
        if (isToRegister){
            startActivity(PwdRegisterActivity.class);
            finish();
        }else{
            startActivity(ForgetPwdActivity.class);
            finish();
        }
    }

    class MyCountDowner extends CountDownTimer{

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDowner(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole countdown, so repeated
            // taps cannot request more codes. With 45000 ms left, the text shows 45 through
            // register_code_click.
            tvGetcode.setEnabled(false);
            tvGetcode.setBackgroundColor(getResources().getColor(R.color.bar_grey_90));
            tvGetcode.setText(String.format(getString(R.string.register_code_click), millisUntilFinished/1000));
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, background and label that onTick replaced.
            tvGetcode.setEnabled(true);
            tvGetcode.setBackgroundResource(R.drawable.button_get_code);
            tvGetcode.setText(R.string.register_getCode);
        }
    }
}
