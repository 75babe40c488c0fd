/*
 * Shows an order-confirmation screen for an expert service: the chosen doctor, the patient child,
 * and the service package with its price and detail rows. initView prepares the list adapter, then
 * hands the launching intent to the presenter. The View callbacks setDoctorData, setPatientData
 * and setServeData paint the three sections. Tapping the request button asks the presenter for an
 * order. The callback startServe clears the stored pay type and opens the payment screen, and the
 * presenter is released in onDestroy.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertAffirmContract;
import com.privodex.giraffe_patient.ui.model.ChooseExpertAffirmModel;
import com.privodex.giraffe_patient.ui.presenter.ChooseExpertAffirmPresenter;
import com.privodex.giraffe_patient.utils.FileUtils;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;

/**
 * @description 服务确认页
 */

public class ChooseExpertAffirmActivity extends BaseActivity<ChooseExpertAffirmPresenter, ChooseExpertAffirmModel> implements ChooseExpertAffirmContract.View {

    /**
     * Views bound by the matching view binder, which assigns these package-private fields
     * directly; ctLayout is bound to the collapsing_toolbar id.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout ctLayout;
    @Bind(R.id.tv_doctor_post)
    TextView tvDoctorPost;
    @Bind(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.iv_doctor)
    ImageView ivDoctor;
    @Bind(R.id.tv_patient_age)
    TextView tvPatientAge;
    @Bind(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @Bind(R.id.tv_patient_name)
    TextView tvPatientName;
    @Bind(R.id.iv_patient)
    ImageView ivPatient;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    @Bind(R.id.tv_bucket_name)
    TextView tvBucketName;
    @Bind(R.id.tv_bucket_value)
    TextView tvBucketValue;
    @Bind(R.id.tv_request_serve)
    TextView tvRequestServe;
    @Bind(R.id.rv_bucket_detail)
    RecyclerView rvBucketDetail;

    /**
     * Adapter for the package detail rows; setServeData swaps in the whole list each time.
     */
    private BucketDetailAdapter bucketDetailAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // The presenter is initialised and the adapter attached before getIntentData runs, because
        // setServeData dereferences bucketDetailAdapter whenever serve data is delivered.
        mPresenter.init();
        ctLayout.setTitle("确认订单");
        bucketDetailAdapter = new BucketDetailAdapter();
        rvBucketDetail.setLayoutManager(new LinearLayoutManager(this));
        rvBucketDetail.setAdapter(bucketDetailAdapter);

        mPresenter.getIntentData(getIntent());


    }


    @Override
    public void setListener() {
        // The whole toolbar acts as a close button in onClick, not just a navigation icon.
        toolbar.setOnClickListener(this);
        tvRequestServe.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_affirm_order;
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar:
                finish();
                break;
            case R.id.tv_request_serve:
                // Only asks the presenter for the order; this handler itself opens no screen.
                mPresenter.getOrderForBucket();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setDoctorData(SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail doctor) {
        // The post field shows the doctor's cv text, and the avatar loader gets an empty string as
        // its third argument.
        tvDoctorPost.setText(doctor.getCv());
        tvDoctorHospital.setText(doctor.getHospitalName());
        tvDoctorName.setText(doctor.getDoctorName());

        ImageLoadUtils.loadDoctorAvatar(mContext, doctor.getPhoto(), "", ivDoctor);
    }

    @Override
    public void setPatientData(ChildListResultBean.ChildBean child) {

        // The age field is filled with the raw birthday string, not a computed age; the sex code
        // goes through FileUtils.parseGender.
        tvPatientAge.setText(child.getBirthday());
        tvPatientSex.setText(FileUtils.parseGender(child.getSex()));
        tvPatientName.setText(child.getName());

        ImageLoadUtils.loadPatientAvatar(mContext, child.getPhoto(), "", ivPatient);
    }

    @Override
    public void setServeData(ChooseExpertServeContentBean.BucketContent content) {
        // A null package leaves the price and detail views as they were. The single cost is shown
        // in three places (pay price, total price and package value), turned into text with + "",
        // so a cost of 99 becomes "99".
        if (content != null) {
            tvPayPrice.setText(content.getCost() + "");
            tvTotalPrice.setText(content.getCost() + "");
            tvBucketName.setText(content.getName());
            tvBucketValue.setText(content.getCost() + "");

            // Replaces all detail rows with the package's list rather than appending to it.
            bucketDetailAdapter.replaceData(content.getDetail());
        }
    }

    @Override
    public void startServe() {
        //重置下payType
        SharedPrefsUtils.putValue(mContext, "child_sp", "appPayType", "");
        // The stored appPayType has just been blanked, so no earlier value remains in prefs when
        // PayActivityNew opens with isFromCommon set to false.
        Intent intent = new Intent(this, PayActivityNew.class);
        intent.putExtra("isFromCommon", false);
        startActivity(intent);
    }

    /**
     * Row adapter inflating item_expert_serve_bucket_detail; convert writes each detail's key and
     * value into the row's two text views.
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
