/*
 * Shows the total score of one questionnaire result. The result id comes in as a string extra and
 * is handed to the presenter during initView. The presenter reports back through setTotalScore,
 * and the finish button closes the screen.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.QuestionnaireListDetailContract;
import com.privodex.giraffe_patient.ui.model.QuestionnaireListDetailModel;
import com.privodex.giraffe_patient.ui.presenter.QuestionnaireListDetailPresenter;
import com.nathan.common.base.BaseActivity;

/**
 * Description:量表列表详情
 */

public class QuestionnaireListDetailActivity extends BaseActivity<QuestionnaireListDetailPresenter,QuestionnaireListDetailModel> implements QuestionnaireListDetailContract.View {

    @Bind(R.id.tv_total_score)
    TextView tvTotalScore;
    @Bind(R.id.tv_finish)
    TextView tvFinish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionnaire_list_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
        mPresenter.init();
    }

    @Override
    public void initView() {
        // If the caller did not supply the extra it is null, and it goes to the presenter as is.
        mPresenter.netGetQuestionnaireDetail(getIntent().getStringExtra("key_handler_normal_first"));
    }

    @Override
    public void setListener() {
        tvFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_finish){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setTotalScore(String score) {
        // Negative scores are displayed as zero, so "-4" shows "0" while "7" stays "7". The string
        // must parse as an int for either branch to run.
        if(Integer.parseInt(score)<0){
            tvTotalScore.setText("0");
        }else{
            tvTotalScore.setText(score);
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
