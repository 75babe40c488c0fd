/*
 * Collects a question and a phone number and submits them, together with the stored parent id,
 * through PatientApiClient. When the launching intent marked the visit as "first", a successful
 * submit also opens the service request list. After a successful submit the screen closes. Every
 * submission's subscription goes into one CompositeSubscription, which onDestroy cancels.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CallForServiceActivity extends BaseActivity implements PatientApiClient.ErrorCallback {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout ctLayout;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private CompositeSubscription compositeSubscription;
    private PatientApiClient retrofitServiceLoader;
    /**
     * Set only in initView, from the launching intent; contactCustom reads it after a successful
     * submit.
     */
    private boolean isFirst;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_for_service;
    }

    @Override
    public void onError(String requst, String tip) {

    }

    @Override
    public void initView() {
        ctLayout.setTitle("联系客服");
        // The launching intent must carry extras containing this key, since equals is called on
        // the value it returns. Any value other than "first" leaves isFirst false.
        if (getIntent().getExtras().getString("key_handler_normal_first").equals("first")) {
            isFirst = true;
        }
        // Created before any commit can happen, so contactCustom always has a container to add to.
        compositeSubscription = new CompositeSubscription();

        // The activity serves as both the context and the error callback, and its onError does
        // nothing.
        retrofitServiceLoader = new PatientApiClient(this, this);

    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCommit.setOnClickListener(this);
    }

    /**
     * An empty question makes commit do nothing. A question with an empty phone shows a prompt.
     * Only when both are filled does contactCustom run.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                if (!etQuestion.getText().toString().equals("")) {
                    if (etPhone.getText().toString().equals("")) {
                        showShortToast("请输入手机号");
                    } else {
                        contactCustom();
                    }
                }
                break;

        }
    }

    private void contactCustom() {
        // The parent id comes from the "parent_sp" preferences under "parentId", falling back to
        // the given default. Only a success handler is passed to subscribe.
        Subscription subscription = retrofitServiceLoader.submitContactCustom((String) SharedPrefsUtils.getValue(
                CallForServiceActivity.this, "parent_sp", "parentId", ""), etPhone.getText().toString(), etQuestion.getText().toString()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                showShortToast("提交成功！");
                if (isFirst) {
                    startActivity(CallForServiceListActivity.class);
                }
                finish();
            }
        });
        // Kept in the composite so onDestroy can cancel a request that is still pending.
        compositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the activity is destroyed before initView created
        // the composite.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
