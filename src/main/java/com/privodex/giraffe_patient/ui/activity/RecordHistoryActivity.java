/*
 * Lists a child's medical history by merging public visits and appointments into one list ordered
 * newest first. The child id is read from shared preferences and sent to the presenter at start
 * and on each pull-to-refresh. The presenter answers through updateView, which rebuilds the shared
 * baseMedicalRecordBeans list, skips entries without a start time, converts each raw bean into an
 * appointment or visit record, sorts the list and hands it to the adapter. Item clicks read the
 * same list by position and open the appointment or visit detail screen depending on isAppt.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.ApptMedicalRecordBean;
import com.privodex.giraffe_patient.bean.BaseMedicalRecordBean;
import com.privodex.giraffe_patient.bean.MedicalRecordBean;
import com.privodex.giraffe_patient.bean.VisitMedicalRecordBean;
import com.privodex.giraffe_patient.ui.contract.RecordHistoryContract;
import com.privodex.giraffe_patient.ui.model.RecordHistoryModel;
import com.privodex.giraffe_patient.ui.presenter.RecordHistoryPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Description: 用户就诊记录
 */

public class RecordHistoryActivity extends BaseActivity<RecordHistoryPresenter, RecordHistoryModel> implements RecordHistoryContract.View {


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
    @Bind(R.id.tv_blue)
    TextView tvBlue;
    @Bind(R.id.header)
    MaterialHeader header;
    @Bind(R.id.rv_record)
    RecyclerView rvRecord;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView; setListener attaches the item-click listener to it, so setListener
     * depends on initView having run first.
     */
    private RecordHistoryAdapter mAdapter;
    /**
     * Holds the merged, sorted records that item clicks index into, so its order must match the
     * adapter's rows. It stays null until the first non-null result arrives.
     */
    private List<BaseMedicalRecordBean> baseMedicalRecordBeans;
    private MedicalRecordBean recordBean;

    @Override
    public int getLayoutId() {
        return R.layout.record_history_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Reads the stored child id from the "child_sp" preferences and falls back to an empty
        // string when none is saved. The cast assumes the stored value is a String.
        String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
        mPresenter.getMedicalRecordById(childId);
        mAdapter = new RecordHistoryAdapter();
        rvRecord.addItemDecoration(new SpacesItemDecoration(50));//设置空隙
        rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecord.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh repeats the initial request but reads the id again, so it uses
                // whatever child id is stored at that moment.
                String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
                mPresenter.getMedicalRecordById(childId);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is looked up in baseMedicalRecordBeans rather than the adapter, which
                // relies on updateView handing this same sorted list to the adapter.
                BaseMedicalRecordBean baseMedicalRecordBean = baseMedicalRecordBeans.get(position);
                // The casts depend on updateView building every appointment as
                // ApptMedicalRecordBean and every visit as VisitMedicalRecordBean, with isAppt
                // telling the two apart.
                if (baseMedicalRecordBean.isAppt()) {
                    ApptMedicalRecordBean apptMedicalRecordBean = ((ApptMedicalRecordBean) baseMedicalRecordBean);
                    Intent intent = new Intent(mContext, ApptVisitRecordActivity.class);
                    // Appointment details are keyed by apptId, while visit details use visitId
                    // under a different extra name.
                    intent.putExtra("apptId", apptMedicalRecordBean.getApptId());
                    startActivity(intent);
                } else {
                    VisitMedicalRecordBean visitMedicalRecordBean = (VisitMedicalRecordBean) baseMedicalRecordBean;
                    Intent intent = new Intent(mContext, VisitRecordActivity.class);
                    intent.putExtra("visitId", visitMedicalRecordBean.getVisitId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Renders both kinds of record into one item layout. isAppt selects the subclass from which
     * the start time, doctor title, name, hospital and avatar are taken.
     */
    public class RecordHistoryAdapter extends BaseQuickAdapter<BaseMedicalRecordBean, BaseViewHolder> {

        public RecordHistoryAdapter() {
            super(R.layout.record_history_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BaseMedicalRecordBean baseMedicalRecordBean) {
            if (baseMedicalRecordBean.isAppt()) {
                ApptMedicalRecordBean apptMedicalRecordBean = ((ApptMedicalRecordBean) baseMedicalRecordBean);
                String apptStartTime = apptMedicalRecordBean.getApptStartTime();
                // When the start time is empty, the tv_start text is left as it was.
                if (!TextUtils.isEmpty(apptStartTime)) {
                    Date temp = TimeUtil.getDateByFormat(apptStartTime, "yyyy-MM-dd HH:mm:ss");
                    // The output pattern puts year, two-digit month, unpadded day and the AM/PM
                    // marker ahead of a 24-hour time.
                    baseViewHolder.setText(R.id.tv_start, TimeUtil.getStringByFormat(temp, "yyyy/MM/d/a HH:mm"));
                }
                baseViewHolder.setText(R.id.tv_doctor_title, apptMedicalRecordBean.getTitle())
                        .setText(R.id.tv_doctor_name, apptMedicalRecordBean.getDoctorName())
                        .setText(R.id.tv_hospital_name, apptMedicalRecordBean.getHospitalName());
                // The avatar is loaded into the head view from the doctor photo, and the sex value
                // is also passed to the loader.
                ImageLoadUtils.loadDoctorAvatar(mContext, apptMedicalRecordBean.getDoctorPhoto(), apptMedicalRecordBean.getSex(),
                        (ImageView) baseViewHolder.getView(R.id.ci_doctor_head));
            } else {
                VisitMedicalRecordBean visitMedicalRecordBean = ((VisitMedicalRecordBean) baseMedicalRecordBean);

                String startTime = visitMedicalRecordBean.getStartTime();
                if (!TextUtils.isEmpty(startTime)) {
                    Date temp = TimeUtil.getDateByFormat(startTime, "yyyy-MM-dd HH:mm:ss");
                    baseViewHolder.setText(R.id.tv_start, TimeUtil.getStringByFormat(temp, "yyyy/MM/d/a HH:mm"));
                }
                baseViewHolder.setText(R.id.tv_doctor_name, visitMedicalRecordBean.getDoctorName())
                        .setText(R.id.tv_doctor_title, visitMedicalRecordBean.getTitle())
                        .setText(R.id.tv_hospital_name, visitMedicalRecordBean.getHospitalName());
                ImageLoadUtils.loadDoctorAvatar(mContext, visitMedicalRecordBean.getDoctorPhoto(), visitMedicalRecordBean.getSex(),
                        (ImageView) baseViewHolder.getView(R.id.ci_doctor_head));
            }
        }
    }

    /**
     * The refresh spinner is stopped first so it ends even when the result is null. A null result
     * keeps the previous list on screen.
     */
    @Override
    public void updateView(MedicalRecordBean medicalRecordBean) {
        refreshLayout.finishRefresh();
        if (medicalRecordBean == null) return;
        // A non-empty existing list is cleared and reused, while a null or empty one is replaced
        // with a new ArrayList. Either way, the click listener reads the list that was last handed
        // to the adapter.
        if (baseMedicalRecordBeans != null && baseMedicalRecordBeans.size() > 0) {
            baseMedicalRecordBeans.clear();
        } else {
            baseMedicalRecordBeans = new ArrayList<>();
        }
        List<MedicalRecordBean.VisitBean> pubVisit = medicalRecordBean.getPubVisit();
        List<MedicalRecordBean.ApptBean> appt = medicalRecordBean.getAppt();
        // Visits are added before appointments, but the order of adding does not matter because
        // the list is sorted afterwards.
        if (pubVisit != null && pubVisit.size() > 0) {
            for (int i = 0; i < pubVisit.size(); i++) {
                if (!TextUtils.isEmpty(pubVisit.get(i).getStartTime()))//去除无开始时间
                    baseMedicalRecordBeans.add(makeVisitMedicalRecordBean(pubVisit.get(i)));
            }
        }
        if (appt != null && appt.size() > 0) {
            for (int i = 0; i < appt.size(); i++) {
                if (!TextUtils.isEmpty(appt.get(i).getApptStartTime()))//去除无开始时间;
                    baseMedicalRecordBeans.add(makeApptMedicalRecordBean(appt.get(i)));
            }
        }

        // Passing false gives descending order, so the latest start time comes first. With records
        // at 09:00 and 11:00 on the same day, the 11:00 one is listed above.
        Collections.sort(baseMedicalRecordBeans, new CompareDate(false));
        mAdapter.replaceData(baseMedicalRecordBeans);
    }

    /**
     * Compares two records by start time, reading apptStartTime for appointments and startTime for
     * visits, and parses both with the "yyyy-MM-dd HH:mm:ss" pattern.
     */
    class CompareDate implements Comparator<BaseMedicalRecordBean> {
        private boolean is_Ascend;

        public CompareDate(boolean is_Ascend) {
            this.is_Ascend = is_Ascend;
        }

        @Override
        public int compare(BaseMedicalRecordBean object1, BaseMedicalRecordBean object2) {
            Date dt1;
            Date dt2;
            // The four branches cover every pairing of appointment and visit, so mixed lists are
            // compared on the same time basis.
            if (object1.isAppt()) {
                dt1 = TimeUtil.getDateByFormat(((ApptMedicalRecordBean) object1).getApptStartTime(), "yyyy-MM-dd HH:mm:ss");
                if (object2.isAppt()) {
                    dt2 = TimeUtil.getDateByFormat(((ApptMedicalRecordBean) object2).getApptStartTime(), "yyyy-MM-dd HH:mm:ss");
                } else {
                    dt2 = TimeUtil.getDateByFormat(((VisitMedicalRecordBean) object2).getStartTime(), "yyyy-MM-dd HH:mm:ss");

                }
            } else {
                dt1 = TimeUtil.getDateByFormat(((VisitMedicalRecordBean) object1).getStartTime(), "yyyy-MM-dd HH:mm:ss");
                if (object2.isAppt()) {
                    dt2 = TimeUtil.getDateByFormat(((ApptMedicalRecordBean) object2).getApptStartTime(), "yyyy-MM-dd HH:mm:ss");
                } else {
                    dt2 = TimeUtil.getDateByFormat(((VisitMedicalRecordBean) object2).getStartTime(), "yyyy-MM-dd HH:mm:ss");

                }
            }
            // For ascending order Date.compareTo is returned directly. Descending order negates
            // it, so an earlier dt1 yields a positive result and sorts after dt2.
            if (is_Ascend) {
                return dt1.compareTo(dt2);
            } else {
                return -dt1.compareTo(dt2);
            }
        }
    }

    /**
     * Copies the raw appointment fields into the display subclass, including specialty name and
     * end time, which the row does not show.
     */
    private ApptMedicalRecordBean makeApptMedicalRecordBean(MedicalRecordBean.ApptBean apptBean) {
        ApptMedicalRecordBean aMedicalRecordBean = new ApptMedicalRecordBean();
        aMedicalRecordBean.setTitle(apptBean.getTitle());
        aMedicalRecordBean.setSpecialtyName(apptBean.getSpecialtyName());
        aMedicalRecordBean.setApptEndTime(apptBean.getApptEndTime());
        aMedicalRecordBean.setApptId(apptBean.getApptId());
        aMedicalRecordBean.setApptStartTime(apptBean.getApptStartTime());
        aMedicalRecordBean.setDoctorId(apptBean.getDoctorId());
        aMedicalRecordBean.setDoctorName(apptBean.getDoctorName());
        aMedicalRecordBean.setDoctorPhoto(apptBean.getDoctorPhoto());
        aMedicalRecordBean.setSex(apptBean.getSex());
        aMedicalRecordBean.setHospitalName(apptBean.getHospitalName());
        return aMedicalRecordBean;
    }

    /**
     * Does the same for visits. The visitId copied here is what the click handler later passes on.
     */
    private VisitMedicalRecordBean makeVisitMedicalRecordBean(MedicalRecordBean.VisitBean visitBean) {
        VisitMedicalRecordBean vMedicalRecordBean = new VisitMedicalRecordBean();
        vMedicalRecordBean.setEndTime(visitBean.getEndTime());
        vMedicalRecordBean.setDoctorId(visitBean.getDoctorId());
        vMedicalRecordBean.setDoctorName(visitBean.getDoctorName());
        vMedicalRecordBean.setDoctorPhoto(visitBean.getDoctorPhoto());
        vMedicalRecordBean.setHospitalName(visitBean.getHospitalName());
        vMedicalRecordBean.setSex(visitBean.getSex());
        vMedicalRecordBean.setSpecialtyName(visitBean.getSpecialtyName());
        vMedicalRecordBean.setStartTime(visitBean.getStartTime());
        vMedicalRecordBean.setTitle(visitBean.getTitle());
        vMedicalRecordBean.setVisitId(visitBean.getVisitId());
        return vMedicalRecordBean;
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
}
