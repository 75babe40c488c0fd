/*
 * Shows the about screen: the toolbar becomes the action bar with the home icon shown, and a label
 * shows a fixed prefix followed by the app's version name. The two fields are filled through the
 * matching generated binder, and initView relies on them already being set.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.utils.CommonUtils;
import com.nathan.common.base.BaseActivity;

public class AboutGiraffeActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The version name is looked up through CommonUtils with the base class's mContext each
        // time the view is set up.
        tvVersion.setText("示例应用" + CommonUtils.getVersionName(mContext));
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public int getLayoutId() {
        // This layout must contain both the toolbar and tv_version ids, because the binder
        // requires both views.
        return R.layout.about_giraffe_activity;
    }
}
