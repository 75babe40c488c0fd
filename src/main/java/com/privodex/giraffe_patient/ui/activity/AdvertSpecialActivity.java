/*
 * Full-screen advertisement page with a close button and a start button. Close finishes the page.
 * Start opens ChooseExpertDoctorActivity with the extras this page was launched with when a parent
 * is logged in, and the password login page otherwise. The ad page is not finished on either start
 * path, so it stays under the opened screen. Because it extends BaseActivity with no type
 * arguments, it uses no presenter.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.utils.ActivityUtils;
import com.privodex.giraffe_patient.utils.UserStateUtils;
import com.nathan.common.base.BaseActivity;

/**
 * 广告页面
 */

public class AdvertSpecialActivity extends BaseActivity{

    /**
     * Holds the launch extras, which are forwarded unchanged to the doctor selection page.
     * getExtras returns null when the intent carries none.
     */
    private Bundle bundle;

    @Bind(R.id.iv_close)
    ImageView ivClose;

    @Bind(R.id.tv_start_serve)
    TextView tvStart;

    @Override
    public void initView() {
        ActivityUtils.setFullScreen(this);
        bundle = getIntent().getExtras();
    }

    @Override
    public void setListener() {
        tvStart.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.tv_start_serve:
                // The login page is opened without the extras, so after login the user returns
                // here to tap start again.
                if (UserStateUtils.isParentLoggedIn(this)) {
                    startActivity(ChooseExpertDoctorActivity.class, bundle);
                } else {
                    startActivity(PwdLoginActivity.class);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advert_special;
    }

    /**
     * Left empty because this page has no presenter or model.
     */
    @Override
    public void initPresenter() {

    }
}
