/*
 * Shows one bucket order in detail. initView asks the presenter to load the order whose id arrives
 * as an intent extra, and the presenter answers through setOrderDetail, which fills the doctor,
 * patient, price, order and item-list views. setOrderDetail also decides whether the pay area
 * shows. It stores doctorId, which the doctor row's click later uses. The adapter is created in
 * initView before the load is requested, so setOrderDetail can fill it. Tapping the call-for-help
 * view goes through the presenter, and toAddActivity and toListActivity are the navigation
 * callbacks it can invoke.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.BucketOrderDetailBean;
import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.ui.contract.BucketOrderDetailContract;
import com.privodex.giraffe_patient.ui.model.BucketOrderDetailModel;
import com.privodex.giraffe_patient.ui.presenter.BucketOrderDetailPresenter;
import com.privodex.giraffe_patient.utils.AgeCalculator;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.nathan.common.base.BaseActivity;

public class BucketOrderDetailActivity extends BaseActivity<BucketOrderDetailPresenter, BucketOrderDetailModel> implements BucketOrderDetailContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_call_for_help)
    TextView tvCallForHelp;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout ctLayout;
    @Bind(R.id.iv_doctor)
    ImageView ivDoctor;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @Bind(R.id.tv_doctor_post)
    TextView tvDoctorPost;
    @Bind(R.id.ll_doctor)
    LinearLayout llDoctor;
    @Bind(R.id.tv_patient_age)
    TextView tvPatientAge;
    @Bind(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @Bind(R.id.tv_patient_name)
    TextView tvPatientName;
    @Bind(R.id.iv_patient)
    ImageView ivPatient;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    @Bind(R.id.tv_order_code)
    TextView tvOrderCode;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_bucket_total_price)
    TextView tvBucketTotalPrice;
    @Bind(R.id.tv_bucket_name)
    TextView tvBucketName;
    @Bind(R.id.tv_bucket_value)
    TextView tvBucketValue;
    @Bind(R.id.rv_bucket_detail)
    RecyclerView rvBucketDetail;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;

    /**
     * Stays 0 until setOrderDetail runs, so tapping the doctor row before the order loads opens
     * the profile with "0".
     */
    private int doctorId;
    private BucketDetailAdapter bucketDetailAdapter;


    /**
     * Hands this view and the inherited model to the presenter so its calls can reach both.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The presenter's loading and error callbacks have no visible effect on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * The same cost feeds three views, turned into text by string concatenation; for example, a
     * cost of 120 shows "120" in the value, pay price and total fields.
     */
    @Override
    public void setOrderDetail(BucketOrderDetailBean.BucketOrder bean) {
        tvDoctorHospital.setText(bean.getContent().getHospitalName());
        tvDoctorPost.setText(bean.getContent().getTitle());
        tvDoctorName.setText(bean.getContent().getDoctorName());
        doctorId=bean.getContent().getDoctorId();
        tvBucketName.setText(bean.getContent().getBucketName());
        tvBucketValue.setText(bean.getCost()+"");
        tvPatientName.setText(bean.getContent().getPatientName());
        tvPatientAge.setText(AgeCalculator.calculateAge(bean.getContent().getBirthday()));
        // Sex code 1 gets the first label, and every other code, including 0, gets the second.
        if (bean.getContent().getSex() == 1) {
            tvPatientSex.setText("男");
        } else {
            tvPatientSex.setText("女");
        }
        tvPayPrice.setText(bean.getCost()+"");
        tvOrderCode.setText(bean.getOrderId());
        tvOrderTime.setText(bean.getPayTime());
        tvBucketTotalPrice.setText(bean.getCost()+"");
        // replaceData swaps the whole item list for this order's details rather than appending to
        // it.
        bucketDetailAdapter.replaceData(bean.getContent().getDetail());
        ImageLoadUtils.loadDoctorAvatar(mContext, bean.getContent().getDoctorPhoto(), "", ivDoctor);
        ImageLoadUtils.loadDoctorAvatar(mContext, bean.getContent().getPatientPhoto(), "", ivPatient);
        // The pay area shows only when both flags equal 1. For example, validStatus 1 with status
        // 2 hides it, and so does validStatus 0 with status 1.
        if (bean.getValidStatus()==1&&bean.getStatus()==1) {
            tvPay.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.VISIBLE);
        } else {
            tvPay.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }
    }

    /**
     * Passes "first" under this key, which makes CallForServiceActivity open the request list
     * after a successful submit.
     */
    @Override
    public void toAddActivity() {
        Bundle bundle=new Bundle();
        bundle.putString("key_handler_normal_first","first");
        startActivity(CallForServiceActivity.class,bundle);
    }

    @Override
    public void toListActivity() {
        startActivity(CallForServiceListActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bucket_order_detail;
    }

    /**
     * The adapter must be attached before the load request below, because the response fills it
     * through setOrderDetail.
     */
    @Override
    public void initView() {
        ctLayout.setTitle("确认订单");
        mPresenter.init();
        bucketDetailAdapter = new BucketDetailAdapter();
        rvBucketDetail.setLayoutManager(new LinearLayoutManager(BucketOrderDetailActivity.this));
        rvBucketDetail.setAdapter(bucketDetailAdapter);
        String orderId = getIntent().getStringExtra("key_handler_normal_first");
        // The same extra key that carries "first" into CallForServiceActivity carries the order id
        // into this screen.
        mPresenter.netGetOrderDetailByOrderIdBucket(getIntent().getStringExtra("key_handler_normal_first"));

    }

    /**
     * The activity itself handles clicks for the call-for-help view and the doctor row, and
     * onClick tells them apart by id.
     */
    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCallForHelp.setOnClickListener(this);
        llDoctor.setOnClickListener(this);
        // Only a menu item with the call-for-help id shows a toast. Returning true marks every
        // menu click as handled, including ones that match no case.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.tv_call_for_help:
                        showShortToast("客服！");
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call_for_help:
                mPresenter.netGetListData();
                break;
            case R.id.ll_doctor:
                // The int doctorId is sent as a string, for example 42 becomes "42", under the
                // extra name the profile screen reads.
                Intent intent = new Intent(BucketOrderDetailActivity.this, DoctorProfileActivityNew.class);
                intent.putExtra("chooseDoctorId", doctorId + "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Renders one row per detail entry, with its key in the name view and its value in the result
     * view.
     */
    private class BucketDetailAdapter extends BaseQuickAdapter<ChooseExpertServeContentBean.BucketDetail, BaseViewHolder> {
        public BucketDetailAdapter() {
            super(R.layout.item_expert_serve_bucket_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChooseExpertServeContentBean.BucketDetail item) {
            helper.setText(R.id.tv_bucket_item_name, item.getBucketKey());
            helper.setText(R.id.tv_bucket_item_result, item.getBucketValue());
        }
    }

}
