/*
 * Shows the record of one appointment: a header with the doctor, hospital and child, and a
 * vertical timeline of the appointment's events. initView reads the appointment id from the
 * launching intent, asks the presenter to load the details, and attaches an adapter built over
 * timeLineBeans. When data arrives, updateView fills the header and rebuilds that same list in
 * place, then tells the adapter it changed. Taps on child views inside timeline items open QMUI
 * dialogs showing a visit remark, a parsed doctor record or a doctor's note.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.ApptVisitRecordAdapter;
import com.privodex.giraffe_patient.bean.BaseTimeLineBean;
import com.privodex.giraffe_patient.bean.DoctorRecordBean;
import com.privodex.giraffe_patient.bean.ReferralDetailBean;
import com.privodex.giraffe_patient.bean.TimeLineApptAttrBean;
import com.privodex.giraffe_patient.bean.TimeLineApptBean;
import com.privodex.giraffe_patient.bean.TimeLineCreateBean;
import com.privodex.giraffe_patient.bean.TimeLineVisitBean;
import com.privodex.giraffe_patient.bean.TimeLineVisitEndBean;
import com.privodex.giraffe_patient.ui.contract.ApptVisitRecordContract;
import com.privodex.giraffe_patient.ui.model.ApptVisitRecordModel;
import com.privodex.giraffe_patient.ui.presenter.ApptVisitRecordPresenter;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 预约就诊记录界面
 */

public class ApptVisitRecordActivity extends BaseActivity<ApptVisitRecordPresenter, ApptVisitRecordModel> implements ApptVisitRecordContract.View {

    /**
     * Intent extra key under which callers pass the appointment id. If the extra is missing,
     * getStringExtra yields null and that null is what gets sent to the presenter.
     */
    public static final String APPT_ID = "apptId";
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_child_name)
    TextView tvChildName;
    @Bind(R.id.tv_blue)
    TextView tvBlue;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.cv_msg)
    CardView cvMsg;
    @Bind(R.id.ci_doctor_head)
    CircleImageView ciDoctorHead;
    @Bind(R.id.rv_visit)
    RecyclerView rvVisit;
    @Bind(R.id.tv_day)
    TextView tvDay;

    private String apptId;
    private Intent intent;
    private ApptVisitRecordAdapter apptVisitRecordAdapter;
    /**
     * Backing list for the timeline adapter. makeDatas clears and refills it, and the click
     * listener indexes it by adapter position, so its order must match what is shown.
     */
    private List<BaseTimeLineBean> timeLineBeans;
    /**
     * Appointment part of the latest response, stored by updateView. updateProfile, makeDatas and
     * gotoWaiting dereference it without a check, so each needs updateView to have run with a
     * non-null bean first.
     */
    private ReferralDetailBean.ApptBean detailBean;

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so that results come back through
        // updateView and the other contract methods.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        intent = getIntent();
        apptId = intent.getStringExtra(APPT_ID);
        //发送获取预约就诊记录信息的请求
        mPresenter.getPatientApptDetailById(apptId);

        // The timeline starts empty. Only makeDatas fills it, once the appointment details arrive.
        timeLineBeans = new ArrayList<>();
        apptVisitRecordAdapter = new ApptVisitRecordAdapter(timeLineBeans, this);

        // A default LinearLayoutManager lays out the timeline as one vertical column.
        rvVisit.setLayoutManager(new LinearLayoutManager(this));
        rvVisit.setAdapter(apptVisitRecordAdapter);

    }

    @Override
    public void setListener() {
        // The back arrow is routed to this activity's onClick, which finishes the screen.
        ivLeft.setOnClickListener(this);
        // The listener works in two steps. It first pulls the values it needs from the tapped item
        // according to the item's timeline type, then acts on which child view was tapped.
        apptVisitRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter position directly as an index into timeLineBeans, so it relies
                // on the two having the same order.
                BaseTimeLineBean itemBean = timeLineBeans.get(position);
                String remark = null;
                String type = null;
                String status = null;
                String content = null;
                String attrId = null;
                // Only three timeline types supply values. For an attribute item, type, attrId,
                // status and content are set while remark stays null. For visit and visit-end
                // items, only remark is set. Every other type leaves all five locals null.
                switch (itemBean.getTimeLineType()) {
                    case BaseTimeLineBean.TIME_LINE_TYPE_APPT_ATTR:
                        type = ((TimeLineApptAttrBean) itemBean).getType();
                        attrId = ((TimeLineApptAttrBean) itemBean).getAttrId();
                        status = ((TimeLineApptAttrBean) itemBean).getStatus();
                        content = ((TimeLineApptAttrBean) itemBean).getRemark();
                        break;
                    case BaseTimeLineBean.TIME_LINE_TYPE_VISIT:
                        remark = ((TimeLineVisitBean) itemBean).getRemark();
                        break;
                    case BaseTimeLineBean.TIME_LINE_TYPE_VISIT_END:
                        remark = ((TimeLineVisitEndBean) itemBean).getRemark();
                        break;
                }
                // tv_msg shows the remark dialog built from remark, which is null for attribute
                // items.
                switch (view.getId()) {
                    case R.id.tv_msg:
                        RemarkDialogBuilder remarkDialogBuilder = new RemarkDialogBuilder(ApptVisitRecordActivity.this, remark);
                        remarkDialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.tv_detail:
                        // For a "doctorRecord" item, content holds JSON that Gson parses into a
                        // DoctorRecordBean. Gson returns null for null or empty input, and the
                        // break then skips the dialog.
                        if ("doctorRecord".equals(type)) {
                            DoctorRecordBean doctorRecordBean = new Gson().fromJson(content, DoctorRecordBean.class);
                            if (doctorRecordBean == null) break;
                            //获取医嘱单的内容
                            RecordDialogBuilder recordDialogBuilder = new RecordDialogBuilder(mContext, doctorRecordBean.getDiagnosis(),
                                    doctorRecordBean.getContent(), doctorRecordBean.getPrescription(), doctorRecordBean.getNextApptTime());
                            // A single confirm action only dismisses the dialog.
                            recordDialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else if ("doctorRemark".equals(type)) {
                            // 医生嘱托的提示框
                            RemarkDialogBuilder dialogBuilder = new RemarkDialogBuilder(mContext, content);
                            // Shows the note text for a "doctorRemark" item. A tv_detail tap on
                            // any other type, or on a non-attribute item (type null), shows
                            // nothing.
                            dialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                        //其它属性类型没有点击事件
                        break;
                }
            }
        });
    }

    @Override
    public void updateView(ReferralDetailBean referralDetailBean) {
        // A null response leaves the header and the timeline as they were.
        if (referralDetailBean == null) {
            return;
        }
        // updateProfile and makeDatas both read this new detailBean, so it has to be stored before
        // either of them runs.
        detailBean = referralDetailBean.getAppt();
        updateProfile();
        makeDatas();
    }

    @Override
    public void gotoWaiting(String apptId) {
        // The waiting screen gets the doctorId from the loaded appointment and the apptId passed
        // in. It needs updateView to have stored detailBean first.
        Intent intent = new Intent(mContext, WaitingActivityNew.class);
        intent.putExtra("doctorId", detailBean.getDoctorId());
        intent.putExtra("apptId", apptId);
        startActivity(intent);
    }

    @Override
    public void hideProgress() {
        // Closes the progress dialog managed by BaseActivity.
        stopProgressDialog();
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

    /**
     * 更新页面的头部信息
     */
    private void updateProfile() {
        // Header texts come straight from the appointment bean.
        tvDoctorName.setText(detailBean.getDoctorName());
        tvDoctorTitle.setText(detailBean.getTitle());
        tvHospitalName.setText(detailBean.getHospitalName());

        tvChildName.setText(detailBean.getPatientName());
        //根据当前时间与出生日期计算并显示宝宝的天数
        Date birthDate = TimeUtil.getDateByFormat(detailBean.getPatientBirthday(), "yyyy-MM-dd");
        // Parses the birthday as "yyyy-MM-dd" and shows TimeUtil's day offset between now and that
        // date, followed by "天". birthDate is used without a null check, so the birthday string
        // must parse.
        tvDay.setText(TimeUtil.getOffectDay(System.currentTimeMillis(), birthDate.getTime()) + "天");
        // Passes the doctor's photo and sex to the shared loader, which fills the round head
        // image.
        ImageLoadUtils.loadDoctorAvatar(mContext, detailBean.getDoctorPhoto(), detailBean.getDoctorSex(), ciDoctorHead);

    }

    /**
     * 加载数据,制造时间线数据
     */
    private void makeDatas() {
        //清空之前所有的数据
        if (timeLineBeans != null && timeLineBeans.size() > 0) {
            // Clears the list in place rather than replacing it, because the adapter was built
            // over this list object.
            timeLineBeans.clear();
        }
        //创建时间
        TimeLineCreateBean timeLineCreateBean = new TimeLineCreateBean();
        timeLineCreateBean.setCreateDate(detailBean.getCreateDate());
        timeLineBeans.add(timeLineCreateBean);

        //预约时间
        TimeLineApptBean timeLineApptBean = new TimeLineApptBean();
        timeLineApptBean.setApptStartTime(detailBean.getApptStartTime());
        timeLineApptBean.setApptEndTime(detailBean.getApptEndTime());
        timeLineBeans.add(timeLineApptBean);

        //就诊记录
        List<ReferralDetailBean.VisitBean> visitBeans = detailBean.getVisit();

        // Visits become timeline rows in order, and the last one always becomes the visit-end
        // type. For example, visits [v1, v2, v3] give Visit(v1), Visit(v2), VisitEnd(v3). No
        // visits add no rows.
        if (visitBeans != null && visitBeans.size() > 0) {
            if (visitBeans.size() > 1) {
                // Stops one short of the end, leaving the final visit for the visit-end row below.
                for (int i = 0; i < visitBeans.size() - 1; i++) {
                    TimeLineVisitBean timeLineVisitBean = new TimeLineVisitBean();
                    ReferralDetailBean.VisitBean visitBean = visitBeans.get(i);
                    timeLineVisitBean.setRemark(visitBean.getRemark());
                    timeLineVisitBean.setDoctorSuggest(visitBean.getDoctorSuggest());
                    timeLineVisitBean.setEndTime(visitBean.getEndTime());
                    timeLineVisitBean.setStartTime(visitBean.getStartTime());
                    timeLineBeans.add(timeLineVisitBean);
                }
                ReferralDetailBean.VisitBean endVisitBean = visitBeans.get(visitBeans.size() - 1);
                TimeLineVisitEndBean timeLineVisitEndBean = new TimeLineVisitEndBean();
                timeLineVisitEndBean.setStartTime(endVisitBean.getStartTime());
                timeLineVisitEndBean.setEndTime(endVisitBean.getEndTime());
                timeLineVisitEndBean.setDoctorSuggest(endVisitBean.getDoctorSuggest());
                timeLineVisitEndBean.setRemark(endVisitBean.getRemark());
                timeLineBeans.add(timeLineVisitEndBean);
            } else {
                // With exactly one visit, that visit alone becomes the visit-end row.
                TimeLineVisitEndBean timeLineVisitEndBean = new TimeLineVisitEndBean();
                ReferralDetailBean.VisitBean endVisitBean = visitBeans.get(0);
                timeLineVisitEndBean.setStartTime(endVisitBean.getStartTime());
                timeLineVisitEndBean.setEndTime(endVisitBean.getEndTime());
                timeLineVisitEndBean.setDoctorSuggest(endVisitBean.getDoctorSuggest());
                timeLineVisitEndBean.setRemark(endVisitBean.getRemark());
                timeLineBeans.add(timeLineVisitEndBean);
            }
        }

        //就诊过程
        List<ReferralDetailBean.ApptProcessBean> apptProcessBeans = detailBean.getApptProcess();
        // Process items are appended after the visits in their given order. Each "patientAttr"
        // item is instead inserted at index 0, ahead of the creation row. So process
        // [a(patientAttr), b(patientAttr), c(doctorRecord)] ends up as [b, a, create, appt,
        // visits…, c]: several patientAttr items appear in reverse order.
        if (apptProcessBeans != null && apptProcessBeans.size() > 0) {
            for (int i = 0; i < apptProcessBeans.size(); i++) {
                ReferralDetailBean.ApptProcessBean apptProcessBean = apptProcessBeans.get(i);
                TimeLineApptAttrBean apptAttrBean = new TimeLineApptAttrBean();
                apptAttrBean.setType(apptProcessBean.getType());
                apptAttrBean.setCreateDate(apptProcessBean.getCreateDate());
                apptAttrBean.setRemark(apptProcessBean.getRemark());
                apptAttrBean.setStatus(apptProcessBean.getStatus());
                apptAttrBean.setAttrId(apptProcessBean.getAttrId());
                apptAttrBean.setAllergicHistory(apptProcessBean.getAllergicHistory());
                apptAttrBean.setAllergicInfo(apptProcessBean.getAllergicInfo());
                apptAttrBean.setDiseaseData(apptProcessBean.getDiseaseData());
                apptAttrBean.setHelpInfo(apptProcessBean.getHelpInfo());
                apptAttrBean.setComplain(apptProcessBean.getComplain());
                apptAttrBean.setIllnessTime(apptProcessBean.getIllnessTime());
                apptAttrBean.setIsVisit(apptProcessBean.getIsVisit());
                apptAttrBean.setPastDisease(apptProcessBean.getPastDisease());
                apptAttrBean.setPastDiseaseInfo(apptProcessBean.getPastDiseaseInfo());
                apptAttrBean.setPrescription(apptProcessBean.getPrescription());
                apptAttrBean.setPrescriptionInfo(apptProcessBean.getPrescriptionInfo());
                apptAttrBean.setSymptom(apptProcessBean.getSymptom());
                apptAttrBean.setTitle(apptProcessBean.getTitle());
                apptAttrBean.setVisitInfo(apptProcessBean.getVisitInfo());
                // Only the final process item is marked last. If that item is a "patientAttr", the
                // reset below clears the flag as it moves to the top, and then no item is marked
                // last.
                if(i == apptProcessBeans.size() -1){
                    apptAttrBean.setLast(true);
                }else {
                    apptAttrBean.setLast(false);
                }
                if ("patientAttr".equals(apptProcessBean.getType())) {
                    timeLineBeans.add(0, apptAttrBean);
                    apptAttrBean.setLast(false);
                } else {
                    timeLineBeans.add(apptAttrBean);
                }
            }
        }
        // The adapter is notified once, after the whole list has been rebuilt.
        apptVisitRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Keeps BaseActivity's click handling before dealing with this screen's own views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.appt_visit_record_activity;
    }

    /**
     * Dialog body for a doctor record. The caller passes the record's diagnosis, content,
     * prescription and next appointment time as description, method, medical and time.
     */
    class RecordDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {
        private Context mContext;
        private String description;
        private String method;
        private String medical;
        private String lastTime;

        public RecordDialogBuilder(Context context, String description, String method, String medical, String time) {
            super(context);
            mContext = context;
            this.description = description;
            this.method = method;
            this.medical = medical;
            lastTime = time;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            // Turns on the scroll bar of the QMUI ScrollView parent so long record text can be
            // scrolled.
            parent.setVerticalScrollBarEnabled(true);
            // Inflated without a parent. The returned view is placed by the dialog builder, not
            // attached here.
            View content = LayoutInflater.from(mContext).inflate(R.layout.layout_record_dialog, null, false);
            TextView tvDescription = (TextView) content.findViewById(R.id.tv_description);
            TextView tvMethod = (TextView) content.findViewById(R.id.tv_method);
            TextView tvMedical = (TextView) content.findViewById(R.id.tv_medical);
            TextView tvLastTime = (TextView) content.findViewById(R.id.tv_last_time);
            LinearLayout llNext = (LinearLayout) content.findViewById(R.id.ll_next);
            tvDescription.setText(description);
            tvMethod.setText(method);
            tvMedical.setText(medical);
            // The next-visit row is hidden when the time is null or empty, and shown with that
            // time otherwise.
            if (TextUtils.isEmpty(lastTime)) {
                llNext.setVisibility(View.GONE);
            } else {
                llNext.setVisibility(View.VISIBLE);
                tvLastTime.setText(lastTime);
            }
            return content;
        }
    }

    /**
     * Dialog body that shows one message string, used both for visit remarks and for doctor notes.
     */
    class RemarkDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {
        private Context mContext;
        private String msg;

        public RemarkDialogBuilder(Context context, String msg) {
            super(context);
            mContext = context;
            this.msg = msg;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            parent.setVerticalScrollBarEnabled(true);
            // The cast assumes the root of layout_remark_dialog is a TextView. Any other root
            // would throw a ClassCastException here.
            TextView tvMsg = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_remark_dialog, null, false);
            tvMsg.setText(msg);
            return tvMsg;
        }
    }

}
