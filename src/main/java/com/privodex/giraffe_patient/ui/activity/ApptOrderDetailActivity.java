/*
 * Shows one appointment order in detail and lets the user pay, cancel, get a refund, reschedule,
 * open the visit record or ask for help. initView reads the order id from the intent and asks the
 * presenter for the details. When they arrive through updateOrder, the order and its appointment
 * content are stored and the status block, progress ring, order text and patient attributes are
 * redrawn; attribute flags may request pictures that come back through updatePrescriptionPic and
 * updateMedicinePic. Refund and reschedule share the presenter's checkOrderRefund call, with
 * clickRefund, exposed by isClickRefund, telling the two flows apart; their answers land in
 * showRefundsDialog or showOrderChangeDialog. Before leaving for payment or rescheduling, order
 * fields are written to the "child_sp" preferences, which the dialogs read back. An unpaid order
 * starts a countdown that reloads the details when it ends, and onDestroy cancels both.
 */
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
import com.dinuscxj.progressbar.CircleProgressBar;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasPassDisease;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasVisitBean;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.privodex.giraffe_patient.bean.demobean.OrderDetailResBean;
import com.privodex.giraffe_patient.ui.contract.ApptOrderDetailContract;
import com.privodex.giraffe_patient.ui.model.ApptOrderDetailModel;
import com.privodex.giraffe_patient.ui.presenter.ApptOrderDetailPresenter;
import com.privodex.giraffe_patient.ui.view.RefundsDialog;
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

/**
 * The base class supplies mPresenter, mModel and mContext; implementing the contract view is what
 * lets the presenter push results back into the methods below.
 */
public class ApptOrderDetailActivity extends BaseActivity<ApptOrderDetailPresenter, ApptOrderDetailModel>
        implements ApptOrderDetailContract.View {

    /**
     * Intent extra key under which callers pass the order id; initView reads it and the countdown
     * reload reuses the stored value.
     */
    public final static String SELECT_APPT_ORDER_ID = "selectApptOrderId";

    /**
     * Counted in minutes: the payment window is this value minus the minutes the time helper
     * reports since the pay time.
     */
    public static final int ORDER_EFFECTIVE_TIME = 20; // 20分钟有效时间
    /**
     * Passed to MyCountDowner as its tick interval, so the remaining-minutes text refreshes once
     * every 60,000 ms.
     */
    public static final long ORDER_WAIT_TIME = 60 * 1000; // 等待时间
    public static final long ORDER_WAIT_INTERVAL = 60 * 1000; // 间隔时间
    /**
     * 86,400,000 ms, which fits in an int (max 2,147,483,647), so the int casts in updateProgress
     * lose nothing.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000; // 默认的最大进度时间

    @Bind(R.id.tv_call_for_help)
    TextView tvCallForHelp;
    // 顶部信息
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
    @Bind(R.id.solid_progress)
    CircleProgressBar solidProgress;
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
    @Bind(R.id.tv_appt_time)
    TextView tvApptTime;

    // 患者信息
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


    // 支付信息
    @Bind(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @Bind(R.id.tv_go_pay)
    TextView tvGoPay;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;

    // 支付成功
    @Bind(R.id.tv_order_change)
    TextView tvOrderChange;
    @Bind(R.id.tv_order_refund)
    TextView tvOrderRefund;
    @Bind(R.id.ll_wait_referral)
    LinearLayout llWaitReferral;

    @Bind(R.id.tv_referral_detail)
    TextView tvReferralDetail;
    @Bind(R.id.tv_wait_time)
    TextView tvWaitTime;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    @Bind(R.id.tv_parent_name)
    TextView tvParentName;
    @Bind(R.id.tv_parent_phone)
    TextView tvParentPhone;

    /**
     * Kept so the countdown can request the same order again after it ends.
     */
    private String apptOrderId;
    // 当前订单的详情信息
    private OrderDetailResBean.OrderBean resultBean;
    /**
     * The order's content cast to the appointment type in updateOrder; every update method and
     * setOrderConstant read from it.
     */
    private OrderDetailResBean.OrderDetailApptBean orderDetailApptBean;

    /**
     * Created only in the unpaid branch of updateOrderStatus; onDestroy cancels it if present.
     */
    private MyCountDowner myCountDowner;
    /**
     * Carries the delayed reload posted by the countdown's onFinish. onDestroy removes it so no
     * reload fires after the screen is gone.
     */
    private final Handler reloadHandler = new Handler();

    /**
     * Each adapter is paired with the list of picture entries it shows. The same list is what a
     * tap previews, so both must hold the same items.
     */
    private PicAdapter medicinePicAdapter;
    private List<LocalMedia> medicinePicList;

    private PicAdapter prescriptionPicAdapter;
    private List<LocalMedia> prescriptionPicList;

    @Override
    public int getLayoutId() {
        return R.layout.appt_order_detail_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Puts the bound toolbar in the action-bar slot; getSupportActionBar is only non-null
        // after this call, which is why the up arrow is enabled second.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apptOrderId = getIntent().getStringExtra(SELECT_APPT_ORDER_ID);

        // initData runs before the request, so the adapters and lists already exist when picture
        // results come back.
        initData();
        mPresenter.getOrderDetail(apptOrderId);
    }

    private void initData() {
        medicinePicAdapter = new PicAdapter();
        prescriptionPicAdapter = new PicAdapter();

        medicinePicList = new ArrayList<>();
        prescriptionPicList = new ArrayList<>();

        // Two separate managers are needed because a RecyclerView's LayoutManager cannot be
        // attached to more than one RecyclerView at a time. Both lay out horizontally, giving a
        // single scrolling row of thumbnails.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvMedicine.setLayoutManager(manager);
        rvPrescription.setLayoutManager(manager1);

        rvMedicine.setAdapter(medicinePicAdapter);
        rvPrescription.setAdapter(prescriptionPicAdapter);
    }

    @Override
    public void setListener() {
        // The activity itself is the click listener; onClick tells these views apart by id.
        tvOrderCancel.setOnClickListener(this);
        tvGoPay.setOnClickListener(this);
        tvReferralDetail.setOnClickListener(this);
        tvOrderRefund.setOnClickListener(this);
        tvOrderChange.setOnClickListener(this);
        tvCallForHelp.setOnClickListener(this);

        // A tap opens PictureSelector's external preview of the whole list, starting at the tapped
        // position. With no pictures loaded the tap does nothing.
        medicinePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (medicinePicList != null && medicinePicList.size() > 0) {
                    PictureSelector.create(ApptOrderDetailActivity.this)
                            .externalPicturePreview(position, medicinePicList);
                }
            }
        });

        prescriptionPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (prescriptionPicList != null && prescriptionPicList.size() > 0) {
                    PictureSelector.create(ApptOrderDetailActivity.this)
                            .externalPicturePreview(position, prescriptionPicList);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancelling goes through a confirm dialog: only the second action calls the
            // presenter, and both actions dismiss the dialog.
            case R.id.tv_order_cancel: // 取消订单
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
            case R.id.tv_go_pay: // 去支付
                // changeOrder false marks this payment as a new order rather than a reschedule;
                // the reschedule dialog sets it to true. The order snapshot and appPayType are
                // written before the payment screen starts.
                SharedPrefsUtils.putValue(mContext, "child_sp", "changeOrder", false);
                // 设置订单信息数据源
                setOrderConstant();
                SharedPrefsUtils.putValue(mContext, "child_sp", "appPayType", "appt");
                Intent intent = new Intent(this, PayActivityNew.class);
                intent.putExtra("isFromCommon", false);
                startActivity(intent);
                break;
            case R.id.tv_referral_detail: // 查看就诊详情
                Intent intent1 = new Intent(mContext, ApptVisitRecordActivity.class);
                // The visit record screen is keyed by the appointment id, not the order id.
                intent1.putExtra("apptId", orderDetailApptBean.getApptId());
                startActivity(intent1);
                break;
            case R.id.tv_order_refund: // 订单退款
                // The snapshot is stored first because the refund dialog reads orderCost back from
                // the preferences. refundId is kept here so the dialog's confirm action knows
                // which order to refund.
                setOrderConstant();
                clickRefund = true;
                refundId = resultBean.getOrderId();
                mPresenter.checkOrderRefund(refundId);
                break;
            case R.id.tv_order_change: // 订单改签
                // 设置一些订单的信息
                setOrderConstant();
                // Same presenter check as refund. clickRefund false is what isClickRefund then
                // reports, which separates this flow from refunding.
                clickRefund = false;
                refundId = resultBean.getOrderId();
                mPresenter.checkOrderRefund(refundId); // 检查该订单是否支持改签
                break;
            case R.id.tv_call_for_help: // 一键求助
                // Asks the presenter for the help-request list; toAddActivity and toListActivity
                // are the two screens it can lead to.
                mPresenter.netGetListData();
                break;
        }
    }

    /**
     * Copies the current order and appointment into the "child_sp" preferences for the payment and
     * reschedule screens and for the cost read by the dialogs. Both resultBean and
     * orderDetailApptBean must already be set.
     */
    private void setOrderConstant() {
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderId", resultBean.getOrderId());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderCost", resultBean.getCost());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderCount", resultBean.getbCount());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderPayTime", resultBean.getPayTime());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderStartTime", orderDetailApptBean.getApptStartTime());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderEndTime", orderDetailApptBean.getApptEndTime());

        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorName", orderDetailApptBean.getDoctorName());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorTitle", orderDetailApptBean.getTitle());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorSpeciality", orderDetailApptBean.getSpecialtyName());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorHospital", orderDetailApptBean.getHospitalName());
        SharedPrefsUtils.putValue(mContext, "child_sp", "orderDoctorPhoto", orderDetailApptBean.getPhoto());
    }

    // 用来保存上次检查的订单Id
    private String refundId;
    private boolean clickRefund = false;

    /**
     * s picks the dialog. "0" shows a plain notice, while "1" and "2" both show a RefundsDialog
     * that differs only in its last flag (true for "2"). Any other value shows nothing. The
     * percent comes from "parent_sp" and the cost is parsed from the string stored by
     * setOrderConstant.
     */
    @Override
    public void showRefundsDialog(final String s) {

        String dialogContent = "";
        if ("0".equals(s)) {
            dialogContent = "该订单不支持退款！！！";
        }
        if ("0".equals(s)) {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage(dialogContent)
                    .addAction("确认", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if ("2".equals(s)) {
            RefundsDialog refundsDialog = new RefundsDialog(
                    mContext,
                    "退款信息",
                    (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "orderPercent", ""),
                    Float.parseFloat((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "")),
                    true);
            refundsDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The check result s is passed on to the refund request unchanged,
                            // together with the remembered refundId.
                            mPresenter.orderRefund(refundId, "1", s);
                            dialog.dismiss();
                        }
                    });
            refundsDialog.show();
        } else if ("1".equals(s)) {
            RefundsDialog refundsDialog = new RefundsDialog(
                    mContext,
                    "退款信息",
                    (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "orderPercent", ""),
                    Float.parseFloat((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "")),
                    false);
            refundsDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            mPresenter.orderRefund(refundId, "1", s);
                            dialog.dismiss();
                        }
                    });
            refundsDialog.show();
        }
    }

    /**
     * Built the same way as showRefundsDialog, except that confirming moves to booking a new time
     * instead of asking for a refund.
     */
    @Override
    public void showOrderChangeDialog(final String s) {

        String dialogContent = "";
        if ("0".equals(s)) {
            dialogContent = "该订单不支持改签！！！";
        }
        if ("0".equals(s)) {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage(dialogContent)
                    .addAction("确认", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if ("2".equals(s)) {
            RefundsDialog refundsDialog = new RefundsDialog(
                    mContext,
                    "改签信息",
                    (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "orderPercent", ""),
                    Float.parseFloat((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "")),
                    true);
            refundsDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // changeOrder true plus orderOldId tell later screens that this
                            // booking replaces the current order. The time picker is opened for
                            // the same doctor.
                            SharedPrefsUtils.putValue(mContext, "child_sp", "changeOrder", true);
                            SharedPrefsUtils.putValue(mContext, "child_sp", "orderOldId", resultBean.getOrderId());
                            Intent intent = new Intent(mContext, ChooseTimeActivity.class);
                            intent.putExtra("chooseDoctorId", orderDetailApptBean.getDoctorId());
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
            refundsDialog.show();
        } else if ("1".equals(s)) {
            RefundsDialog refundsDialog = new RefundsDialog(
                    mContext,
                    "改签信息",
                    (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "orderPercent", ""),
                    Float.parseFloat((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "")),
                    false);
            refundsDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            SharedPrefsUtils.putValue(mContext, "child_sp", "orderOldId", resultBean.getOrderId());
                            SharedPrefsUtils.putValue(mContext, "child_sp", "changeOrder", true);
                            Intent intent = new Intent(mContext, ChooseTimeActivity.class);
                            intent.putExtra("chooseDoctorId", orderDetailApptBean.getDoctorId());
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
            refundsDialog.show();
        }
    }

    /**
     * These loading and error callbacks are left empty, so presenter progress and error messages
     * produce no UI on this screen.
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
     * The flag set by the refund or reschedule click, exposed so the caller of checkOrderRefund
     * can tell the two flows apart.
     */
    @Override
    public boolean isClickRefund() {
        return clickRefund;
    }

    @Override
    public void updateOrder(OrderDetailResBean.OrderBean result) {
        // A null result leaves the screen showing whatever it showed before.
        if (result == null) {
            return;
        }
        this.resultBean = result;
        // Both fields are assigned before the four updates because each one reads them.
        orderDetailApptBean = (OrderDetailResBean.OrderDetailApptBean) result.getContent();

        updateOrderStatus();
        updateProgress();
        updateText();
        updateAttr();
    }

    private void updateAttr() {
        String illnessTime = orderDetailApptBean.getIllnessTime(); // 患病时长
        String symptom = orderDetailApptBean.getSymptom();  // 就诊症状
        String isVisit = orderDetailApptBean.getIsVisit();  // 是否就过诊
        String visitInfo = orderDetailApptBean.getVisitInfo();  // 就诊信息
        String diseaseData = orderDetailApptBean.getDiseaseData(); // 是否有相关的疾病资料
        String prescription = orderDetailApptBean.getPrescription(); // 是否有相关的处方资料
        String prescriptionInfo = orderDetailApptBean.getPrescriptionInfo();
        String pastDisease = orderDetailApptBean.getPastDisease(); // 历史病史
        String pastDiseaseInfo = orderDetailApptBean.getPastDiseaseInfo();
        String allergicHistory = orderDetailApptBean.getAllergicHistory(); // 过敏的药
        String allergicInfo = orderDetailApptBean.getAllergicInfo();
        String complain = orderDetailApptBean.getComplain(); // 补充说明
        String helpInfo = orderDetailApptBean.getHelpInfo(); // 希望帮助的说明
        String title = orderDetailApptBean.getTitle(); // 医生职称
        String attrId = orderDetailApptBean.getAttrId(); // 基础资料id

        // Joins name, sex text and age in years with tabs; the age is computed from the birthday
        // parsed as yyyy-MM-dd.
        tvChildMsg.setText(resultBean.getPatientName() + "\t" +
                getSex(resultBean.getSex()) +
                "\t" + TimeUtil.getAgeByBirthday(TimeUtil.getDateByFormat(resultBean.getBirthday(), "yyyy-MM-dd")) + "岁");
        // The phone shown comes from the parent's saved preferences, not from the order.
        tvPhone.setText((String) SharedPrefsUtils.getValue(this, "parent_sp", "parentPhone", ""));

        // 如果有就诊信息，就更新，否则显示无
        if (!TextUtils.isEmpty(isVisit)) {
            // 如果为0，表示没有就诊信息，否则表示有过就诊信息
            tvHistoryHospital.setVisibility(View.VISIBLE);
            // Any non-empty value other than "0" is treated as a visit: visitInfo is parsed as
            // JSON into AnswerHasVisitBean for hospital and department.
            if ("0".equals(isVisit)) {
                tvHistoryHospital.setText("无");
            } else {
                AnswerHasVisitBean answerHasVisitBean = new Gson().fromJson(visitInfo, AnswerHasVisitBean.class);
                tvHistoryHospital.setText(answerHasVisitBean.getHospitalName() + "\t" + answerHasVisitBean.getDepartmentName());
            }
        } else {
            tvHistoryHospital.setText("无");
        }


        if (!TextUtils.isEmpty(diseaseData)) {
            // Any non-empty value other than "0" requests the "disease" pictures and shows the
            // list right away; updateMedicinePic hides it again if none arrive.
            if ("0".equals(diseaseData)) {
                // 当diseaseData=0时表示没有相关的图片资料
                tvMedicine.setText("无");
                rvMedicine.setVisibility(View.GONE);
            } else {
                // 当有图片资料时，需要根据资料id拉取图片数据
                mPresenter.getApptPicByType(attrId, "disease");
                tvMedicine.setText("");
                rvMedicine.setVisibility(View.VISIBLE);
            }
        } else {
            // 没有相关的图片资料
            tvMedicine.setText("无");
            rvMedicine.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(prescription)) {
            // Three codes are handled: "0" none, "1" pictures fetched as "prescription", "2" the
            // free text in prescriptionInfo. Any other non-empty value leaves both views as they
            // were.
            if ("0".equals(prescription)) {
                // 当prescription=0时表示没有相关的处方单
                tvPrescription.setText("无");
                rvPrescription.setVisibility(View.GONE);
            } else if ("1".equals(prescription)) {
                tvPrescription.setText("");
                rvPrescription.setVisibility(View.VISIBLE);
                // 当有图片资料时，需要根据资料id拉取图片数据
                mPresenter.getApptPicByType(attrId, "prescription");
            } else if ("2".equals(prescription)) {
                tvPrescription.setText(prescriptionInfo);
                rvPrescription.setVisibility(View.GONE);
            }
        } else {
            // 没有相关的处方单
            tvPrescription.setText("无");
            rvPrescription.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pastDisease)) {
            // The list is read through a TypeToken because Gson needs the full generic type to
            // build List<AnswerHasPassDisease>.
            if ("0".equals(pastDisease)) {
                // 当pastDisease=0时表示没有相关的历史病史
                tvHistoryDisease.setText("无");
            } else {
                // 当有历史病史信息时，需要在这里更新
                List<AnswerHasPassDisease> passDiseaseList = new Gson().fromJson(
                        pastDiseaseInfo,
                        new TypeToken<List<AnswerHasPassDisease>>() {
                        }.getType()
                );
                // pastDiseaseInfo is a JSON array of AnswerHasPassDisease. Names are joined with
                // "、", so "A" and "B" become "A、B". An empty array gives empty text, not
                // "无".
                StringBuilder passDiseaseInfo = new StringBuilder();
                for (int i = 0; i < passDiseaseList.size(); i++) {
                    if (i > 0) {
                        passDiseaseInfo.append("、");
                    }
                    passDiseaseInfo.append(passDiseaseList.get(i).getPassDiseaseName());
                }
                tvHistoryDisease.setText(passDiseaseInfo.toString());
            }
        } else {
            // 没有相关的历史病史
            tvHistoryDisease.setText("无");
        }

        if (!TextUtils.isEmpty(allergicHistory)) {
            // Any non-empty value other than "0" shows allergicInfo as given.
            if ("0".equals(allergicHistory)) {
                // 当allergicHistory=0时表示没有相关的用药过敏记录
                tvAllergicHistory.setText("无");
            } else {
                // 当有过敏药信息时，需要在这里更新
                tvAllergicHistory.setText(allergicInfo);
            }
        } else {
            // 没有相关的用药过敏记录
            tvAllergicHistory.setText("无");
        }

        // Each free-text field falls back to "无" when it is null or empty.
        if (TextUtils.isEmpty(illnessTime)) {
            tvHowLong.setText("无");
        } else {
            tvHowLong.setText(illnessTime);
        }

        if (TextUtils.isEmpty(symptom)) {
            tvDisease.setText("无");
        } else {
            tvDisease.setText(symptom);
        }

        if (!TextUtils.isEmpty(helpInfo)) {
            tvHelp.setText(helpInfo);
        } else {
            tvHelp.setText("无");
        }

        if (TextUtils.isEmpty(complain)) {
            tvDescription.setText("无");
        } else {
            tvDescription.setText(complain);
        }
    }

    /**
     * "1" gives 男, "2" gives 女, and anything else, null included, gives an empty string because
     * the constant is on the left of equals.
     */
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
        String notifyName = orderDetailApptBean.getNotifyName(); // 通知者姓名
        String notifyPhone = orderDetailApptBean.getNotifyPhone(); // 通知者电话号码
        tvParentName.setText(notifyName);
        tvParentPhone.setText(notifyPhone);


        // The creation-time view is filled with the pay time too; the order bean read here is used
        // without a separate creation time.
        String payTime = resultBean.getPayTime();
        tvOrderNum.setText(resultBean.getOrderId());
        tvPayTime.setText(payTime);
        tvCreateTime.setText(payTime);
        tvDoctorName.setText(orderDetailApptBean.getDoctorName());
        // The cost is placed into the order_cost string resource by String.format.
        tvOrderCost.setText(String.format(getString(R.string.order_cost), resultBean.getCost()));
        // The start text is shown as received, while the end is parsed and cut to its clock part,
        // giving the full start string, a hyphen, then an end such as 10:30:00.
        String start = orderDetailApptBean.getApptStartTime();
        Date endDate = TimeUtil.getDateByFormat(orderDetailApptBean.getApptEndTime(), "yyyy-MM-dd HH:mm:ss");
        String end = TimeUtil.getStringByFormat(endDate, "HH:mm:ss");
        tvApptTime.setText(start + "-" + end);
    }

    private void updateProgress() {
        Date startDate = TimeUtil.getDateByFormat(orderDetailApptBean.getApptStartTime(), "yyyy-MM-dd HH:mm:ss");
        Date endDate = TimeUtil.getDateByFormat(orderDetailApptBean.getApptEndTime(), "yyyy-MM-dd HH:mm:ss");

        // The ring shows only for a paid order (validStatus "2", status "1") that is not finished
        // and whose end is still ahead. If the start is already past, the ring's visibility is
        // left unchanged.
        if (resultBean.getValidStatus().equals("2") && resultBean.getStatus().equals("1")
                && orderDetailApptBean.getIsFinish().equals("0") && endDate != null && endDate.compareTo(new Date()) > 0) {
            if (startDate.compareTo(new Date()) > 0) {
                llProgress.setVisibility(View.VISIBLE);
                long contrast = startDate.getTime() - System.currentTimeMillis();
                // Beyond one day only a whole-day count is shown, e.g. 2.5 days is 216,000,000 ms,
                // and 216,000,000 / 86,400,000 gives "2天后". The ring's max and progress are not
                // set in this branch.
                if (contrast > ONE_DAY) { // 大于1天
                    solidProgress.setProgressTextFormatPattern(contrast / ONE_DAY + "天后");
                } else {
                    // Within a day the ring fills as the start nears: with 6 hours left, contrast
                    // is 21,600,000 ms and progress is 64,800,000 of 86,400,000, or 75%.
                    solidProgress.setMax((int) ONE_DAY);
                    solidProgress.setProgress((int) (ONE_DAY - contrast));

                    solidProgress.setProgressTextFormatPattern(TimeUtil.getFriendlyDuration3(contrast));
                }
            }
        } else {
            llProgress.setVisibility(View.GONE);
        }
    }

    private void updateOrderStatus() {

        String endTime = orderDetailApptBean.getApptEndTime();
        Date endDate = TimeUtil.getDateByFormat(endTime, "yyyy-MM-dd HH:mm:ss");

        // Without an end time nothing below runs, so the status text and the four views keep their
        // layout state.
        if (TextUtils.isEmpty(endTime)) {
            return;
        }

        // The checks are separate ifs, not else-ifs, and each matching block sets the status text
        // and the same four views. The state is chosen by the validStatus and status pair, with
        // isFinish and the end time splitting the paid case.
        if (resultBean.getValidStatus().equals("1") && resultBean.getStatus().equals("1")) { // 表示未支付
            tvOrderStatus.setText("等待付款");
            tvWaitTime.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.VISIBLE);
            tvReferralDetail.setVisibility(View.GONE);
            llWaitReferral.setVisibility(View.GONE);

            // Example: if the time helper returns 5, waitTime is 20 - 5 = 15, so the timer runs 15
            // * 60 * 1000 = 900,000 ms and the text shows 15 at once, before the first tick.
            Date payTime = TimeUtil.getDateByFormat(resultBean.getPayTime(), "yyyy-MM-dd HH:mm:ss");
            int waitTime = ORDER_EFFECTIVE_TIME -
                    TimeUtil.getOffectMinutes(System.currentTimeMillis(), payTime.getTime());
            myCountDowner = new MyCountDowner(waitTime * 60 * 1000L, ORDER_WAIT_TIME);
            tvWaitTime.setText(String.format(getString(R.string.order_detail_wait_pay), waitTime));
            myCountDowner.start();
        }

        if (resultBean.getValidStatus().equals("2") && resultBean.getStatus().equals("2")) {// 取消约诊  已改签
            tvOrderStatus.setText("取消约诊  已改签");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
            tvReferralDetail.setVisibility(View.GONE);
            llWaitReferral.setVisibility(View.GONE);
        }

        if (resultBean.getValidStatus().equals("2") && resultBean.getStatus().equals("1")
                && orderDetailApptBean.getIsFinish().equals("1")) { // 约诊服务已完成
            tvOrderStatus.setText("约诊完成");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
            tvReferralDetail.setVisibility(View.VISIBLE);
            llWaitReferral.setVisibility(View.GONE);
        }

        if (resultBean.getValidStatus().equals("0") && resultBean.getStatus().equals("0")) {// 已失效，表示订单已经失效。
            tvOrderStatus.setText("订单已取消");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
            tvReferralDetail.setVisibility(View.GONE);
            llWaitReferral.setVisibility(View.GONE);
        }

        if (resultBean.getValidStatus().equals("2") && resultBean.getStatus().equals("0")) {// 取消约诊  已退款
            tvOrderStatus.setText("取消约诊  已退款");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
            tvReferralDetail.setVisibility(View.GONE);
            llWaitReferral.setVisibility(View.GONE);
        }

        if (resultBean.getValidStatus().equals("0") && resultBean.getStatus().equals("1")) {// 订单超时
            tvOrderStatus.setText("订单超时");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
            tvReferralDetail.setVisibility(View.GONE);
            llWaitReferral.setVisibility(View.GONE);
        }

        if (resultBean.getValidStatus().equals("2") && resultBean.getStatus().equals("1")
                && orderDetailApptBean.getIsFinish().equals("0") && endDate.compareTo(new Date()) > 0) { // 支付成功，等待约诊
            tvOrderStatus.setText("支付成功  等待约诊");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
            tvReferralDetail.setVisibility(View.GONE);
            llWaitReferral.setVisibility(View.VISIBLE);
        }

        if (resultBean.getValidStatus().equals("2") && resultBean.getStatus().equals("1")
                && orderDetailApptBean.getIsFinish().equals("0") && endDate.compareTo(new Date()) < 0) { // 支付成功，约诊有问题
            tvOrderStatus.setText("约诊有问题");
            tvWaitTime.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
            tvReferralDetail.setVisibility(View.GONE);
            llWaitReferral.setVisibility(View.GONE);
        }
    }

    @Override
    public void toAddActivity() {
        // Opens the help-request form with key_handler_normal_first set to "first".
        Bundle bundle = new Bundle();
        bundle.putString("key_handler_normal_first", "first");
        startActivity(CallForServiceActivity.class, bundle);
    }

    @Override
    public void toListActivity() {
        // Opens the list of existing help requests.
        startActivity(CallForServiceListActivity.class);
    }

    @Override
    public void updatePrescriptionPic(GetPicResBean picResBean) {
        // A null result hides the list that updateAttr made visible.
        if (picResBean == null) {
            rvPrescription.setVisibility(View.GONE);
            return;
        }

        List<GetPicResBean.PicListBean> prescriptionList = picResBean.getPicList();
        if (prescriptionList != null && prescriptionList.size() > 0) {

            // The existing list is cleared in place rather than replaced, so the field the tap
            // listener previews stays the same object that fills the adapter.
            if (null != prescriptionPicList) {
                prescriptionPicList.clear();
            } else {
                prescriptionPicList = new ArrayList<>();
            }

            for (int i = 0; i < prescriptionList.size(); i++) {
                GetPicResBean.PicListBean picListBean = prescriptionList.get(i);
                LocalMedia localMedia = new LocalMedia();
                // Each path is the server base from ServerUrls plus the file name, and the entry's
                // position is its index, so previews open in the same order as the thumbnails.
                localMedia.setPath(ServerUrls.getServerUrl(4) + picListBean.getFileName());
                localMedia.setPosition(i);
                prescriptionPicList.add(localMedia);
            }
            prescriptionPicAdapter.replaceData(prescriptionPicList);
        } else {
            rvPrescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMedicinePic(GetPicResBean picResBean) {
        // Mirrors updatePrescriptionPic for the disease pictures, using medicinePicList and
        // rvMedicine.
        if (picResBean == null) {
            rvMedicine.setVisibility(View.GONE);
            return;
        }

        List<GetPicResBean.PicListBean> medicineList = picResBean.getPicList();
        if (medicineList != null && medicineList.size() > 0) {
            if (null != medicinePicList) {
                medicinePicList.clear();
            } else {
                medicinePicList = new ArrayList<>();
            }

            for (int i = 0; i < medicineList.size(); i++) {
                GetPicResBean.PicListBean picListBean = medicineList.get(i);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(ServerUrls.getServerUrl(4) + picListBean.getFileName());
                localMedia.setPosition(i);
                medicinePicList.add(localMedia);
            }
            medicinePicAdapter.replaceData(medicinePicList);
        } else {
            rvMedicine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the text after the screen is destroyed. A null
        // token removes every pending reload posted on reloadHandler.
        if (myCountDowner != null) {
            myCountDowner.cancel();
        }
        reloadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Inner class so its callbacks can reach the wait-time view, the presenter and the order id of
     * the activity.
     */
    class MyCountDowner extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时的时间
         * @param countDownInterval 间隔时间
         */
        public MyCountDowner(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole minutes left, truncated: 899,000 ms gives 899 / 60 = 14 after the
            // division by 1000.
            tvWaitTime.setText(String.format(getString(R.string.order_detail_wait_pay), millisUntilFinished / 1000 / 60));
        }

        @Override
        public void onFinish() {
            // 倒计时结束后延迟3秒重新获取订单详情
            reloadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getOrderDetail(apptOrderId);
                }
            }, 3000);
        }
    }

    /**
     * Shows one picture per item from a LocalMedia path; the item layout must contain iv_image.
     */
    class PicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public PicAdapter() {
            super(R.layout.item_attr_image_show);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            // Loads the item's path with Glide, showing default_img both while loading and on
            // failure, caching every form on disk and fading the image in.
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
