/*
 * Shows one customer-service question and, when one exists, its answer. initView sets the title,
 * creates the subscription holder and the API client, then requests the record whose id came in
 * the launching intent. The subscriber fills the question fields and either shows or hides the
 * answer card. onDestroy clears the holder so a pending request stops delivering to this screen,
 * and the toolbar's navigation button closes the screen.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.CallForServiceDetailBean;
import com.nathan.common.base.BaseActivity;

public class CallForServiceDetailActivity extends BaseActivity implements PatientApiClient.ErrorCallback {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout ctLayout;
    @Bind(R.id.tv_patient_time)
    TextView tvPatientTime;
    @Bind(R.id.tv_patient_question)
    TextView tvPatientQuestion;
    @Bind(R.id.tv_patient_phone)
    TextView tvPatientPhone;
    @Bind(R.id.tv_item_answer)
    TextView tvItemAnswer;
    @Bind(R.id.tv_patient_id)
    TextView tvPatientId;
    @Bind(R.id.tv_answer_name)
    TextView tvAnswerName;
    @Bind(R.id.tv_answer_date)
    TextView tvAnswerDate;
    @Bind(R.id.cv_answer)
    CardView cvAnswer;
    /**
     * Holds the detail request so that onDestroy can cancel it. It is created in initView, which
     * must run before onDestroy, or clear() would hit null.
     */
    private rx.subscriptions.CompositeSubscription compositeSubscription;
    private PatientApiClient loader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_for_service_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ctLayout.setTitle("联系客服");
        compositeSubscription = new rx.subscriptions.CompositeSubscription();
        loader = new PatientApiClient(this, this);
        netGetData();
    }

    @Override
    protected void onDestroy() {
        compositeSubscription.clear();
        super.onDestroy();
    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onError(String method, String message) {

    }

    private void netGetData() {
        // The list screen puts the chosen item's id under this key, and a missing extra sends the
        // default 0. Adding an empty string turns the int into the string the API call takes, so
        // 42 becomes "42".
        int questionId = getIntent().getIntExtra("key_handler_normal_first", 0);
        compositeSubscription.add(loader.getContactCustomDetail(questionId + "").subscribe(new rx.functions.Action1<CallForServiceDetailBean>() {
            @Override
            public void call(CallForServiceDetailBean callForServiceDetailBean) {
                tvPatientQuestion.setText(callForServiceDetailBean.getRecord().getFquestion());
                tvPatientTime.setText(callForServiceDetailBean.getRecord().getCreateDate());
                // Concatenating with an empty string turns the phone value into text. A null value
                // would appear as the word null.
                tvPatientPhone.setText(callForServiceDetailBean.getRecord().getPhone() + "");
                // With no answer text, the whole card is collapsed with GONE so no empty card
                // takes up space. Otherwise the card is made visible again and filled, which
                // matters if an earlier state hid it.
                if (callForServiceDetailBean.getRecord().getFanswer() == null) {
                    cvAnswer.setVisibility(View.GONE);
                } else {
                    cvAnswer.setVisibility(View.VISIBLE);
                    tvItemAnswer.setText(callForServiceDetailBean.getRecord().getFanswer());
                    tvPatientId.setText(callForServiceDetailBean.getRecord().getPhone() + "");
                    tvAnswerName.setText(callForServiceDetailBean.getRecord().getCustomName());
                    tvAnswerDate.setText(callForServiceDetailBean.getRecord().getOperateDate());
                }
            }
        }));

    }
}
