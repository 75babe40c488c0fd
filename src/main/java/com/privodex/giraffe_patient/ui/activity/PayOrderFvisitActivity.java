/*
 * Shows an order summary with a payment button. Questionnaire answers, child and parent details
 * and the order cost are read from the child_sp and parent_sp preferences. The doctor profile and
 * two sets of uploaded pictures are requested from the presenter, and the results come back
 * through the contract's update callbacks. initView reads the stored answers, starts the presenter
 * requests, fills the text views from the stored data, and only then builds the picture adapters.
 * setListener dereferences those adapters, so it depends on initView having run first. Each
 * picture result becomes a list of LocalMedia items; the same list backs both the horizontal list
 * and the full-screen preview opened from it.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasPassDisease;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasVisitBean;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.privodex.giraffe_patient.ui.contract.PayOrderFvisitContract;
import com.privodex.giraffe_patient.ui.model.PayOrderFvisitModel;
import com.privodex.giraffe_patient.ui.presenter.PayOrderFvisitPresenter;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付复诊订单订单
 */

public class PayOrderFvisitActivity extends BaseActivity<PayOrderFvisitPresenter, PayOrderFvisitModel> implements PayOrderFvisitContract.View {
    /**
     * These fields are assigned by the generated binder, which writes them directly, so they must
     * not be private.
     */
    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.ci_doctor_head)
    CircleImageView ciDoctorHead;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @Bind(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @Bind(R.id.tv_doctor_cv)
    TextView tvDoctorCv;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.tv_child_msg)
    TextView tvChildMsg;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_disease)
    TextView tvDisease;
    @Bind(R.id.tv_description)
    TextView tvDescription;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_how_long)
    TextView tvHowLong;
    @Bind(R.id.tv_medicine)
    TextView tvMedicine;
    @Bind(R.id.rv_medicine)
    RecyclerView rvMedicine;
    @Bind(R.id.tv_history_hospital)
    TextView tvHistoryHospital;
    @Bind(R.id.tv_allergicHistory)
    TextView tvAllergicHistory;
    @Bind(R.id.tv_history_disease)
    TextView tvHistoryDisease;
    @Bind(R.id.tv_prescription)
    TextView tvPrescription;
    @Bind(R.id.rv_prescription)
    RecyclerView rvPrescription;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.refreshLayout)
    NestedScrollView refreshLayout;
    /**
     * Questionnaire answers read in initView with an empty-string default; updateView treats a
     * missing answer like any answer other than "0".
     */
    private String illnessTime;
    private String symptom;
    /**
     * A value of "0" means no earlier visit; any other value makes updateView parse visitInfo as
     * JSON.
     */
    private String isVisit;
    private String visitInfo;
    private String diseaseData;
    /**
     * This answer selects among three cases: "0" for none, "1" for pictures, and "2" for the text
     * held in prescriptionInfo.
     */
    private String prescription;
    private String prescriptionInfo;
    private String pastDisease;
    private String pastDiseaseInfo;
    private String allergicHistory;
    private String allergicInfo;
    private String complain;
    private String helpInfo;
    private String title;
    /**
     * Identifies the visit both for the two picture requests and for the order request sent on
     * commit.
     */
    private String fvisitId;
    private String doctorId;
    private String timeId;
    private String qCode;
    private DoctorProfileResult profileResult;
    /**
     * Rebuilt by the picture callbacks; the click listeners pass the current list to the preview,
     * so preview indexes match adapter rows.
     */
    private List<LocalMedia> medicinePicList;
    private List<LocalMedia> prescriptionPicList;
    private PicAdapter medicinePicAdapter;
    private PicAdapter prescriptionPicAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.pay_order_fvisit_activity;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so its results can reach the update
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The toolbar must be installed before getSupportActionBar is called; otherwise that call
        // can return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each read is cast to String, so a value of another type stored under one of these keys
        // would throw ClassCastException.
        illnessTime = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerIllnessTime", "");
        symptom = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerIllnessSymptom", "");
        isVisit = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerIsVisit", "");
        visitInfo = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerVisitInfo", "");
        diseaseData = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerDiseaseData", "");
        prescription = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerPrescription", "");
        prescriptionInfo = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerPrescriptionInfo", "");
        pastDisease = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerPastDisease", "");
        pastDiseaseInfo = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerPastDiseaseInfo", "");
        allergicHistory = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerAllergicHistory", "");
        allergicInfo = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerAllergicInfo", "");
        complain = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerComplain", "");
        helpInfo = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerHelpInfo", "");
        title = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerTitle", "");
        fvisitId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "createFvisitId", "");
        doctorId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userChooseDoctorId", "");
        timeId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userChooseTimeId", "");

        // Three requests go out here; results arrive later through updateDoctorProfile,
        // updateMedicinePic and updatePrescriptionPic.
        mPresenter.getDoctorProfileById(doctorId);
        mPresenter.getFvisitPicByType(fvisitId, "disease");
        mPresenter.getFvisitPicByType(fvisitId, "prescription");

        // updateView needs only the stored preferences, so the text can be filled without waiting
        // for the requests.
        updateView();
        initData();
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, because a layout manager may be attached
     * to only one RecyclerView at a time.
     */
    private void initData() {
        medicinePicAdapter = new PicAdapter();
        prescriptionPicAdapter = new PicAdapter();
        medicinePicList = new ArrayList<>();
        prescriptionPicList = new ArrayList<>();
        LinearLayoutManager medicineLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager prescriptionLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvMedicine.setLayoutManager(medicineLayoutManager);
        rvPrescription.setLayoutManager(prescriptionLayoutManager);
        rvMedicine.setAdapter(medicinePicAdapter);
        rvPrescription.setAdapter(prescriptionPicAdapter);
    }

    private void updateView() {
        //订单金额
        tvCost.setText("¥" + (String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", ""));

        //儿童信息
        String childName = (String) SharedPrefsUtils.getValue(this, "child_sp", "childName", "");
        // getSex turns the stored code into a label; an unknown code yields an empty string.
        String sex = getSex((String) SharedPrefsUtils.getValue(this, "child_sp", "childSex", ""));
        String birthday = (String) SharedPrefsUtils.getValue(this, "child_sp", "childBirthday", "");
        // The birthday must be in yyyy-MM-dd form. Appending "" turns the numeric age into text.
        // For example, with sex "2" and an age of 5, the line reads as the name, a tab, 女, a tab,
        // and 5岁.
        String age = TimeUtil.getAgeByBirthday(TimeUtil.getDateByFormat(birthday, "yyyy-MM-dd")) + "";
        tvChildMsg.setText(childName + "\t" + sex + "\t" + age + "岁");

        //手机
        tvPhone.setText((String) SharedPrefsUtils.getValue(this, "parent_sp", "parentPhone", ""));

        //就诊医院信息
        if ("0".equals(isVisit)) {
            tvHistoryHospital.setText("无");
        } else {
            // Gson returns null for an empty string. When visitInfo is empty, the null check skips
            // the update and the hospital text keeps its layout value.
            AnswerHasVisitBean hasVisitBean = new Gson().fromJson(visitInfo, AnswerHasVisitBean.class);
            if (hasVisitBean != null) {
                tvHistoryHospital.setText(hasVisitBean.getHospitalName() + "\t" + hasVisitBean.getDepartmentName());
            }
        }
        //本次病历数据
        if ("0".equals(diseaseData)) {
            tvMedicine.setText("无");
            rvMedicine.setVisibility(View.GONE);
        } else {
            tvMedicine.setText("");
            rvMedicine.setVisibility(View.VISIBLE);
        }
        //本次处方
        if ("0".equals(prescription)) {
            tvPrescription.setText("无");
            rvPrescription.setVisibility(View.GONE);
        } else if ("1".equals(prescription)) {
            tvPrescription.setText("");
            rvPrescription.setVisibility(View.VISIBLE);
        } else if ("2".equals(prescription)) {
            tvPrescription.setText(prescriptionInfo);
            rvPrescription.setVisibility(View.GONE);
        }
        //过往病史
        if ("0".equals(pastDisease)) {
            tvHistoryDisease.setText("无");
        } else {
            // The TypeToken supplies the generic List type, which a plain class literal cannot
            // express. If Gson returns null, the loop condition skips the loop and the text is
            // empty.
            List<AnswerHasPassDisease> passDiseaseList = new Gson().fromJson(pastDiseaseInfo, new TypeToken<List<AnswerHasPassDisease>>() {
            }.getType());
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; passDiseaseList != null && i < passDiseaseList.size(); i++) {
                AnswerHasPassDisease passDisease = passDiseaseList.get(i);
                // Names are joined with "、", so ["A","B"] shows as "A、B".
                if (i > 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(passDisease.getPassDiseaseName());
            }
            tvHistoryDisease.setText(stringBuilder.toString());
        }
        //过敏史
        if ("0".equals(allergicHistory)) {
            tvAllergicHistory.setText("无");
        } else {
            tvAllergicHistory.setText(allergicInfo);
        }
        //病程
        tvHowLong.setText(illnessTime);

        //病症
        tvDisease.setText(symptom);

        //帮助信息
        tvHelp.setText(helpInfo);

        //详细描述
        tvDescription.setText(complain);
    }

    private String getSex(String gender) {
        // "1" maps to 男 and "2" maps to 女. Any other code, including null, returns an empty
        // string.
        if ("1".equals(gender))
            return "男";
        else if ("2".equals(gender))
            return "女";
        return "";
    }

    @Override
    public void setListener() {
        tvCommit.setOnClickListener(this);
        // The tapped position indexes the same list that the adapter displays, so the preview
        // opens on the picture that was tapped.
        medicinePicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only iv_image reaches this listener, because convert registers no other child
                // view for clicks.
                switch (view.getId()) {
                    case R.id.iv_image:
                        PictureSelector.create(PayOrderFvisitActivity.this).externalPicturePreview(position,medicinePicList);
                        break;
                }
            }
        });
        prescriptionPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        PictureSelector.create(PayOrderFvisitActivity.this).externalPicturePreview(position,prescriptionPicList);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_commit:
                //支付
                String payId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");
                String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
                String phone = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentPhone", "");
                String userName = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentName", "");
                mPresenter.getOrderForVisit(payId, childId, doctorId, fvisitId, phone, userName);
                break;
        }
    }

    @Override
    public void updateDoctorProfile(DoctorProfileResult result) {
        // The result is kept in profileResult. getDoctor is expected to return a profile, since
        // its fields are read without a null check.
        profileResult = result;
        DoctorProfileResult.DoctorProfile doctorProfile = profileResult.getDoctor();
        tvDoctorName.setText(doctorProfile.getName());
        tvDoctorTitle.setText(doctorProfile.getTitle());
        tvDoctorHospital.setText(doctorProfile.getHospitalName());
        tvDoctorCv.setText(doctorProfile.getCv());
        ImageLoadUtils.loadDoctorAvatar(this, doctorProfile.getPhoto(), "", ciDoctorHead);
    }

    @Override
    public void updatePrescriptionPic(GetPicResBean bean) {
        // A non-empty result rebuilds the list and replaces the adapter data. A null or empty
        // result only hides the list and never shows it again.
        if (bean != null) {
            List<GetPicResBean.PicListBean> prescriptionPicData = bean.getPicList();
            if (prescriptionPicData != null && prescriptionPicData.size() > 0) {
                // The existing list is cleared and refilled; a new list is created only if the
                // field is still null.
                if (prescriptionPicList != null) {
                    prescriptionPicList.clear();
                } else {
                    prescriptionPicList = new ArrayList<>();
                }
                int size = prescriptionPicData.size();
                for (int i = 0; i < size; i++) {
                    GetPicResBean.PicListBean picListBean = prescriptionPicData.get(i);
                    LocalMedia localMedia = new LocalMedia();
                    // Each path is the file name appended to the base from
                    // ServerUrls.getServerUrl(4). For example, files a.jpg and b.jpg become the
                    // base plus a.jpg at position 0 and the base plus b.jpg at position 1.
                    localMedia.setPath(ServerUrls.getServerUrl(4) + picListBean.getFileName());
                    localMedia.setPosition(i);
                    prescriptionPicList.add(localMedia);
                }
                prescriptionPicAdapter.replaceData(prescriptionPicList);
            } else {
                rvPrescription.setVisibility(View.GONE);
            }
        } else {
            rvPrescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMedicinePic(GetPicResBean bean) {
        if (bean != null) {
            List<GetPicResBean.PicListBean> medicinePicData = bean.getPicList();
            if (medicinePicData != null && medicinePicData.size() > 0) {
                if (medicinePicList != null) {
                    medicinePicList.clear();
                } else {
                    medicinePicList = new ArrayList<>();
                }
                int size = medicinePicData.size();
                for (int i = 0; i < size; i++) {
                    GetPicResBean.PicListBean picListBean = medicinePicData.get(i);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(ServerUrls.getServerUrl(4) + picListBean.getFileName());
                    localMedia.setPosition(i);
                    medicinePicList.add(localMedia);
                }
                medicinePicAdapter.replaceData(medicinePicList);
            } else {
                rvMedicine.setVisibility(View.GONE);
            }
        } else {
            rvMedicine.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter errors and loading state are received here, but these callbacks leave the screen
     * unchanged.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * An inner class, so the click listeners and both lists stay within the activity; one instance
     * is created for each picture list.
     */
    class PicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
        public PicAdapter() {
            super(R.layout.item_attr_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            // Registering iv_image routes its taps to the OnItemChildClickListener set in
            // setListener. The delete icon in the shared item layout is hidden, so rows can only
            // be viewed and previewed.
            helper.addOnClickListener(R.id.iv_image);
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
            // default_img is shown while the picture loads and again if loading fails.
            // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so
            // scrolling back reuses the cached copies.
            Glide.with(mContext)
                    .load(item.getPath())
                    .placeholder(R.drawable.default_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.drawable.default_img)
                    .into((ImageView) helper.getView(R.id.iv_image));
        }
    }
}
