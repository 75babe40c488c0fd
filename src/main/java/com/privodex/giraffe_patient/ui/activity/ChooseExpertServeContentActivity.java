/*
 * Shows a doctor card plus a list of service packages ("buckets"), with the detail rows and price
 * of the selected one, and passes the choice on to patient selection. initView hands the intent
 * extras to the presenter and builds two RecyclerView adapters; the presenter then pushes data
 * back through setBucket, setBucketContent and setDoctorDetail. The field bucketContent holds the
 * current selection and is shared by the price label, the detail list, the row highlight in
 * BucketAdapter and the outgoing extra. Requesting the service only proceeds while the checkbox is
 * ticked.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertServeContentContract;
import com.privodex.giraffe_patient.ui.model.ChooseExpertServeContentModel;
import com.privodex.giraffe_patient.ui.presenter.ChooseExpertServeContentPresenter;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.nathan.common.base.BaseActivity;

import java.util.List;

public class ChooseExpertServeContentActivity extends BaseActivity<ChooseExpertServeContentPresenter, ChooseExpertServeContentModel> implements ChooseExpertServeContentContract.View {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout ctLayout;

    @Bind(R.id.rv_main_data)
    RecyclerView rvBucketData;
    @Bind(R.id.rv_bucket_detail)
    RecyclerView rvBucketDetail;

    @Bind(R.id.tv_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_request_serve)
    TextView tvRequestServe;
    @Bind(R.id.iv_item)
    ImageView ivDoctor;
    @Bind(R.id.tv_item_name)
    TextView tvName;
    @Bind(R.id.tv_item_post)
    TextView tvCv;
    @Bind(R.id.tv_item_hospital)
    TextView tvHospital;
    @Bind(R.id.ll_item)
    LinearLayout llDoctor;


    @Bind(R.id.cb_service_request)
    CheckBox ckServiceRequest;
    @Bind(R.id.tv_description)
    TextView tvDescription;

    private BucketAdapter bucketAdapter;
    private BucketDetailAdapter bucketDetailAdapter;

    /**
     * The currently selected package; it stays null until setBucket or setBucketContent assigns
     * it, and both BucketAdapter.convert and the request-serve click read it.
     */
    private ChooseExpertServeContentBean.BucketContent bucketContent;
    /**
     * Kept from the launching intent so the request-serve click can reuse its
     * key_handler_normal_first value.
     */
    private Bundle bundle;
    private Bundle sendBundle;

    @Override
    public void setBucket(List<ChooseExpertServeContentBean.BucketContent> mList) {
        // An empty list leaves every view and bucketContent unchanged, so no package is shown and
        // none is selected.
        if (mList.size() > 0) {
            // The first package is selected by default; it is assigned before replaceData so that
            // BucketAdapter.convert, which compares each row's id with bucketContent, can shade
            // row 0 as the rows are bound.
            bucketContent = mList.get(0);
            bucketAdapter.replaceData(mList);
            bucketDetailAdapter.replaceData(bucketContent.getDetail());
            tvTotalPrice.setText(mList.get(0).getCost() + "");
            // Tells the presenter that index 0 is selected, then asks it for the content of that
            // selection.
            mPresenter.selectBucketPosition(0);
            mPresenter.getBucketContent();
        }
    }

    @Override
    public void setDoctorDetail(SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail detail) {
        ImageLoadUtils.loadImage(this, detail.getPhoto(), "", ivDoctor);
        tvName.setText(detail.getDoctorName());
        tvHospital.setText(detail.getHospitalName());
        String specialtyName = detail.getSpecialtyName();
        String title = detail.getTitle();
        // Joins specialty and title with two spaces, treating a null or empty part as empty; a
        // specialty of "Pediatrics" with no title gives "Pediatrics  " with the two trailing
        // spaces.
        tvCv.setText((TextUtils.isEmpty(specialtyName) ? "" : specialtyName) + "  " + (TextUtils.isEmpty(title) ? "" : title));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void initView() {
        // Stored as well as passed on, because onClick later reads key_handler_normal_first from
        // it.
        bundle = getIntent().getExtras();
        mPresenter.init(bundle);

        // The checkbox starts ticked, so the request button works unless the user unticks it.
        ckServiceRequest.setChecked(true);
        ctLayout.setTitle("选择服务内容");
        bucketAdapter = new BucketAdapter();
        bucketDetailAdapter = new BucketDetailAdapter();
        rvBucketData.setLayoutManager(new LinearLayoutManager(this));
        rvBucketData.setAdapter(bucketAdapter);

        rvBucketDetail.setLayoutManager(new LinearLayoutManager(this));
        rvBucketDetail.setAdapter(bucketDetailAdapter);
    }

    @Override
    public void setListener() {

        // Receives taps on the cl_item child registered in BucketAdapter.convert and passes the
        // row position to the presenter.
        bucketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.getBucketContent(position);
            }
        });

        // All five views share this activity's onClick, which dispatches on the view id.
        imgBack.setOnClickListener(this);
        toolbar.setOnClickListener(this);
        tvRequestServe.setOnClickListener(this);
        llDoctor.setOnClickListener(this);
        tvDescription.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_expert_serve_content;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            // The back icon and the toolbar both close the screen.
            case R.id.toolbar:
                finish();
                break;
            case R.id.tv_request_serve:
                if (ckServiceRequest.isChecked()) {
                    sendBundle = new Bundle();
                    // Builds the incoming key_handler_normal_first value, then "##", then the
                    // selected bucket as JSON, giving for example "A##<json>"; because
                    // StringBuffer.append on a missing value writes the text "null", an absent
                    // incoming value becomes "null##<json>".
                    StringBuffer sbr = new StringBuffer().append(bundle.get("key_handler_normal_first")).append("##").append(JsonUtils2.toJson(bucketContent));
                    sendBundle.putString("key_handler_normal_first", sbr.toString());
                    // Starts patient selection with the combined string under the same key it
                    // arrived with.
                    startActivity(ChooseExpertPatientActivity.class, sendBundle);
                } else {
                    showShortToast("请确认服务说明");
                }
                break;
            case R.id.ll_item:
                Intent i = new Intent(this, DoctorProfileActivityNew.class);
                // The doctor id is taken from the model's bean and sent as a string.
                i.putExtra("chooseDoctorId", mModel.getBean().getDiseaseDoctorDetail().getDoctorId() + "");
                startActivity(i);
                break;
            case R.id.tv_description:
                startActivity(LicenseTermsActivity.class);
                break;
        }
    }


    @Override
    public void setBucketContent(ChooseExpertServeContentBean.BucketContent bucketContent) {
        // Replaces the selection, then redraws every row so the shading moves to the new bucket,
        // and refreshes the price and detail rows from it.
        this.bucketContent = bucketContent;
        bucketAdapter.notifyDataSetChanged();
        tvTotalPrice.setText(bucketContent.getCost() + "");
        bucketDetailAdapter.replaceData(bucketContent.getDetail());
    }

    @Override
    public void setBucketDetail(ChooseExpertServeContentBean.BucketDetail bucketDetail) {

    }

    /**
     * Binds each detail row of the selected package as a name/value pair.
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

    /**
     * One row per package showing its name and price; the row whose bucketId equals that of
     * bucketContent is shaded and every other row is white.
     */
    private class BucketAdapter extends BaseQuickAdapter<ChooseExpertServeContentBean.BucketContent, BaseViewHolder> {
        public BucketAdapter() {
            super(R.layout.item_list_choose_expert_serve);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChooseExpertServeContentBean.BucketContent item) {
            // Registers cl_item as a clickable child, so taps reach the OnItemChildClickListener
            // set in setListener.
            helper.addOnClickListener(R.id.cl_item);
            helper.setText(R.id.tv_item_name, item.getName());
            helper.setText(R.id.tv_item_price, item.getCost() + "");
            // Requires bucketContent to be set before rows bind; setBucket assigns it before
            // calling replaceData.
            if (item.getBucketId() == bucketContent.getBucketId()) {
                helper.setBackgroundColor(R.id.cl_item, getResources().getColor(R.color.giraffe_text_color_f5));
            } else {
                helper.setBackgroundColor(R.id.cl_item, getResources().getColor(R.color.white));
            }
        }
    }
}
