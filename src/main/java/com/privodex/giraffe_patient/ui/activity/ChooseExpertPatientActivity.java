/*
 * Lets the user pick one of the parent's children, or add a new one, and then opens the child
 * profile screen. On every onResume the presenter is asked for the children of the parent id kept
 * in preferences, and the answer arrives in setChildList, which fills the adapter and attaches it.
 * The add card starts ChooseSexActivity for a result, and onActivityResult turns the returned
 * child JSON into a list item held by both the adapter and the presenter. Tapping a row forwards
 * the incoming extra joined with that child's JSON.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertPatientContract;
import com.privodex.giraffe_patient.ui.model.ChooseExpertPatientModel;
import com.privodex.giraffe_patient.ui.presenter.ChooseExpertPatientPresenter;
import com.privodex.giraffe_patient.utils.AgeCalculator;
import com.privodex.giraffe_patient.utils.FileUtils;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;

public class ChooseExpertPatientActivity
        extends BaseActivity<ChooseExpertPatientPresenter, ChooseExpertPatientModel> implements
        ChooseExpertPatientContract.View {
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar) CollapsingToolbarLayout ctLayout;
    @Bind(R.id.rv_main_data) RecyclerView rvMainData;
    @Bind(R.id.cv_add_new) CardView cvAddNew;
    private RecyclerViewPatientAdapter patientAdapter;
    /**
     * Extras this activity was started with; the row tap reads key_handler_normal_first from them.
     */
    Bundle bundle;
    /**
     * Rebuilt on every row tap so that no keys carry over from an earlier tap.
     */
    Bundle sendBundle;

    @Override public int getLayoutId() {
        return R.layout.activity_choose_expert_patient;
    }

    @Override public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override public void initView() {
        bundle = getIntent().getExtras();
        mPresenter.init();
        ctLayout.setTitle("选择孩子");
        rvMainData.setLayoutManager(new LinearLayoutManager(this));
        patientAdapter = new RecyclerViewPatientAdapter();
    }

    @Override protected void onResume() {
        super.onResume();
        // Loading here rather than in initView refreshes the list each time the screen returns to
        // the front, for example after the profile screen closes.
        mPresenter.getChildList(
            (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));
    }

    @Override public void setListener() {
        toolbar.setOnClickListener(this);
        cvAddNew.setOnClickListener(this);
        patientAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                sendBundle = new Bundle();
                StringBuffer sb = new StringBuffer();
                // The forwarded value is the incoming string, then ##, then the child's JSON. With
                // an incoming value A and child JSON {..}, the result is A##{..}.
                sb.append(bundle.get("key_handler_normal_first"))
                    .append("##")
                    .append(JsonUtils2.toJson(mPresenter.getChildDetail(position)));
                sendBundle.putString("key_handler_normal_first", sb.toString());
                sendBundle.putString("childId", mPresenter.getChildDetail(position).getId());
                sendBundle.putInt("child_sp", 2);
                startActivity(ChangeChildProfileActivity.class, sendBundle);
            }
        });
    }

    @Override public void showLoading(String title) {

    }

    @Override public void stopLoading() {

    }

    @Override public void showErrorTip(String msg) {

    }

    @Override protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }


    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar:
                finish();
                break;


            case R.id.cv_add_new:
                Bundle argBundle = new Bundle();
                // The key keyIntentAddChildType carries an int 1 on the way out and the new
                // child's JSON string on the way back into onActivityResult.
                argBundle.putInt("keyIntentAddChildType", 1);
                // 10001 is the request code that onActivityResult checks for.
                startActivityForResult(ChooseSexActivity.class, argBundle, 10001);
                break;

        }
    }

    @Override public void setChildList(ChildListResultBean childListResultBean) {
        // replaceData drops everything the adapter held, including children added in
        // onActivityResult, and shows this result's list instead.
        patientAdapter.replaceData(childListResultBean.getChildren());
        rvMainData.setAdapter(patientAdapter);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an intent has no child JSON, so it is ignored whatever the request
        // code.
        if (data == null) {
            return;
        }
        if (requestCode == 10001) {
            String argString = data.getStringExtra("keyIntentAddChildType");
            GetChildInfoResultBean.ChildInfoBean bean =
                JsonUtils2.fromJson(argString, GetChildInfoResultBean.ChildInfoBean.class);
            // Only birthday, id, name, sex and photo are copied; these are the fields the row
            // layout and the row tap read.
            ChildListResultBean.ChildBean addBean = new ChildListResultBean.ChildBean();
            addBean.setBirthday(bean.getBirthday());
            addBean.setId(bean.getId());
            addBean.setName(bean.getName());
            addBean.setSex(bean.getSex());
            addBean.setPhoto(bean.getPhoto());
            patientAdapter.addData(addBean);
            // Row taps look up the child through mPresenter.getChildDetail(position), so the child
            // is added to the presenter as well as the adapter to keep the positions aligned.
            mPresenter.addChildData(addBean);
        }
    }


    class RecyclerViewPatientAdapter
            extends BaseQuickAdapter<ChildListResultBean.ChildBean, BaseViewHolder> {

        public RecyclerViewPatientAdapter() {
            super(R.layout.item_list_choose_patient);
        }

        @Override protected void convert(BaseViewHolder helper, ChildListResultBean.ChildBean item) {
            // Makes ll_item a child click target so that the listener from setListener fires for
            // this row.
            helper.addOnClickListener(R.id.ll_item);
            helper.setText(R.id.tv_item_name, item.getName());
            helper.setText(R.id.tv_item_sex, FileUtils.parseGender(item.getSex()));
            helper.setText(R.id.tv_item_age, AgeCalculator.calculateAge(item.getBirthday()));
            ImageLoadUtils.loadDoctorAvatar(mContext, item.getPhoto(), "", (ImageView) helper.getView(R.id.iv_item));
        }
    }
}
