/*
 * Shows the phone number saved under parent_sp and wires two taps: the back arrow closes the
 * screen, and the change-password row opens ChangePwdActivity.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;

/**
 * Account screen from Settings: shows the signed-in parent's phone and leads to the password
 * change.
 */
public class AccountActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.account_activity;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_phone)).setText(
                (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentPhone", ""));
    }

    @Override
    public void setListener() {
        // Both views report to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.tv_change_pwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_change_pwd:
                startActivity(ChangePwdActivity.class);
                break;
        }
    }
}
