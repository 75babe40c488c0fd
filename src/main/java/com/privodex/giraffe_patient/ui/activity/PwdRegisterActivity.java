/*
 * Lets a user set a password during registration by typing it twice. The confirm click checks in
 * order that the first box is filled, the second box is filled, both match, and the text passes
 * StrMatchUtils.matchNumLetter. It shows a toast at the first failure. Only then is the password
 * sent to updatePassword, together with the parent id stored in preferences.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.PwdRegisterContract;
import com.privodex.giraffe_patient.ui.model.PwdRegisterModel;
import com.privodex.giraffe_patient.ui.presenter.PwdRegisterPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.StrMatchUtils;
import com.nathan.common.commonutils.ToastUtil;

/**
 * 注册页面设置密码界面
 */

public class PwdRegisterActivity extends BaseActivity<PwdRegisterPresenter, PwdRegisterModel>
        implements PwdRegisterContract.View {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.register_pwd_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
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
            case R.id.tv_confirm:
                // Both values are trimmed, so "abc123 " and "abc123" count as equal.
                String pwd = etPwd.getText().toString().trim();
                String pwdConfirm = etPwdConfirm.getText().toString().trim();
                if (!TextUtils.isEmpty(pwd)) {
                    if (!TextUtils.isEmpty(pwdConfirm)) {
                        if (pwd.equals(pwdConfirm)) {
                            // By this point pwdConfirm equals pwd, so checking either gives the
                            // same result.
                            if (StrMatchUtils.matchNumLetter(pwdConfirm)) {
                                // Reads parentId from the "parent_sp" preferences, or "" if none
                                // was stored. This id, not anything typed here, tells
                                // updatePassword whose password to set.
                                String parentId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");
                                mPresenter.updatePassword(parentId, pwd);
                            } else {
                                ToastUtil.showShort("密码格式不正确");
                            }
                        } else {
                            ToastUtil.showShort("两次密码填写不一致");
                        }
                    } else {
                        // An empty confirmation box shows the same mismatch toast as unequal
                        // entries, e.g. "abc123" above with nothing typed below.
                        ToastUtil.showShort("两次密码填写不一致");
                    }
                } else {
                    ToastUtil.showShort("密码不能为空");
                }
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
