/*
 * Home screen fragment that finds a health-service centre for the user's location and lists its
 * expert doctors by specialty. On first display it either reuses a "lng,lat" string saved under
 * "parent_sp" or runs a one-shot location fix. Both paths send the presenter a geofence request of
 * the form "lng,lat,seconds" together with the device id. The contract callbacks then fill the
 * header (setHospitalName, setMatchHospitalId, setHospitalDetail) and the doctor list
 * (setSpecDiseaseDoctorBean). Shared preferences carry state between screens: onResume re-sends
 * the request once after the user picks a location elsewhere. Clicks on doctors, the specialty
 * chooser and the advert are forwarded to the presenter or open other activities.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.HomeExpertAdapter;
import com.privodex.giraffe_patient.adapter.SpecialDiseaseAdapter;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.bean.SpecialDiseaseListBean;
import com.privodex.giraffe_patient.bean.demobean.HospitalDetailResBean;
import com.privodex.giraffe_patient.bean.demobean.HotArticleResBean;
import com.privodex.giraffe_patient.bean.demobean.LocalLocationBean;
import com.privodex.giraffe_patient.ui.activity.AdvertSpecialActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseExpertServeContentActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseTimeActivity;
import com.privodex.giraffe_patient.ui.activity.DoctorProfileActivityNew;
import com.privodex.giraffe_patient.ui.activity.LocationActivityNew;
import com.privodex.giraffe_patient.ui.activity.QuestionActivityNew;
import com.privodex.giraffe_patient.ui.activity.SearchDoctorActivity;
import com.privodex.giraffe_patient.ui.contract.HomeExpertContract;
import com.privodex.giraffe_patient.ui.model.HomeExpertModel;
import com.privodex.giraffe_patient.ui.presenter.HomeExpertPresenter;
import com.privodex.giraffe_patient.ui.view.ScrollExpandableListView;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.LocationUtil;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of the home-expert MVP trio. Doctor data can arrive in two shapes, a flat list shown
 * in rvExpertDoctor or a grouped one shown in elvExpendGroup, and only one of the two is visible
 * at a time.
 */
public class HomeExpertFragment extends BaseFragment<HomeExpertPresenter, HomeExpertModel> implements HomeExpertContract.View {
    @Bind(R.id.iv_location)
    ImageView ivLocation;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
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
    @Bind(R.id.cl_choose_unit_expert)
    ConstraintLayout clChooseUnitExpert;
    @Bind(R.id.text_unit_choose_enter)
    TextView textChooseUnitEnter;
    @Bind(R.id.list_unit_expert_choose)
    ListView listviewUnitExpert;
    @Bind(R.id.tv_special_name)
    TextView tvSpecialName;
    @Bind(R.id.ll_add)
    LinearLayout llShowChooseUnit;
    @Bind(R.id.rv_expert_doctor)
    RecyclerView rvExpertDoctor;//非分组模式下，显示的话，选择该项目
    @Bind(R.id.elv_expend_group)
    ScrollExpandableListView elvExpendGroup;//分组模式下，显示的是选择该项目
    @Bind(R.id.iv_advert_special)
    ImageView ivAdvert;
    @Bind(R.id.iv_building_half)
    ImageView ivBuildingHalf;
    @Bind(R.id.iv_building_total)
    ImageView ivBuildingTotal;

    /**
     * Assigned in initView from TelephonyManager.getDeviceId, then sent with every geofence
     * request from initView, onResume and the location listener.
     */
    private TelephonyManager tm;
    private String deviceImei;
    /**
     * Re-read from "parent_sp" on each onResume. It is passed to the presenter's start checks when
     * opening the picture or video screens.
     */
    private boolean parentHasChildren;
    private SpecialDiseaseAdapter dialogChooseAdapter;
    /**
     * Set only on the user-chosen-location path of onResume, so getLatLng returns null until that
     * path has run once.
     */
    private LatLng latLng;
    /**
     * Reset to "" on every resume, before any new geofence result can set it again through
     * setMatchGid.
     */
    private String matchGid;
    /**
     * Holds whatever setMatchHospitalId last received. It is null before the first match and goes
     * into the advert bundle.
     */
    private String matchHospitalId;
    private ListUnGroupDoctorAdapter doctorAdapter;
    /**
     * Created empty in initView and replaced with a fresh instance each time grouped doctor data
     * arrives.
     */
    private HomeExpertAdapter expandAdapter;

    /**
     * Hands this view and mModel to the presenter so its callbacks reach this fragment.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void init() {

    }

    /**
     * Runs on every return to the screen, so changes made in other screens to the children flag or
     * the chosen location take effect here.
     */
    @Override
    public void onResume() {
        super.onResume();
        parentHasChildren = (boolean) SharedPrefsUtils.getValue(getActivity(), "parent_sp",
                "parentHasChildren", false);
        matchGid = "";
        //地点设置以后重新获取中心
        if ((boolean) SharedPrefsUtils.getValue(getActivity(), "parent_sp", "isUserChooseLocation", false)) {
            String str = (String) SharedPrefsUtils.getValue(getActivity(), "parent_sp", "locationByUser", "");
            // The saved JSON is turned back into a LocalLocationBean and stored again as
            // "lng,lat". For example, longitude 116.4 and latitude 39.9 are stored as
            // "116.4,39.9". That is the same format initView reads back and sends.
            LocalLocationBean localLocationBean = new Gson().fromJson(str, LocalLocationBean.class);
            SharedPrefsUtils.putValue(getContext(), "parent_sp", "parentLocation", localLocationBean.getLongitude() + "," + localLocationBean.getLatitude());
            SharedPrefsUtils.putValue(getActivity(), "parent_sp", "isUserChooseLocation", false);
            String parentLocation = (String) SharedPrefsUtils.getValue(getContext(), "parent_sp", "parentLocation", "");
            // LatLng takes latitude first, while every request string puts longitude first.
            latLng = new LatLng(localLocationBean.getLatitude(), localLocationBean.getLongitude());
            mPresenter.getAmapGeofence(deviceImei, latLng.longitude + "," + latLng.latitude + "," + getTimeStamps());
        }
        // Requested on every resume, whether or not the location changed.
        mPresenter.getRecommendArticle();
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void initView() {
        // The device id read here is sent with each geofence request. The lint suppression only
        // silences the permission warning; it does not check the permission.
        tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        deviceImei = tm.getDeviceId();
        String parentLocation = (String) SharedPrefsUtils.getValue(getContext(), "parent_sp", "parentLocation", "");
        // With no saved location, a location fix is started and its listener sends the request.
        // Otherwise the saved "lng,lat" is reused directly and gets only the seconds appended.
        if (parentLocation.equals("")) {
            LocationUtil instance = LocationUtil.getInstance(getActivity().getApplicationContext());
            instance.init()
                    .setListener(locationListener)
                    .start();

        } else {
            mPresenter.getAmapGeofence(deviceImei, parentLocation + "," + getTimeStamps());

        }
        dialogChooseAdapter = new SpecialDiseaseAdapter(new ArrayList<>(), getContext());
        listviewUnitExpert.setAdapter(dialogChooseAdapter);
        //分组模式下 科室专家的的适配器
        expandAdapter = new HomeExpertAdapter(getContext(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        // The grouped adapter is given the presenter here, and again each time it is rebuilt in
        // setSpecDiseaseDoctorBean.
        expandAdapter.setPresenter(mPresenter);
        elvExpendGroup.setAdapter(expandAdapter);
        // A null indicator removes the default expand arrow from the group rows.
        elvExpendGroup.setGroupIndicator(null);

        //平铺模式下 对应的适配器
        doctorAdapter = new ListUnGroupDoctorAdapter();
        // Starting state before any match: the full building image is shown and the half one is
        // hidden. setHospitalName and setMatchHospitalId switch between these same two states
        // later.
        ivBuildingHalf.setVisibility(View.GONE);
        ivBuildingTotal.setVisibility(View.VISIBLE);
        //平铺模式 设置适配器
        rvExpertDoctor.setLayoutManager(new LinearLayoutManager(getContext()));
        rvExpertDoctor.setAdapter(doctorAdapter);
        mPresenter.init();
        // Address, phone, time and description stay hidden until a hospital is matched. INVISIBLE
        // keeps their space in the layout.
        setHospitalDetailVisible(View.INVISIBLE);
    }

    /**
     * Turns milliseconds into whole seconds by keeping the first 10 digits. For example,
     * 1700000000123 becomes "1700000000". This holds while the millisecond count has 13 digits.
     */
    private String getTimeStamps() {
        long tsLong = System.currentTimeMillis();
        return String.valueOf(tsLong).substring(0, 10);
    }

    @Override
    protected void setListener() {
        // The fragment itself is the click listener; onClick below dispatches on the view id. The
        // hospital name and the location icon lead to the same screen.
        tvHospitalName.setOnClickListener(this);
        ivLocation.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        llShowChooseUnit.setOnClickListener(this);
        textChooseUnitEnter.setOnClickListener(this);
        ivAdvert.setOnClickListener(this);
        listviewUnitExpert.setOnItemClickListener((parent, view, position, id) -> {
            // Only the row position is passed, so the presenter's list must match the dialog
            // adapter's order.
            mPresenter.setOnUnitChooseDialogClick(position);
        });
        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item_bucket:
                        // The first argument 1 is the same value setSpecDiseaseDoctorBean uses for
                        // the flat list, and position indexes that flat list.
                        mPresenter.openExpertBucket(1, position, 0);
                        break;
                    case R.id.ll_item_picture:
                        mPresenter.openDoctorPicture(1, position, 0);
                        break;
                    case R.id.ll_item_camera:
                        mPresenter.openDoctorCamera(1, position, 0);
                        break;
                    case R.id.ll_home_expert:
                        // When the presenter's check fails, no profile screen is opened.
                        if (!mPresenter.checkStartActivity()) return;
                        Intent intent = new Intent(getContext(), DoctorProfileActivityNew.class);
                        // The doctor id is appended to "" so the extra is stored as a String.
                        intent.putExtra("chooseDoctorId", mPresenter.getDoctorDetail(1, position, 0).getDoctorId() + "");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hospital_name:
            case R.id.iv_location:

                startActivity(LocationActivityNew.class);
                break;
            case R.id.iv_search:
                startActivity(SearchDoctorActivity.class);
                break;
            case R.id.ll_add:
                // Opens the specialty chooser only when it is hidden, and loads its list each time
                // it opens. A tap while the chooser is already open does nothing.
                if (clChooseUnitExpert.getVisibility() == View.GONE) {
                    clChooseUnitExpert.setVisibility(View.VISIBLE);
                    mPresenter.setUnitChooseDialogList();
                }
                break;
            case R.id.text_unit_choose_enter:
                // The confirm button hands the chosen entry to the presenter. Closing the chooser
                // happens in setUnitChooseMainList.
                mPresenter.setUnitChooseMainList();
                break;
            case R.id.iv_advert_special:
                Bundle bundle = new Bundle();
                // Carries the currently matched hospital id, which is null if no match has arrived
                // yet.
                bundle.putString("key_handler_normal_first", matchHospitalId);
                startActivity(AdvertSpecialActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void updateArticle(List<HotArticleResBean.ArticleListBean> articleList) {
        if (articleList.isEmpty()) {
            return;
        }
    }

    @Override
    public void setUnitChooseDialogList(List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> mExpertSpecialDiseaseBean) {
        dialogChooseAdapter.setItems(mExpertSpecialDiseaseBean);
    }

    @Override
    public void setUnitChooseMainList(List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> mExpertSpecialDiseaseBean) {
        clChooseUnitExpert.setVisibility(View.GONE);
        tvSpecialName.setText(mExpertSpecialDiseaseBean.get(0).getName());
        mPresenter.getDoctorList();

    }

    @Override
    public void setDialogVisible(int visible) {
        clChooseUnitExpert.setVisibility(visible);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Each image URL is the server base from getServerUrl(4) followed by the article's pic path.
     * Glide shows the default image while loading and on error, and caches both source and resized
     * images on disk.
     */
    public class ArticleAdapter extends BaseQuickAdapter<HotArticleResBean.ArticleListBean, BaseViewHolder> {

        public ArticleAdapter() {
            super(R.layout.today_hot_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotArticleResBean.ArticleListBean item) {
            helper.setText(R.id.tv_article_title, item.getTitle()).setText(R.id.tv_read_num, item.getReadCount());
            Glide.with(mContext).load(ServerUrls.getServerUrl(4) + item.getPic()).crossFade().placeholder(R.drawable.default_img).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_img).
                    into((ImageView) helper.getView(R.id.iv_article_img));

        }

    }


    /**
     * Receives the result of the one-shot fix started in initView. Error code 0 means success. The
     * fix is saved as JSON under its own key, separate from the user-chosen location, and the
     * geofence request is sent. Any other code only produces a toast with that code. A toast
     * appears in every case; on success it shows the POI name.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (loc.getErrorCode() == 0) {
                    sb.append(loc.getPoiName());
                    LocalLocationBean localLocationBean = new LocalLocationBean();
                    localLocationBean.setAddress(loc.getAddress());
                    localLocationBean.setCityName(loc.getCity());
                    localLocationBean.setLatitude(loc.getLatitude());
                    localLocationBean.setLongitude(loc.getLongitude());
                    localLocationBean.setPoiName(loc.getPoiName());
                    SharedPrefsUtils.putValue(getActivity(), "parent_sp", "locationByGaoDe", new Gson().toJson(localLocationBean));
                    // The request string is "lng,lat,seconds", the same format onResume and
                    // initView send.
                    mPresenter.getAmapGeofence(deviceImei, loc.getLongitude() + "," + loc.getLatitude() + "," + getTimeStamps());
                } else {
                    //定位失败
                    sb.append("定位失败");
                    sb.append("错误码:").append(loc.getErrorCode());

                }
                ToastUtil.showShort(sb.toString());
            } else {
                ToastUtil.showShort("定位失败，loc is null");
            }
        }
    };

    /**
     * Type 1 selects the flat list; any other value selects the grouped list. The bean must be the
     * matching subclass, or the cast throws ClassCastException. In grouped mode the presenter
     * derives the leader rows and per-group children, and a new adapter is built because the data
     * is passed in its constructor.
     */
    @Override
    public void setSpecDiseaseDoctorBean(int type, SpecDiseaseDoctorBean.SpecDiseaseDoctorBase mSpecDiseaseDoctorBean) {
        if (type == 1) {  // 医院为非分组模式
            rvExpertDoctor.setVisibility(View.VISIBLE);
            elvExpendGroup.setVisibility(View.GONE);
            SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean change = (SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean) mSpecDiseaseDoctorBean;
            doctorAdapter.replaceData(change.getList());
        } else {

            rvExpertDoctor.setVisibility(View.GONE);
            elvExpendGroup.setVisibility(View.VISIBLE);
            SpecDiseaseDoctorBean.SpecDiseaseDoctorSecondBean change = (SpecDiseaseDoctorBean.SpecDiseaseDoctorSecondBean) mSpecDiseaseDoctorBean;
            List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> leaderData = mPresenter.getLeaderChildData(change);
            ArrayList<List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail>> expendChildData = mPresenter.createExpendChildData(change);
            expandAdapter = new HomeExpertAdapter(getContext(), expendChildData, change.getList(), leaderData);
            expandAdapter.setPresenter(mPresenter);
            elvExpendGroup.setAdapter(expandAdapter);

        }

    }

    @Override
    public void openPicture(String createFvisitId) {
        SharedPrefsUtils.putValue(getContext(), "child_sp", "createFvisitId", createFvisitId);//设置每次的fvisitId
        mPresenter.checkStartActivity(QuestionActivityNew.class, parentHasChildren);
    }

    @Override
    public void openVideo(String id) {//视频问诊
        mPresenter.checkStartActivity(ChooseTimeActivity.class, parentHasChildren, "chooseDoctorId", id);
    }

    @Override
    public void openExpertBucket(Bundle bundle) {
        startActivity(ChooseExpertServeContentActivity.class, bundle);
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public void setHospitalName(String hospitalName) {
        tvHospitalName.setText(hospitalName);
        if (hospitalName.contains("附近暂无可提供服务的卫生服务中心")) {
            setHospitalDetailVisible(View.INVISIBLE);
            ivBuildingHalf.setVisibility(View.GONE);
            ivBuildingTotal.setVisibility(View.VISIBLE);
        } else {
            setHospitalDetailVisible(View.VISIBLE);
            ivBuildingHalf.setVisibility(View.VISIBLE);
            ivBuildingTotal.setVisibility(View.GONE);
        }

    }

    @Override
    public void setMatchGid(String gid) {
        matchGid = gid;
    }

    /**
     * The doctor list is requested for every id, empty included. Only a non-empty id shows the
     * detail rows and requests the hospital's details, which arrive through setHospitalDetail.
     */
    @Override
    public void setMatchHospitalId(String matchHospitalId) {
        this.matchHospitalId = matchHospitalId;
        mPresenter.getDoctorList();
        if (!matchHospitalId.equals("")) {
            setHospitalDetailVisible(View.VISIBLE);
            ivBuildingHalf.setVisibility(View.VISIBLE);
            ivBuildingTotal.setVisibility(View.GONE);
            mPresenter.getHospitalDetailById(matchHospitalId);
        } else {
            setHospitalDetailVisible(View.INVISIBLE);
            ivBuildingHalf.setVisibility(View.GONE);
            ivBuildingTotal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHospitalDetail(HospitalDetailResBean.HospitalBean mHospitalBean) {
        if (mHospitalBean == null) {
            setHospitalDetailVisible(View.INVISIBLE);
            return;
        } else {
            setHospitalDetailVisible(View.VISIBLE);
        }
        String hospitalAddress = mHospitalBean.getAddress();
        String hospitalPhone = mHospitalBean.getPhone();
        String hospitalTiem = mHospitalBean.getServiceTime();
        String hospitalIntroduction = mHospitalBean.getIntroduction();
        if (!TextUtils.isEmpty(hospitalAddress)) {
            tvHospitalAddress.setText(hospitalAddress);
        } else {
            tvHospitalAddress.setText("");
        }
        if (!TextUtils.isEmpty(hospitalPhone)) {
            tvHospitalPhone.setText(hospitalPhone);
        } else {
            tvHospitalPhone.setText("");
        }
        if (!TextUtils.isEmpty(hospitalTiem)) {
            tvHospitalTime.setText(hospitalTiem);
        } else {
            tvHospitalTime.setText("");
        }
        if (!TextUtils.isEmpty(hospitalIntroduction)) {
            tvHospitalDescription.setText(hospitalIntroduction);
        } else {
            tvHospitalDescription.setText("");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_expert;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
       mPresenter.onDestory();
    }

    /**
     * The four detail rows always change together; the hospital name row is not affected.
     */
    public void setHospitalDetailVisible(int visible) {
        llLocation.setVisibility(visible);
        llPhone.setVisibility(visible);
        llTime.setVisibility(visible);
        tvHospitalDescription.setVisibility(visible);
    }

    /**
     * Row layout for the flat doctor list. The four clickable areas registered in convert are
     * handled by the child-click listener in setListener.
     */
    class ListUnGroupDoctorAdapter extends BaseQuickAdapter<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail, BaseViewHolder> {

        public ListUnGroupDoctorAdapter() {
            super(R.layout.item_list_fragment_home_expert_doctor);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail item) {
            helper.setText(R.id.tv_expert_doctor_cv, item.getCv());
            helper.setText(R.id.tv_expert_doctor_name, item.getDoctorName());
            helper.setText(R.id.tv_expert_doctor_title, item.getTitle());
            helper.setText(R.id.tv_expert_doctor_specialty, item.getSpecialtyName());
            helper.addOnClickListener(R.id.ll_home_expert);
            helper.addOnClickListener(R.id.ll_item_bucket).addOnClickListener(R.id.ll_item_picture).addOnClickListener(R.id.ll_item_camera);
            // Each service flag equal to 1 gives its button a blue background, and any other value
            // gives gray. Bucket follows isBucket, camera follows isAppt, and picture follows
            // isSch.
            if (item.getIsBucket() == 1) {
                helper.setBackgroundRes(R.id.ll_item_bucket, R.drawable.bgd_blue_arc_all_normal);
            } else {
                helper.setBackgroundRes(R.id.ll_item_bucket, R.drawable.bgd_gray_arc_all_normal);
            }
            if (item.getIsAppt() == 1) {
                helper.setBackgroundRes(R.id.ll_item_camera, R.drawable.bgd_blue_arc_all_normal);
            } else {
                helper.setBackgroundRes(R.id.ll_item_camera, R.drawable.bgd_gray_arc_all_normal);
            }
            if (item.getIsSch() == 1) {
                helper.setBackgroundRes(R.id.ll_item_picture, R.drawable.bgd_blue_arc_all_normal);
            } else {
                helper.setBackgroundRes(R.id.ll_item_picture, R.drawable.bgd_gray_arc_all_normal);
            }
            ImageLoadUtils.loadDoctorAvatar(mContext, item.getPhoto(), "", (ImageView) helper.getView(R.id.ci_expert_doctor));
        }
    }

}
