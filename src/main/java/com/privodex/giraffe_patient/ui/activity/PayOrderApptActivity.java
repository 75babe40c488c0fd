/*
 * Confirmation screen for a pediatric appointment before it is placed. It shows the chosen doctor,
 * time slot, cost, child and symptom answers, all read from shared preferences written by earlier
 * screens, plus two strips of photos fetched from the server. Pressing commit either submits the
 * appointment at once or, for a rescheduled order, first asks the presenter whether the old order
 * may be changed. The presenter then calls back into this view: to fill the doctor card or the
 * photo lists, to show the reschedule dialog, or to begin polling by code until the order is
 * created. A Handler that lives as long as the activity runs the delayed polls. onDestroy clears
 * it.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasPassDisease;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasVisitBean;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.privodex.giraffe_patient.ui.contract.PayOrderApptContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.model.PayOrderApptModel;
import com.privodex.giraffe_patient.ui.presenter.PayOrderApptPresenter;
import com.privodex.giraffe_patient.ui.view.RefundsDialog;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A view in a presenter/model pair. BaseActivity supplies mPresenter, mModel and mContext, and
 * calls the overridden lifecycle hooks. Every network result arrives through the
 * PayOrderApptContract.View methods below.
 */
public class PayOrderApptActivity extends BaseActivity<PayOrderApptPresenter, PayOrderApptModel> implements PayOrderApptContract.View {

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
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_time)
    TextView tvTime;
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
     * Saved when the doctor profile arrives. No other method shown here reads it again.
     */
    private DoctorProfileResult profileResult;
    /**
     * True when this screen reschedules an existing order. It decides whether commit checks the
     * old order first.
     */
    private boolean orderChange;
    private String doctorId;
    private String timeId;
    private String attrId;
    private String illnessTime;
    private String symptom;
    /**
     * The string fields from here down hold the user's answers as saved in "child_sp". Empty text
     * stands for a missing key. Their code values, such as "0", are read in updateView.
     */
    private String isVisit;
    private String visitInfo;
    private String diseaseData;
    private String prescription ;
    private String prescriptionInfo;
    private String pastDisease;
    private String pastDiseaseInfo;
    private String allergicHistory;
    private String allergicInfo;
    private String complain;
    private String helpInfo;
    private String title;
    /**
     * This list is the data behind the prescription strip and is also handed to the picture
     * preview. A tap's position indexes into it directly.
     */
    private List<LocalMedia> prescriptionPicList;
    private PicAdapter prescriptionPicAdapter;
    private List<LocalMedia> medicinePicList;
    private PicAdapter medicinePicAdapter;
    /**
     * The order code from the last successful submit. needRefresh reuses it for each new poll.
     */
    private String qCode;
    /**
     * The last status given to showOrderChangeDialog. goToRefunds passes it on to the refund
     * request.
     */
    private String status;
    /**
     * Created with the activity, so its runnables run on the main thread. Every delayed order
     * check goes through it, which lets onDestroy cancel all of them in one call.
     */
    private final Handler checkHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.pay_order_appt_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The order matters. All preference values are read first, because the presenter requests and
     * updateView use doctorId, attrId and the answers. updateView runs before initData, so it must
     * not touch the adapters.
     */
    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each lookup gives a default of the expected type. The cast only holds if the stored
        // value has that type too; a boolean default returns a Boolean.
        orderChange = (boolean) SharedPrefsUtils.getValue(mContext, "child_sp", "changeOrder", false);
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
        attrId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "createApptAttrId", "");
        doctorId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userChooseDoctorId", "");
        timeId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userChooseTimeId", "");
        // All three requests are asynchronous presenter calls. Their results come back through
        // updateDoctorProfile, updateMedicinePic and updatePrescriptionPic, which use the adapters
        // that initData creates.
        mPresenter.getDoctorProfileById(doctorId);
        mPresenter.getApptPicByType(attrId, "disease");
        mPresenter.getApptPicByType(attrId, "prescription");
        updateView();
        initData();
    }

    /**
     * Builds empty lists and adapters and attaches them to the two RecyclerViews. Each
     * RecyclerView needs its own LayoutManager instance, because one cannot be shared. Horizontal
     * orientation lays the pictures out in a single scrolling row.
     */
    private void initData() {
        medicinePicAdapter = new PicAdapter();
        prescriptionPicAdapter = new PicAdapter();
        medicinePicList = new ArrayList<>();
        prescriptionPicList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvMedicine.setLayoutManager(linearLayoutManager);
        rvPrescription.setLayoutManager(linearLayoutManager1);
        rvMedicine.setAdapter(medicinePicAdapter);
        rvPrescription.setAdapter(prescriptionPicAdapter);
    }

    /**
     * Fills every field the answers and preferences can supply. Each yes/no question uses "0" for
     * "no" and shows the placeholder "无".
     */
    private void updateView() {
        String orderStartTime = (String) SharedPrefsUtils.getValue(this, "child_sp", "orderStartTime", "");
        String orderEndTime = (String) SharedPrefsUtils.getValue(this, "child_sp", "orderEndTime", "");
        // Both times are stored as full timestamps. Only the date of the start and the clock times
        // are shown; for example, a start of 09:00:00 and an end of 09:30:00 display as
        // "09:00-09:30".
        Date startTime = TimeUtil.getDateByFormat(orderStartTime, "yyyy-MM-dd HH:mm:ss");
        Date endTime = TimeUtil.getDateByFormat(orderEndTime, "yyyy-MM-dd HH:mm:ss");
        tvDate.setText(TimeUtil.getStringByFormat(startTime, "yyyy-MM-dd"));
        tvTime.setText(TimeUtil.getStringByFormat(startTime, "HH:mm") + "-" + TimeUtil.getStringByFormat(endTime, "HH:mm"));
        String orderCost = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "");
        // The cost is shown exactly as stored, behind a yuan sign. It is not formatted or checked
        // here.
        tvCost.setText("¥" + orderCost);
        String cName = (String) SharedPrefsUtils.getValue(this, "child_sp", "childName", "");
        String cSex = (String) SharedPrefsUtils.getValue(this, "child_sp", "childSex", "");
        String cBirthday = (String) SharedPrefsUtils.getValue(this, "child_sp", "childBirthday", "");
        // Name, sex and age are separated by tabs. The age comes from TimeUtil.getAgeByBirthday on
        // the birthday parsed as yyyy-MM-dd, followed by the character for "years old".
        tvChildMsg.setText(cName + "\t" + getSex(cSex) + "\t" + TimeUtil.getAgeByBirthday(TimeUtil.getDateByFormat(cBirthday, "yyyy-MM-dd")) + "岁");
        tvPhone.setText((String) SharedPrefsUtils.getValue(this, "parent_sp", "parentPhone", ""));
        if ("0".equals(isVisit)) {
            tvHistoryHospital.setText("无");
        } else {
            // Any value other than "0", including an empty one, reaches this branch. visitInfo
            // holds an AnswerHasVisitBean JSON object; empty text parses to null and shows nothing.
            Gson gson = new Gson();
            AnswerHasVisitBean bean = gson.fromJson(visitInfo, AnswerHasVisitBean.class);
            if (bean != null) {
                tvHistoryHospital.setText(bean.getHospitalName() + "\t" + bean.getDepartmentName());
            }
        }
        // Any value other than "0", empty included, shows the medicine strip with blank text.
        // updateMedicinePic may hide it again if no pictures come back.
        if ("0".equals(diseaseData)) {
            tvMedicine.setText("无");
            rvMedicine.setVisibility(View.GONE);
        } else {
            tvMedicine.setText("");
            rvMedicine.setVisibility(View.VISIBLE);
        }
        // There are three cases. "1" means photos, so the strip is shown. "2" means typed text, so
        // prescriptionInfo is shown and the strip is hidden. A value outside "0", "1" and "2"
        // leaves both views as the layout defined them.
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
        if ("0".equals(pastDisease)) {
            tvHistoryDisease.setText("无");
        } else {
            // pastDiseaseInfo must be a JSON array here. Names are joined with "、", so
            // entries A and B display as "A、B".
            Gson gson = new Gson();
            List<AnswerHasPassDisease> passDiseaseList = gson.fromJson(pastDiseaseInfo, new TypeToken<List<AnswerHasPassDisease>>() {
            }.getType());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; passDiseaseList != null && i < passDiseaseList.size(); i++) {
                if (i > 0) {
                    sb.append("、");
                }
                sb.append(passDiseaseList.get(i).getPassDiseaseName());
            }
            tvHistoryDisease.setText(sb.toString());
        }
        // Any value other than "0" shows allergicInfo as plain text, with no JSON parsing.
        if ("0".equals(allergicHistory)) {
            tvAllergicHistory.setText("无");
        } else {
            tvAllergicHistory.setText(allergicInfo);
        }
        tvHowLong.setText(illnessTime);
        tvDisease.setText(symptom);
        tvHelp.setText(helpInfo);
        tvDescription.setText(complain);
    }

    /**
     * Maps "1" and "2" to the two sex labels. Any other code, null included, gives empty text so
     * the child line still builds.
     */
    private String getSex(String cSex) {
        if ("1".equals(cSex)) {
            return "男";
        } else if ("2".equals(cSex)) {
            return "女";
        }
        return "";
    }

    /**
     * Runs after initData, since it registers on the adapters that method creates. The activity
     * itself handles the commit click through onClick.
     */
    @Override
    public void setListener() {
        tvCommit.setOnClickListener(this);
        medicinePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The size check stops the preview from opening while the list is still empty,
                // before the pictures have loaded.
                if (medicinePicList != null && medicinePicList.size() > 0) {
                    PictureSelector.create(PayOrderApptActivity.this).externalPicturePreview(position, medicinePicList);
                }
            }
        });
        prescriptionPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (prescriptionPicList != null && prescriptionPicList.size() > 0) {
                    PictureSelector.create(PayOrderApptActivity.this).externalPicturePreview(position, prescriptionPicList);
                }
            }
        });
    }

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
     * super.onClick comes first, so clicks the base class handles still reach it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_commit:
                // For a reschedule, the presenter checks the old order. Its answer comes back as
                // showOrderChangeDialog or goToRefunds, not as a direct submit.
                if (orderChange) {
                    String cOrderId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderOldId", "");
                    mPresenter.checkOrderRefund(cOrderId);
                }else{
                    String pId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");
                    String cId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
                    String phone = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentPhone", "");
                    String name = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentName", "");
                    // The last argument is always empty here. The same call, with the same
                    // preference lookups, is repeated in both confirm buttons of the reschedule
                    // dialog.
                    mPresenter.patientSubmitApptTimeNew(pId, doctorId, cId, timeId, phone, name, attrId,"");
                }
                break;
        }
    }

    /**
     * Needs profileResult and its doctor to be non-null, since both are dereferenced without a
     * check. The avatar is loaded with an empty second argument.
     */
    @Override
    public void updateDoctorProfile(DoctorProfileResult profileResult) {
        this.profileResult = profileResult;
        DoctorProfileResult.DoctorProfile doctor = profileResult.getDoctor();
        tvDoctorName.setText(doctor.getName());
        tvDoctorTitle.setText(doctor.getTitle());
        tvDoctorHospital.setText(doctor.getHospitalName());
        tvDoctorCv.setText(doctor.getCv());
        ImageLoadUtils.loadDoctorAvatar(this, doctor.getPhoto(), "", ciDoctorHead);
    }

    /**
     * Begins the order-creation poll. A progress dialog stays up, and after 2000 ms the presenter
     * checks the order by this code. If it is not ready yet, the presenter calls needRefresh,
     * which polls again.
     */
    @Override
    public void submitSuccess(String code) {
        qCode = code;
        startProgressDialog("订单生成中");
        // A final local copy lets the anonymous Runnable capture the code. It shadows the field of
        // the same name.
        final String qCode = code;
        checkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.checkOrderByCode(qCode);
            }
        }, 2000);
    }

    /**
     * Handles the result of checkOrderRefund. "0" means rescheduling is refused. "1" and "2" show
     * a fee dialog whose confirm submits the new appointment. Any other status shows nothing, but
     * it is still saved for goToRefunds.
     */
    @Override
    public void showOrderChangeDialog(final String status) {
        this.status = status;
        String message = "";
        if ("0".equals(status)) {
            message = "该订单不支持改签！！！";
        }
        // The message set above is non-empty only in this branch.
        if ("0".equals(status)) {
            new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage(message)
                    .addAction("确认", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // With no new order id saved, there is nothing to undo and the screen
                            // simply closes. Otherwise the new order is cancelled through the
                            // presenter.
                            if (TextUtils.isEmpty((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderNewId", ""))) {
                                finish();
                            } else {
                                mPresenter.cancelOrder((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderNewId", ""));
                            }

                        }
                    })
                    .show();
        } else if ("2".equals(status)) {
            // The percentage is read from "parent_sp" and the cost from "child_sp". orderCost must
            // parse as a float for the dialog to be built.
            String orderPercent = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "orderPercent", "");
            String orderCost = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "");
            // This branch and the "1" branch differ only in the final flag passed to
            // RefundsDialog: true here, false there.
            RefundsDialog refundsDialog = new RefundsDialog(mContext, "改签信息", orderPercent, Float.parseFloat(orderCost),true);

            refundsDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            }).addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                    String pId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");
                    String cId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
                    String phone = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentPhone", "");
                    String name = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentName", "");
                    mPresenter.patientSubmitApptTimeNew(pId, doctorId, cId, timeId, phone, name, attrId,"");
                    dialog.dismiss();
                }
            });
            refundsDialog.show();
        } else if ("1".equals(status)) {
            String orderPercent = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "orderPercent", "");
            String orderCost = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "");
            RefundsDialog refundsDialog = new RefundsDialog(mContext, "改签信息", orderPercent, Float.parseFloat(orderCost),false);

            refundsDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            }).addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                    String pId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");
                    String cId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
                    String phone = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentPhone", "");
                    String name = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentName", "");
                    mPresenter.patientSubmitApptTimeNew(pId, doctorId, cId, timeId, phone, name, attrId,"");
                    dialog.dismiss();
                }
            });
            refundsDialog.show();
        }
    }

    /**
     * Requests a refund of the old order, passing along the status saved by showOrderChangeDialog.
     */
    @Override
    public void goToRefunds() {
        String oldOrderId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderOldId", "");
        mPresenter.orderRefund(oldOrderId,status);
    }

    /**
     * Called while the order is still pending. It schedules another check of the same code after
     * 3000 ms, so polling goes on until the presenter stops calling this.
     */
    @Override
    public void needRefresh() {
        checkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.checkOrderByCode(qCode);
            }
        }, 3000);
    }

    @Override
    public void disMissLoading() {
        stopProgressDialog();
    }

    /**
     * Removing every callback and message, with null as the token, cancels any pending poll.
     * Without this, a poll could run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        checkHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only hides the progress dialog. Any further navigation is left to other code.
     */
    @Override
    public void CreateOrderSuccess() {
        stopProgressDialog();
    }

    /**
     * An inner class, not static, so it can reach the activity's context. One layout,
     * item_attr_image_show, is used for each item.
     */
    class PicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public PicAdapter() {
            super(R.layout.item_attr_image_show);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            // Loads from the item's path, which updateMedicinePic and updatePrescriptionPic set to
            // a full server URL. The default image shows both while loading and when loading
            // fails.
            Glide.with(mContext).load(item.getPath()).placeholder(R.drawable.default_img).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).crossFade().error(R.drawable.default_img).into((ImageView) helper.getView(R.id.iv_image));
        }
    }

    /**
     * The chosen slot is fully booked. The negative button returns to MainActivity and clears the
     * activities above it. The positive button reopens time selection for the same doctor.
     */
    @Override
    public void apptHasNoTime() {
        stopProgressDialog();
        startMsgDialog(null, "当前时间已被预约完，是否重新选择时间？", "不了，谢谢", "重新选择", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                Intent intent = new Intent(mContext, ChooseTimeActivity.class);
                // Records that the time is being chosen again, before ChooseTimeActivity starts
                // and reads the flag.
                SharedPrefsUtils.putValue(mContext,"child_sp","apptIsReChooseTime",true);
                intent.putExtra("chooseDoctorId",(String) SharedPrefsUtils.getValue(mContext, "child_sp", "userChooseDoctorId", ""));
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * A null result, a missing list or an empty list all hide the strip. A non-empty result
     * refills the list but does not make the strip visible again, so visibility still depends on
     * updateView's prescription branch.
     */
    @Override
    public void updatePrescriptionPic(GetPicResBean resBean) {
        if (resBean == null) {
            rvPrescription.setVisibility(View.GONE);
        } else {
            List<GetPicResBean.PicListBean> picList = resBean.getPicList();
            if (picList != null) {
                if (picList.size() > 0) {
                    // The same list object is cleared and refilled instead of replaced, so the
                    // click listener's reference stays valid.
                    if (prescriptionPicList != null) {
                        prescriptionPicList.clear();
                    } else {
                        prescriptionPicList = new ArrayList<>();
                    }
                    for (int i = 0; i < picList.size(); i++) {
                        GetPicResBean.PicListBean picListBean = picList.get(i);
                        LocalMedia localMedia = new LocalMedia();
                        // The full URL is the base from ServerUrls.getServerUrl joined directly to
                        // the file name, with no separator added here.
                        localMedia.setPath(ServerUrls.getServerUrl(4) + picListBean.getFileName());
                        // The position matches the list index, which is the position the click
                        // listener passes to the preview.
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
    }

    /**
     * Follows the same steps as updatePrescriptionPic, but fills the medicine list and strip
     * instead.
     */
    @Override
    public void updateMedicinePic(GetPicResBean resBean) {
        if (resBean == null) {
            rvMedicine.setVisibility(View.GONE);
        } else {
            List<GetPicResBean.PicListBean> picList = resBean.getPicList();
            if (picList != null) {
                if (picList.size() > 0) {
                    if (medicinePicList != null) {
                        medicinePicList.clear();
                    } else {
                        medicinePicList = new ArrayList<>();
                    }
                    for (int i = 0; i < picList.size(); i++) {
                        GetPicResBean.PicListBean picListBean = picList.get(i);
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
    }
}
