/*
 * Fragment that only inflates the single-choice page's layout,
 * fragment_questionnair_type_record_1. Every setup and click hook is empty, so the layout shows
 * with no data and no behavior.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.view.View;

import com.privodex.giraffe_patient.R;
import com.nathan.common.base.BaseFragment;

public class QuestionnaireTypeRecordFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_questionnair_type_record_1;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initPresenter() {

    }

}
