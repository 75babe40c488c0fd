/*
 * Shows one hospital's details and the first of its doctor groups. initView reads the hospital id
 * from the launching intent, asks the presenter to load it, and sets up a horizontal doctor list.
 * The answer arrives in updateView, which fills the hospital fields and then splits the first
 * group into a leader for the header and the other members for the list. The step methods take no
 * parameters and instead read state kept in fields between calls.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.HospitalDetailResBean;
import com.privodex.giraffe_patient.ui.contract.HospitalDetailContract;
import com.privodex.giraffe_patient.ui.model.HospitalDetailModel;
import com.privodex.giraffe_patient.ui.presenter.HospitalDetailPresenter;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.nathan.common.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HospitalDetailActivity extends BaseActivity<HospitalDetailPresenter, HospitalDetailModel> implements HospitalDetailContract.View {

    /**
     * Intent extra key for the hospital id; without it getStringExtra returns null, and that null
     * is what the presenter is asked to load.
     */
    public static final String MATCH_HOSPITAL_ID = "matchHospitalId";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_building)
    ImageView ivBuilding;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_hospital_time)
    TextView tvHospitalTime;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.tv_hospital_address)
    TextView tvHospitalAddress;
    @Bind(R.id.ll_location)
    LinearLayout llLocation;
    @Bind(R.id.tv_hospital_phone)
    TextView tvHospitalPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.tv_hospital_description)
    TextView tvHospitalDescription;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.ci_doctor_head)
    CircleImageView ciDoctorHead;
    @Bind(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_cv)
    TextView tvDoctorCv;
    @Bind(R.id.rv_doctor_list)
    RecyclerView rvDoctorList;
    @Bind(R.id.img_back)
    ImageView backdrop;
    private String hospitalId;
    private DoctorAdapter doctorAdapter;
    /**
     * These fields hold the last data shown. firstHead and groupListBean are only ever
     * overwritten, never reset, so a later response with no leader or no group keeps the earlier
     * ones.
     */
    private HospitalDetailResBean.HospitalBean hospital;
    private HospitalDetailResBean.HospitalBean.DoctorGroupListBean.GroupMemberBean firstHead;
    private List<HospitalDetailResBean.HospitalBean.DoctorGroupListBean.GroupMemberBean> groupMemberBeans;
    private HospitalDetailResBean.HospitalBean.DoctorGroupListBean groupListBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_detail_activity;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        hospitalId = getIntent().getStringExtra(MATCH_HOSPITAL_ID);
        // The request goes out before the adapter below is created, and updateGroup calls
        // replaceData on doctorAdapter, so the response has to arrive after initView returns.
        mPresenter.getHospitalDetailById(hospitalId);

        doctorAdapter = new DoctorAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvDoctorList.setLayoutManager(layoutManager);
        rvDoctorList.setAdapter(doctorAdapter);

    }


    @Override
    public void setListener() {


    }

    @Override
    public void updateView(HospitalDetailResBean resBean) {
        if (resBean == null) {
            return;
        }
        hospital = resBean.getHospital();
        // updateHospital checks for a null hospital itself; the check below then skips the group
        // part, leaving any earlier group on screen.
        updateHospital();
        if (hospital == null) {
            return;
        }
        List<HospitalDetailResBean.HospitalBean.DoctorGroupListBean> doctorGroupList = hospital.getDoctorGroupList();
        // Only the first group is shown. An empty or null list keeps groupListBean from an earlier
        // call, and updateGroup then redraws that group.
        if (doctorGroupList != null && doctorGroupList.size() > 0) {
            groupListBean = doctorGroupList.get(0);
        }
        updateGroup();
    }

    private void updateHospital() {
        if (hospital == null) {
            return;
        }
        String address = hospital.getAddress();
        String phone = hospital.getPhone();
        String serviceTime = hospital.getServiceTime();
        String introduction = hospital.getIntroduction();
        String name = hospital.getName();
        // Empty or null values are skipped, leaving whatever text the view already shows, possibly
        // from an earlier response.
        if (!TextUtils.isEmpty(address)) {
            tvHospitalAddress.setText(address);
        }
        if (!TextUtils.isEmpty(phone)) {
            tvHospitalPhone.setText(phone);
        }
        if (!TextUtils.isEmpty(serviceTime)) {
            tvHospitalTime.setText(serviceTime);
        }
        if (!TextUtils.isEmpty(introduction)) {
            tvHospitalDescription.setText(introduction);
        }
        if (!TextUtils.isEmpty(name)) {
            collapsingToolbar.setTitle(name);
            tvHospitalName.setText(name);
        }
    }

    private void updateGroup() {
        if (groupListBean == null) {
            return;
        }
        List<HospitalDetailResBean.HospitalBean.DoctorGroupListBean.GroupMemberBean> groupMember = groupListBean.getGroupMember();
        // One list instance is reused, cleared and refilled on every update, then passed to
        // replaceData.
        if (groupMemberBeans == null) {
            groupMemberBeans = new ArrayList<>();
        } else {
            groupMemberBeans.clear();
        }
        // A member whose isLeader equals "1" goes to the header, and every other member goes to
        // the list, including one with a null isLeader. With several leaders, the last one wins.
        // Example: for A ("0"), B ("1") and C (null), firstHead becomes B and the list holds A and
        // C.
        for (int i = 0; groupMember != null && i < groupMember.size(); i++) {
            HospitalDetailResBean.HospitalBean.DoctorGroupListBean.GroupMemberBean groupMemberBean = groupMember.get(i);
            String isLeader = groupMemberBean.getIsLeader();
            if ("1".equals(isLeader)) {
                firstHead = groupMemberBean;
            } else {
                groupMemberBeans.add(groupMemberBean);
            }
        }
        updateHead();
        doctorAdapter.replaceData(groupMemberBeans);
    }

    private void updateHead() {
        if (firstHead == null) {
            return;
        }
        String cv = firstHead.getCv();
        String doctorName = firstHead.getDoctorName();
        String title = firstHead.getTitle();
        // Same skipping rule as the hospital fields, but the avatar load below runs even when the
        // photo is empty.
        if (!TextUtils.isEmpty(cv)) {
            tvDoctorCv.setText(cv);
        }
        if (!TextUtils.isEmpty(doctorName)) {
            tvDoctorName.setText(doctorName);
        }
        if (!TextUtils.isEmpty(title)) {
            tvDoctorTitle.setText(title);
        }
        ImageLoadUtils.loadDoctorAvatar(mContext, firstHead.getPhoto(), "", ciDoctorHead);
    }

    private class DoctorAdapter extends BaseQuickAdapter<HospitalDetailResBean.HospitalBean.DoctorGroupListBean.GroupMemberBean, BaseViewHolder> {

        public DoctorAdapter() {
            super(R.layout.hospital_detail_doctor_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HospitalDetailResBean.HospitalBean.DoctorGroupListBean.GroupMemberBean item) {
            helper.setText(R.id.tv_doctor_name, item.getDoctorName())
                    .setText(R.id.tv_doctor_cv, item.getCv());
            ImageLoadUtils.loadDoctorAvatar(mContext, item.getPhoto(), "", (ImageView) helper.getView(R.id.ci_doctor_head));
        }
    }

    /**
     * The loading and error callbacks do nothing, so this screen shows no progress or failure
     * message.
     */
    @Override

    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

}
