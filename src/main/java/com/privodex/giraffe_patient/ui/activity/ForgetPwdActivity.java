/*
 * Collects a new password twice and, when both entries pass the checks, asks ForgetPwdPresenter to
 * update the password for the parent id saved in parent_sp. getLayoutId, initPresenter, initView
 * and setListener fill in BaseActivity hooks. onClick handles the back arrow, which closes the
 * screen, and the confirm button, which validates the input and shows a toast on the first failed
 * check.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.ForgetPwdContract;
import com.privodex.giraffe_patient.ui.model.ForgetPwdModel;
import com.privodex.giraffe_patient.ui.presenter.ForgetPwdPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.StrMatchUtils;
import com.nathan.common.commonutils.ToastUtil;

/**
 * 找回密码
 *
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter, ForgetPwdModel> implements ForgetPwdContract.View {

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
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    private boolean hasFacePhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initPresenter() {
        // Hands this view and mModel to mPresenter, which onClick relies on for updatePassword.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        hasFacePhoto = (boolean) SharedPrefsUtils.getValue(mContext, "parent_sp", "forgetPwdHasFace", false);


    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.iv_left) {
            finish();
        } else if (i == R.id.tv_confirm) {
            // Both entries are trimmed, so surrounding spaces neither count as content nor break
            // the match: " abc123 " and "abc123" compare equal.
            String pwd = etPwd.getText().toString().trim();
            String pwdConfirm = etPwdConfirm.getText().toString().trim();

            // Checks run in order: empty password, empty confirmation, mismatch, then format via
            // matchNumLetter. The first failure shows one toast and nothing is sent.
            if (!TextUtils.isEmpty(pwd)) {
                if (!TextUtils.isEmpty(pwdConfirm)) {
                    if (pwd.equals(pwdConfirm)) {
                        if (StrMatchUtils.matchNumLetter(pwdConfirm)) {
                            // The account key is parentId from parent_sp with an empty-string
                            // fallback. The trimmed first entry is sent, and at this point it
                            // equals the confirmation.
                            mPresenter.updatePassword((String) SharedPrefsUtils.getValue(mContext,
                                    "parent_sp", "parentId", ""), pwd);

                        } else {
                            ToastUtil.showShort("密码格式不正确");
                        }
                    } else {
                        ToastUtil.showShort("两次密码填写不一致");
                    }
                } else {
                    ToastUtil.showShort("两次密码填写不一致");
                }
            } else {
                ToastUtil.showShort("密码不能为空");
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

}
