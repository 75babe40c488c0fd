/*
 * A static terms page: the layout carries all the content, initView sets nothing up, and the back
 * arrow, the only click handled, closes the screen.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import com.privodex.giraffe_patient.R;
import com.nathan.common.base.BaseActivity;

/**
 * The service terms that registration and the service-package screen ask the user to accept.
 */
public class LicenseTermsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.license_terms_activity;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        // Sends the back arrow to onClick below.
        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
