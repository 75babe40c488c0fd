package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasPassDisease;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasVisitBean;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.privodex.giraffe_patient.bean.demobean.OrderDetailResBean;
import com.privodex.giraffe_patient.ui.contract.FvisitOrderDetailContract;
import com.privodex.giraffe_patient.ui.model.FvisitOrderDetailModel;
import com.privodex.giraffe_patient.ui.presenter.FvisitOrderDetailPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FvisitOrderDetailActivity extends BaseActivity<FvisitOrderDetailPresenter,FvisitOrderDetailModel> implements FvisitOrderDetailContract.View{
    public static final int ORDER_EFFECTIVE_TIME = 20; // 20分钟决定是否过期
    public static final long ORDER_WAIT_INTERVAL = 60 * 1000; // 每隔一分钟
    public static final String SELECT_FVISIT_ORDER_ID = "selectFvisitOrderId";
    public static final long ORDER_WAIT_TIME = 60 * 1000; // 一分钟的毫秒数
    @Bind(R.id.tv_call_for_help)
    TextView tvCallForHelp;
    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_wait_time)
    TextView tvWaitTime;
    @Bind(R.id.tv_parent_name)
    TextView tvParentName;
    @Bind(R.id.tv_parent_phone)
    TextView tvParentPhone;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_order_cost)
    TextView tvOrderCost;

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
    @Bind(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @Bind(R.id.tv_go_pay)
    TextView tvGoPay;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;

    private OrderDetailResBean.OrderBean resultBean;
    private OrderDetailResBean.OrderDetailFvisitBean orderDetailFvisitBean;

    private MyCountDowner myCountDowner;
    private final Handler mHandler = new Handler();
    private PicAdapter medicinePicAdapter;
    private PicAdapter prescriptionPicAdapter;
    private List<LocalMedia> medicinePicList;
    private List<LocalMedia> prescriptionPicList;

    private String apptOrderId;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apptOrderId = getIntent().getStringExtra(SELECT_FVISIT_ORDER_ID);
        initData();
        mPresenter.getOrderDetail(apptOrderId);
    }


    private void initData() {
        medicinePicAdapter = new PicAdapter();
        prescriptionPicAdapter = new PicAdapter();
        medicinePicList = new ArrayList<>();
        prescriptionPicList = new ArrayList<>();

        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL,false);
        RecyclerView.LayoutManager manager1 = new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL,false);

        rvMedicine.setLayoutManager(manager);
        rvPrescription.setLayoutManager(manager1);

        rvMedicine.setAdapter(medicinePicAdapter);
        rvPrescription.setAdapter(prescriptionPicAdapter);


    }

    @Override
    public void setListener() {
        tvOrderCancel.setOnClickListener(this);
        tvGoPay.setOnClickListener(this);
        tvCallForHelp.setOnClickListener(this);

        medicinePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (medicinePicList == null || medicinePicList.size() <= 0){
                    return;
                }
                PictureSelector.create(FvisitOrderDetailActivity.this).externalPicturePreview(position, medicinePicList);
            }
        });

        prescriptionPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (prescriptionPicList == null || prescriptionPicList.size() <= 0){
                    return;
                }
                PictureSelector.create(FvisitOrderDetailActivity.this).externalPicturePreview(position, prescriptionPicList);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_call_for_help:
                mPresenter.netGetListData();
                break;
            case R.id.tv_go_pay:
                setOrderConstant();
                SharedPrefsUtils.putValue(mContext, "child_sp", "appPayType", "fvisit");
                Intent intent = new Intent(this, PayActivityNew.class);
                intent.putExtra("isFromCommon",false);
                startActivity(intent);
                break;
            case R.id.tv_order_cancel:
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("确认要取消该订单么？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                mPresenter.cancelOrder(resultBean.getOrderId());
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    private void setOrderConstant() {
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderId", resultBean.getOrderId());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderCost",resultBean.getCost());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderCount", resultBean.getbCount());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderPayTime",resultBean.getPayTime());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderStartTime", "");
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderEndTime", "");
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorName",orderDetailFvisitBean.getDoctorName());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorTitle",orderDetailFvisitBean.getTitle());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorSpeciality",orderDetailFvisitBean.getSpecialtyName());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorHospital",orderDetailFvisitBean.getHospitalName());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorPhoto",orderDetailFvisitBean.getPhoto());
    }


    @Override
    public void updateOrder(OrderDetailResBean.OrderBean bean) {

        if (bean == null) {
            return;
        }
        resultBean = bean;
        Object ob = bean.getContent();
        orderDetailFvisitBean = (OrderDetailResBean.OrderDetailFvisitBean) ob;
        updateOrderStatus();

        updateText();
        updateAttr();
    }
    private void updateAttr() {

        String illnessTime = orderDetailFvisitBean.getIllnessTime();
        String symptom = orderDetailFvisitBean.getSymptom();
        String isVisit = orderDetailFvisitBean.getIsVisit();
        String visitInfo = orderDetailFvisitBean.getVisitInfo();

        String diseaseData  = orderDetailFvisitBean.getDiseaseData();
        String prescription  = orderDetailFvisitBean.getPrescription();
        String prescriptionInfo = orderDetailFvisitBean.getPrescriptionInfo();

        String pastDisease  = orderDetailFvisitBean.getPastDisease();
        String pastDiseaseInfo = orderDetailFvisitBean.getPastDiseaseInfo();

        String allergicHistory = orderDetailFvisitBean.getAllergicHistory();
        String allergicInfo = orderDetailFvisitBean.getAllergicInfo();

        String complain = orderDetailFvisitBean.getComplain();
        String helpInfo = orderDetailFvisitBean.getHelpInfo();

        orderDetailFvisitBean.getTitle();


        String name = (String) SharedPrefsUtils.getValue(this, "child_sp", "childName","");
        String sex = (String) SharedPrefsUtils.getValue(this,"child_sp","childSex","");
        String birthdayStr = (String) SharedPrefsUtils.getValue(this, "child_sp", "childBirthday", "");
        long age  = TimeUtil.getAgeByBirthday(TimeUtil.getDateByFormat(birthdayStr, "yyyy-MM-dd"));
        String phone = (String) SharedPrefsUtils.getValue(this, "parent_sp", "parentPhone", "");

        tvChildMsg.setText(name + "\u0009" + getSex(sex) + "\u0009" + age + "岁");
        tvPhone.setText(phone);


        if (!TextUtils.isEmpty(isVisit)){
            tvHistoryHospital.setVisibility(View.VISIBLE);
            if ("0".equals(isVisit)){
                tvHistoryHospital.setText("无");
            }else {
                Gson gson = new Gson();
                AnswerHasVisitBean data = gson.fromJson(visitInfo,AnswerHasVisitBean.class);
                String str = data.getHospitalName() + "\u0009" + data.getDepartmentName();
                tvHistoryHospital.setText(str);
            }
        }else {
            tvHistoryHospital.setText("无");
        }

        if (TextUtils.isEmpty(diseaseData)){
            tvMedicine.setText("无");
            rvMedicine.setVisibility(View.GONE);
        }else if ("0".equals(diseaseData)){
            tvMedicine.setText("无");
            rvMedicine.setVisibility(View.GONE);
        }else {
            mPresenter.getFvisitPicByType(orderDetailFvisitBean.getFvisitId(),"disease");
            tvMedicine.setText("");
            rvMedicine.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(prescription)) {
            if ("0".equals(prescription)) {
                tvPrescription.setText("无");
                rvPrescription.setVisibility(View.GONE);
            } else if ("1".equals(prescription)) {
                tvPrescription.setText("");
                rvPrescription.setVisibility(View.VISIBLE);
                mPresenter.getFvisitPicByType(orderDetailFvisitBean.getFvisitId(),"prescription");
            } else if ("2".equals(prescription)) {
                tvPrescription.setText(prescriptionInfo);
                rvPrescription.setVisibility(View.GONE);
            }
        } else {
            tvPrescription.setText("无");
            rvPrescription.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pastDisease)){
            if ("0".equals(pastDisease)){
                tvHistoryDisease.setText("无");
            }else {
                Gson gson = new Gson();
                List<AnswerHasPassDisease> list = gson.fromJson(pastDiseaseInfo,
                        new TypeToken<List<AnswerHasPassDisease>>(){}.getType());
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        stringBuilder.append("、");
                    }
                    stringBuilder.append(list.get(i).getPassDiseaseName());
                }
                tvHistoryDisease.setText(stringBuilder.toString());
            }
        }else {
            tvHistoryDisease.setText("无");
        }

        if (!TextUtils.isEmpty(allergicHistory)){
            if ("0".equals(allergicHistory)){
                tvAllergicHistory.setText("无");
            }else {
                tvAllergicHistory.setText(allergicInfo);
            }
        }else {
            tvAllergicHistory.setText("无");
        }

        if (TextUtils.isEmpty(illnessTime)){
            tvHowLong.setText("无");
        }else {
            tvHowLong.setText(illnessTime);
        }

        if (TextUtils.isEmpty(symptom)){
            tvDisease.setText("无");
        }else {
            tvDisease.setText(symptom);
        }

        if (TextUtils.isEmpty(helpInfo)){
            tvHelp.setText("无");
        }else {
            tvHelp.setText(helpInfo);
        }

        if (TextUtils.isEmpty(complain)){
            tvDescription.setText("无");
        }else {
            tvDescription.setText(complain);
        }


    }
    private String getSex(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        } else {
            return "";
        }
    }
    private void updateText() {
        tvParentName.setText(orderDetailFvisitBean.getNotifyName());
        tvParentPhone.setText(orderDetailFvisitBean.getNotifyPhone());

        String time = resultBean.getPayTime();
        tvOrderNum.setText(resultBean.getOrderId());
        tvPayTime.setText(time);
        tvCreateTime.setText(time);

        tvDoctorName.setText(orderDetailFvisitBean.getDoctorName());
        tvOrderCost.setText(String.format(getString(R.string.order_cost),resultBean.getCost()));

    }

    /**
     * 更新订单状态
     */
    private void updateOrderStatus() {
        if (resultBean.getValidStatus().equals("1") && resultBean.getStatus().equals("1")) {
            tvOrderStatus.setText("等待付款");
            tvWaitTime.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.VISIBLE);
            // 创建订单的时间戳
            String str = resultBean.getPayTime();
            Date date = TimeUtil.getDateByFormat(str, "yyyy-MM-dd HH:mm:ss");
            int remainMinutes = ORDER_EFFECTIVE_TIME - TimeUtil.getOffectMinutes(System.currentTimeMillis(), date.getTime());
            myCountDowner = new MyCountDowner((long) remainMinutes * 60 * 1000, ORDER_WAIT_INTERVAL);
            String text = String.format(getString(R.string.order_detail_wait_pay), remainMinutes);
            tvWaitTime.setText(text);
            myCountDowner.start();
        }
        if (resultBean.getValidStatus().equals("0") && resultBean.getStatus().equals("0")) {
            tvOrderStatus.setText("订单已取消");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }
        if (resultBean.getValidStatus().equals("2") && resultBean.getStatus().equals("0")) {
            tvOrderStatus.setText("订单已退款");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }
        if (resultBean.getValidStatus().equals("0") && resultBean.getStatus().equals("1")) {
            tvOrderStatus.setText("订单超时");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }

        if (resultBean.getValidStatus().equals("2")
                && resultBean.getStatus().equals("1")
                && orderDetailFvisitBean.getStatus().equals("1")) {
            tvOrderStatus.setText("订单完成,等待医生回答");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }

        if (resultBean.getValidStatus().equals("2")
                && resultBean.getStatus().equals("1")
                && orderDetailFvisitBean.getStatus().equals("2")) {
            tvOrderStatus.setText("订单完成,医生已回答");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }

    }

    @Override
    public void updatePrescriptionPic(GetPicResBean getPicResBeen) {

        if (getPicResBeen == null) {
            rvPrescription.setVisibility(View.GONE);
            return;
        }
        List<GetPicResBean.PicListBean> picList = getPicResBeen.getPicList();
        if (picList == null || picList.size() <= 0) {
            rvPrescription.setVisibility(View.GONE);
            return;
        }

        if (prescriptionPicList != null){
            prescriptionPicList.clear();
        }else {
            prescriptionPicList = new ArrayList<>();
        }

        for (int i = 0;i< picList.size();i++){
            GetPicResBean.PicListBean picListBean = picList.get(i);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(ServerUrls.getServerUrl(4) + picListBean.getFileName());
            localMedia.setPosition(i);
            prescriptionPicList.add(localMedia);
        }
        prescriptionPicAdapter.replaceData(prescriptionPicList);
    }

    @Override
    public void updateMedicinePic(GetPicResBean getPicResBeen) {
        if (getPicResBeen == null) {
            rvMedicine.setVisibility(View.GONE);
            return;
        }

        List<GetPicResBean.PicListBean> picList = getPicResBeen.getPicList();
        if (picList == null || picList.size() <= 0) {
            rvMedicine.setVisibility(View.GONE);
            return;
        }
        if (medicinePicList != null){
            medicinePicList.clear();
        }else {
            medicinePicList = new ArrayList<>();
        }
        for (int i = 0;i< picList.size();i++){
            GetPicResBean.PicListBean picListBean = picList.get(i);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(ServerUrls.getServerUrl(4) + picListBean.getFileName());
            localMedia.setPosition(i);
            medicinePicList.add(localMedia);
        }
        medicinePicAdapter.replaceData(medicinePicList);
    }

    @Override
    public void toAddActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("key_handler_normal_first", "first");
        startActivity(CallForServiceActivity.class, bundle);
    }

    @Override
    public void toListActivity() {
        startActivity(CallForServiceListActivity.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fvisit_order_detail_activity;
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

    class MyCountDowner extends CountDownTimer{

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *   {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public MyCountDowner(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String text = String.format(getString(R.string.order_detail_wait_pay),millisUntilFinished/ORDER_WAIT_TIME);
            tvWaitTime.setText(text);
        }

        @Override
        public void onFinish() {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getOrderDetail(apptOrderId);
                }
            },3000);
        }
    }

    class PicAdapter extends BaseQuickAdapter<LocalMedia,BaseViewHolder>{

        public PicAdapter() {
            super(R.layout.item_attr_image_show);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            Glide.with(mContext)
                    .load(item.getPath())
                    .placeholder(R.drawable.default_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.drawable.default_img)
                    .into((ImageView) helper.getView(R.id.iv_image));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDowner != null){
            myCountDowner.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
    }
}
