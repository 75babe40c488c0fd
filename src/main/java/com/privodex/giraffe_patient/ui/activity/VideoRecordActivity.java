/*
 * Lists the child's appointments and lets the user open an appointment's record or enter its
 * waiting room. initView sets up the toolbar, the list and an empty placeholder, then asks the
 * presenter for appointments by the stored child id; the presenter returns them through
 * updateView. A tap on an item's waiting button stores the doctor id and end time and calls the
 * presenter. The presenter's answer, through gotoWaiting, opens the waiting screen with that
 * stored doctor id.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.VideoRecordResBean;
import com.privodex.giraffe_patient.ui.contract.VideoRecordContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.model.VideoRecordModel;
import com.privodex.giraffe_patient.ui.presenter.VideoRecordPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;

import java.util.List;

public class VideoRecordActivity extends BaseActivity<VideoRecordPresenter, VideoRecordModel> implements VideoRecordContract.View {

    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.tv_blue)
    TextView tvBlue;
    @Bind(R.id.rv_video_record)
    RecyclerView rvVideoRecord;

    private ApptAdapter apptAdapter;
    /**
     * The list is kept only when a non-empty result arrives. Both click listeners index into it by
     * adapter position, so it must match the adapter's data.
     */
    private List<VideoRecordResBean.ApptListBean> apptList;
    private View emptyView;
    /**
     * Set by the waiting-button tap and read later in gotoWaiting, so that call depends on a tap
     * having come first.
     */
    private String clickDoctorId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_record_activity;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apptAdapter = new ApptAdapter();
        rvVideoRecord.addItemDecoration(new SpacesItemDecoration(15));
        rvVideoRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvVideoRecord.setAdapter(apptAdapter);

        // Inflated against the list's parent to get layout parameters, but not attached to it.
        // updateView hands it to the adapter only when there is nothing to show.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_main, (ViewGroup) rvVideoRecord.getParent(), false);
        TextView tvTip = (TextView) emptyView.findViewById(R.id.tv_tip);
        // The placeholder says there are no appointments today.
        tvTip.setText("今日暂无预约");

        //宝宝id
        String patientId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
        mPresenter.getAllApptByPatientId(patientId);
    }

    @Override
    public void setListener() {
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtils.logi("virticalOffset--------------" + (1.0f - Math.abs(verticalOffset) * 1.0f / appbarLayout.getTotalScrollRange()) * 255);
                // Alpha falls linearly from 1 with the toolbar expanded to 0 when it is fully
                // collapsed. With a scroll range of 300 and an offset of -150, the label gets 0.5,
                // and the log line above prints that value times 255, here 127.5.
                tvBlue.setAlpha(1.0f - Math.abs(verticalOffset) * 1.0f / appbarLayout.getTotalScrollRange());
            }
        });

        apptAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent;
                VideoRecordResBean.ApptListBean apptListBean = apptList.get(i);
                intent = new Intent(mContext, ApptVisitRecordActivity.class);
                intent.putExtra("apptId", apptListBean.getApptId());
                startActivity(intent);
            }
        });

        apptAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                VideoRecordResBean.ApptListBean apptListBean = apptList.get(i);
                if (view.getId() == R.id.tv_in_wait) {
                    clickDoctorId = apptListBean.getDoctorId();
                    // The end time is saved in the child_sp preferences before the presenter call,
                    // so it is already stored when the waiting screen starts.
                    SharedPrefsUtils.putValue(mContext, "child_sp", "tag_apptendtime", apptListBean.getApptEndTime());
                    mPresenter.patientInWaitingRoom(apptListBean.getApptId());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // 返回键
            if (2 == getIntent().getIntExtra("key_handler_normal_first", 1)) {
                startActivity(MainActivity.class);
                finish();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void updateView(List<VideoRecordResBean.ApptListBean> apptList) {
        if (null == apptList || apptList.size() <= 0) {
            // Clearing the data makes the adapter show the placeholder. The old apptList field is
            // kept, but with no rows nothing can index into it.
            apptAdapter.setNewData(null);
            apptAdapter.setEmptyView(emptyView);
        } else {
            this.apptList = apptList;
            apptAdapter.setNewData(apptList);
        }
    }

    @Override
    public void gotoWaiting(String apptId) {
        Intent intent = new Intent(this, WaitingActivityNew.class);
        intent.putExtra("doctorId", clickDoctorId);
        intent.putExtra("apptId", apptId);
        startActivity(intent);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    public class ApptAdapter extends BaseQuickAdapter<VideoRecordResBean.ApptListBean, BaseViewHolder> {

        public ApptAdapter() {
            super(R.layout.video_record_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoRecordResBean.ApptListBean apptListBean) {
            // Registering the waiting button here is what routes its taps to the item-child
            // listener rather than the item listener.
            baseViewHolder.addOnClickListener(R.id.tv_in_wait);
            baseViewHolder.setText(R.id.tv_doctor_name, apptListBean.getDoctorName())
                    .setText(R.id.tv_time, apptListBean.getApptStartTime())
                    .setText(R.id.tv_doctor_title, apptListBean.getTitle())
                    .setText(R.id.tv_doctor_hospital, apptListBean.getHospitalName());

            //医生头像
            ImageView view = baseViewHolder.getView(R.id.ci_doctor_head);
            ImageLoadUtils.loadDoctorAvatar(mContext, apptListBean.getDoctorPhoto(), apptListBean.getDoctorSex(), view);
        }
    }
}
