/*
 * Lists doctors in a RecyclerView and opens a service-content screen for the one picked. initView
 * creates the adapter, passes the incoming key_handler_normal_first extra to the presenter and
 * asks it for the doctor list. The presenter answers through setDoctorList, which fills the
 * adapter and attaches it. Tapping a row turns that row's doctor, looked up from the presenter by
 * position, into JSON and passes it on under the same extra key.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertDoctorContract;
import com.privodex.giraffe_patient.ui.model.ChooseExpertDoctorModel;
import com.privodex.giraffe_patient.ui.presenter.ChooseExpertDoctorPresenter;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.nathan.common.base.BaseActivity;

import java.util.List;

public class ChooseExpertDoctorActivity
        extends BaseActivity<ChooseExpertDoctorPresenter, ChooseExpertDoctorModel> implements
        View.OnClickListener, ChooseExpertDoctorContract.View {

    @Bind(R.id.img_back) ImageView imgBack;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar) CollapsingToolbarLayout ctLayout;
    @Bind(R.id.rv_main_data) RecyclerView rvMainData;

    /**
     * Created in initView and used in setListener, so setListener depends on initView having run
     * first.
     */
    private RecyclerViewDoctorAdapter doctorAdapter;
    /**
     * One Bundle is reused for every row tap; each tap overwrites key_handler_normal_first before
     * the next screen starts.
     */
    private Bundle bundle;

    @Override public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_choose_expert_doctor;
    }

    @Override public void initView() {
        mPresenter.init();
        ctLayout.setTitle("选择医生");
        doctorAdapter = new RecyclerViewDoctorAdapter();
        bundle = new Bundle();
        rvMainData.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getHospitalId(getIntent().getStringExtra("key_handler_normal_first"));
        mPresenter.getDoctorList();
    }

    @Override public void setListener() {
        toolbar.setOnClickListener(this);
        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The doctor is looked up from the presenter by adapter position, so the
                // presenter's list must be in the same order as the list given to setDoctorList.
                bundle.putString("key_handler_normal_first", JsonUtils2.toJson(mPresenter.getDoctorDetail(position)));
                startActivity(ChooseExpertServeContentActivity.class, bundle);
            }
        });
    }

    @Override public void showLoading(String title) {

    }

    @Override public void stopLoading() {

    }

    @Override public void showErrorTip(String msg) {

    }


    @Override public void onClick(View view) {
        int i = view.getId();
        // Only the toolbar is registered with this listener, so a tap anywhere on it closes the
        // screen.
        if (i == R.id.toolbar) {
            finish();
        }
    }

    @Override public void setDoctorList(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> doctorDetail) {
        // replaceData swaps in the whole new list. The adapter is attached here rather than in
        // initView, so the RecyclerView has no adapter until the first result arrives.
        doctorAdapter.replaceData(doctorDetail);
        rvMainData.setAdapter(doctorAdapter);
    }


    class RecyclerViewDoctorAdapter
            extends BaseQuickAdapter<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail, BaseViewHolder> {

        public RecyclerViewDoctorAdapter() {
            super(R.layout.item_list_choose_doctor);
        }

        @Override protected void convert(BaseViewHolder helper, SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail item) {
            // Makes the row's ll_item container a child click target, which is what lets the
            // OnItemChildClickListener from setListener fire for that row.
            helper.addOnClickListener(R.id.ll_item);
            helper.setText(R.id.tv_item_name, item.getDoctorName());
            helper.setText(R.id.tv_item_post, item.getCv());
            helper.setText(R.id.tv_item_hospital, item.getHospitalName());
            ImageLoadUtils.loadDoctorAvatar(mContext, item.getPhoto(), "", (ImageView) helper.getView(R.id.iv_item));
        }
    }


    @Override protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
