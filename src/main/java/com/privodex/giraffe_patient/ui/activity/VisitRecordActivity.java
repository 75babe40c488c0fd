/*
 * Shows the details of one visit. The visit id comes from the launching Intent, and the presenter
 * is asked for the visit's details on every resume. When the presenter answers through updateView,
 * the doctor and patient header is filled in and the RecyclerView's list is rebuilt as a single
 * timeline item. The list and adapter are created in initView, and setListener and updateView both
 * assume they already exist. Tapping the tv_msg child of an item opens a dialog showing that
 * item's remark.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.VisitRecordAdapter;
import com.privodex.giraffe_patient.bean.BaseTimeLineBean;
import com.privodex.giraffe_patient.bean.TimeLineVisitBean;
import com.privodex.giraffe_patient.bean.VisitDetailBean;
import com.privodex.giraffe_patient.ui.contract.VisitRecordContract;
import com.privodex.giraffe_patient.ui.model.VisitRecordModel;
import com.privodex.giraffe_patient.ui.presenter.VisitRecordPresenter;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VisitRecordActivity extends BaseActivity<VisitRecordPresenter, VisitRecordModel> implements VisitRecordContract.View {

    /**
     * This is the Intent extra key under which a caller must put the visit id. initView reads it
     * with getStringExtra, so the id must be a String.
     */
    public static final String VISIT_ID = "visitId";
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
    @Bind(R.id.tv_day)
    TextView tvDay;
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

    private Intent intent;
    private String visitId;
    /**
     * This list is the adapter's backing list. It is changed in place and followed by
     * notifyDataSetChanged, never swapped for a new list.
     */
    private List<BaseTimeLineBean> timeLineBeans;
    private VisitRecordAdapter visitRecordAdapter;

    /**
     * Holds the visit from the latest non-null response and is null until the first updateView.
     * updateProfile and makeDatas both read it.
     */
    private VisitDetailBean.VisitBean detailBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so coming back to this screen refreshes it. visitId is
        // passed as read, even when the extra was absent.
        mPresenter.getVisitDetailById(visitId);
    }

    @Override
    public void initView() {
        intent = getIntent();
        visitId = intent.getStringExtra(VISIT_ID);
        timeLineBeans = new ArrayList<BaseTimeLineBean>();
        // The adapter gets the same list instance that makeDatas later clears and refills.
        visitRecordAdapter = new VisitRecordAdapter(timeLineBeans);
        rvVisit.setLayoutManager(new LinearLayoutManager(this));
        rvVisit.setAdapter(visitRecordAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.visit_record_activity;
    }

    @Override
    public void setListener() {
        visitRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on makeDatas only ever adding TimeLineVisitBean items. The
                // remark is read before the switch, whichever child was tapped.
                String remark = ((TimeLineVisitBean)timeLineBeans.get(position)).getRemark();
                switch (view.getId()) {
                    // Only the tv_msg child opens the dialog. Clicks on other child ids fall
                    // through and do nothing.
                    case R.id.tv_msg:
                        RemarkDialogBuilder builder = new RemarkDialogBuilder(VisitRecordActivity.this, remark);
                        // The dialog gets one action, and it only dismisses the dialog.
                        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                }
            }
        });
    }

    /**
     * The loading and error callbacks are empty, so a failed or slow fetch leaves whatever was
     * shown before.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void updateView(VisitDetailBean detailBean) {
        // A null response is ignored, so the header and list keep their previous contents.
        if (detailBean == null)
            return;
        this.detailBean = detailBean.getVisit();
        updateProfile();
        makeDatas();
    }

    private void updateProfile() {
        tvDoctorName.setText(detailBean.getDoctorName());
        tvDoctorTitle.setText(detailBean.getTitle());
        tvHospitalName.setText(detailBean.getHospitalName());
        tvChildName.setText(detailBean.getPatientName());
        // The birthday string is parsed with the pattern yyyy-MM-dd, so it must look like
        // 2020-03-15.
        Date brithdayDate = TimeUtil.getDateByFormat(detailBean.getPatientBirthday(), "yyyy-MM-dd");
        // The day count comes from TimeUtil.getOffectDay, given the current time and the birthday
        // in milliseconds. The result is shown with a day-unit suffix.
        tvDay.setText(TimeUtil.getOffectDay(System.currentTimeMillis(), brithdayDate.getTime()) + "天");
        ImageLoadUtils.loadDoctorAvatar(mContext, detailBean.getDoctorPhoto(), detailBean.getDoctorSex(), ciDoctorHead);
        ImageLoadUtils.loadDoctorAvatar(mContext, detailBean.getDoctorPhoto(), detailBean.getDoctorSex(), ciDoctorHead);
    }

    /**
     * Maps the code "1" and the code "2" to their labels. Any other value, including null, yields
     * an empty string.
     */
    private String getSex(String sex) {
        String child_sex = "";
        if ("1".equals(sex)) {
            child_sex = "男";
        } else if ("2".equals(sex)) {
            child_sex = "女";
        } else {
            child_sex = "";
        }
        return child_sex;
    }

    private void makeDatas() {
        // Clearing first keeps the list at exactly one item, however many times updateView runs.
        if (timeLineBeans != null && timeLineBeans.size() > 0) {
            timeLineBeans.clear();
        }
        TimeLineVisitBean visitBean = new TimeLineVisitBean();
        visitBean.setStartTime(detailBean.getStartTime());
        visitBean.setEndTime(detailBean.getEndTime());
        visitBean.setDoctorSuggest(detailBean.getDoctorSuggest());
        visitBean.setRemark(detailBean.getRemark());
        timeLineBeans.add(visitBean);
        // Refreshes the whole list, because its contents were replaced rather than changed item by
        // item.
        visitRecordAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a QMUI dialog whose body is a single TextView holding the message passed in.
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
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // The inflated layout's root must be a TextView or this cast fails. Inflating without
            // a parent means the root's layout_* attributes are not applied.
            TextView content = (TextView) inflater.inflate(R.layout.layout_remark_dialog, null, false);
            content.setText(msg);
            return content;
        }
    }

}
