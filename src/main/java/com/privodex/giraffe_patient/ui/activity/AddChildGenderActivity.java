/*
 * A screen that only supplies its layout, add_child_gender_activity, to the base activity, with
 * empty view, presenter and listener setup hooks.
 */
package com.privodex.giraffe_patient.ui.activity;

import com.privodex.giraffe_patient.R;
import com.nathan.common.base.BaseActivity;

public class AddChildGenderActivity extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.add_child_gender_activity;
    }
}
