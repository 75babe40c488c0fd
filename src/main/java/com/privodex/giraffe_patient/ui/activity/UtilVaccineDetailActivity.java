/*
 * Supplies only its layout resource to the base class; presenter setup, view setup and listener
 * registration are all left empty.
 */
package com.privodex.giraffe_patient.ui.activity;

import com.privodex.giraffe_patient.R;
import com.nathan.common.base.BaseActivity;

public class UtilVaccineDetailActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.util_vaccine_detail_activity;
    }

    @Override
    public void setListener() {

    }
}
