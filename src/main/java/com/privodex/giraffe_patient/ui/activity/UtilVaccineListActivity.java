/*
 * Shows a child's vaccination schedule as an expandable list grouped by due date, and lets the
 * user mark single vaccines as done or not done. initView reads the stored birthday and child id,
 * prepares the confirmation dialog for the reminder switch and asks the presenter for the vaccine
 * record. The presenter answers through updateView, which turns each vaccine's offset from birth
 * into a date, groups vaccines that share a date and hands the groups to the adapter. A tap on a
 * child's status sends the flipped flag to the presenter, and updateStatus then flips the same
 * clicked item locally.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.VaccineAdapter;
import com.privodex.giraffe_patient.bean.demobean.AllVaccineResBean;
import com.privodex.giraffe_patient.bean.demobean.LocalVaccineBean;
import com.privodex.giraffe_patient.ui.contract.UtilVaccineListContract;
import com.privodex.giraffe_patient.ui.model.UtilVaccineListModel;
import com.privodex.giraffe_patient.ui.presenter.UtilVaccineListPresenter;
import com.privodex.giraffe_patient.ui.view.SwitchButton;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UtilVaccineListActivity extends BaseActivity<UtilVaccineListPresenter, UtilVaccineListModel> implements VaccineAdapter.OnChildStatusClickListener, UtilVaccineListContract.View {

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
    @Bind(R.id.switch_button)
    SwitchButton switchButton;
    @Bind(R.id.el_util_vaccine)
    ExpandableListView elUtilVaccine;

    private VaccineAdapter vaccineAdapter;
    private AlertDialog dialog;

    private AllVaccineResBean vaccineResBean;
    /**
     * Keys are "yyyy-MM-dd" due dates. The linked map keeps groups in the order their first
     * vaccine appears in the response, not sorted by date.
     */
    private Map<String, List<LocalVaccineBean.LocalVaccineListBean>> map = new LinkedHashMap<>();
    /**
     * This is the same list instance the adapter receives in its constructor, so clearing and
     * refilling it in makeDatas changes what the adapter shows.
     */
    private List<LocalVaccineBean> localVaccineBeans = new ArrayList<>();
    /**
     * Holds the item from the last accepted status tap. updateStatus flips this item, so it relies
     * on a tap having happened first.
     */
    private LocalVaccineBean.LocalVaccineListBean clickItem;
    /**
     * Time in milliseconds of the previous status tap. Starting at 0 lets the first tap through.
     */
    private long clickTime;

    // 小孩的出生日期
    private Date childBirthday;
    // 小孩的日期(用来加时长的)
    private Calendar childCalendar;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.util_vaccine_list_activity;
    }

    @Override
    public void initView() {
        // 小孩的生日
        String birthday = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childBirthday", "");
        childBirthday = TimeUtil.getDateByFormat(birthday, "yyyy-MM-dd");

        // If the birthday is missing or unparseable, the calendar stays at the current time.
        // updateView then returns early, so no due dates are computed from it.
        childCalendar = Calendar.getInstance();
        if (childBirthday != null) {
            childCalendar.setTime(childBirthday);
        }

        initDialog();

        String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
        mPresenter.getVaccineRecord(childId);

        vaccineAdapter = new VaccineAdapter(mContext, localVaccineBeans, this);
        elUtilVaccine.setAdapter(vaccineAdapter);

        // Removing the group indicator hides the expand arrow, which fits with the groups always
        // being open.
        elUtilVaccine.setGroupIndicator(null);
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_style_dialog_layout_util, null, false);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        tvMsg.setText("关闭后将不再收到接种疫苗的时间提醒");
        tvLeft.setText("取消");
        tvRight.setText("确定");
        // The dialog is not cancelable, so back presses and outside taps cannot close it. Only its
        // two buttons dismiss it, and each one sets the switch.
        dialog = new AlertDialog.Builder(mContext).setView(view).setCancelable(false).create();
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling turns the switch back on. The change listener ignores checked states,
                // so this does not reopen the dialog.
                switchButton.setChecked(true);
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchButton.setChecked(false);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!isChecked) {
                    // Only turning the switch off asks for confirmation. The dialog's text warns
                    // that vaccination-time reminders stop once it is off.
                    dialog.show();
                }
            }
        });

        elUtilVaccine.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the tap, so groups cannot be collapsed or expanded by
                // touch. makeDatas opens them all instead.
                return true;
            }
        });

        elUtilVaccine.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                return false;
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
    public void updateView(AllVaccineResBean vaccineResBean) {
        // A null response leaves the current list on screen, and so does an empty vaccine list.
        // Without a stored birthday no due date can be computed, so the list is left as it is.
        if (null == vaccineResBean || null == childBirthday) {
            return;
        }

        this.vaccineResBean = vaccineResBean;
        List<AllVaccineResBean.VaccineListBean> vaccineList = vaccineResBean.getVaccineList();
        if (null != vaccineList && vaccineList.size() > 0) {
            // Only a non-empty list rebuilds the groups.
            makeDatas(vaccineList);
        } else {
            return;
        }

    }

    @Override
    public void updateStatus() {
        // Only "0" and "1" are flipped. Any other value stays as it is, though the list still
        // redraws.
        String isFinish = clickItem.getIsFinish();
        if ("0".equals(isFinish)) {
            clickItem.setIsFinish("1");
        } else if ("1".equals(isFinish)) {
            clickItem.setIsFinish("0");
        }
        vaccineAdapter.notifyDataSetChanged();
    }

    /**
     * 制造数据
     */
    private void makeDatas(List<AllVaccineResBean.VaccineListBean> vaccineList) {
        // Both collections are cleared first, so a repeated response replaces the groups instead
        // of adding duplicates to them.
        map.clear();
        localVaccineBeans.clear();

        int size = vaccineList.size();
        for (int i = 0; i < size; i++) {
            LocalVaccineBean.LocalVaccineListBean localVaccineListBean = new LocalVaccineBean.LocalVaccineListBean();

            AllVaccineResBean.VaccineListBean vaccineListBean = vaccineList.get(i);
            localVaccineListBean.setId(vaccineListBean.getId());
            localVaccineListBean.setIsFinish(vaccineListBean.getIsFinish());
            localVaccineListBean.setIsFree(vaccineListBean.getIsFree());
            localVaccineListBean.setIsNec(vaccineListBean.getIsNec());
            localVaccineListBean.setName(vaccineListBean.getName());
            localVaccineListBean.setTimes(vaccineListBean.getTimes());

            // Vaccines whose offsets land on the same day share one key. For example, "0" with
            // unit "day" and "0" with unit "month" both give the birthday's date, so they end up
            // in one group.
            String vaccineDate = getDateStr(vaccineListBean.getTcount(), vaccineListBean.getUnit());
            if (map.containsKey(vaccineDate)) {
                List<LocalVaccineBean.LocalVaccineListBean> localVaccineListBeans = map.get(vaccineDate);
                localVaccineListBeans.add(localVaccineListBean);
            } else {
                List<LocalVaccineBean.LocalVaccineListBean> localVaccineListBeans = new ArrayList<>();
                localVaccineListBeans.add(localVaccineListBean);
                map.put(vaccineDate, localVaccineListBeans);
            }
        }

        for (Map.Entry<String, List<LocalVaccineBean.LocalVaccineListBean>> entry : map.entrySet()) {
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            LocalVaccineBean localVaccineBean = new LocalVaccineBean();
            localVaccineBean.setVaccineDate(entry.getKey());
            // The key is parsed back to a date at midnight, and its distance from the birthday
            // becomes the group's difference. For example, a one-day offset gives 86,400,000 ms.
            Date vaccineDate = TimeUtil.getDateByFormat(entry.getKey(), "yyyy-MM-dd");
            long difference = getDifference(childBirthday, vaccineDate);
            localVaccineBean.setDifference(difference);
            List<LocalVaccineBean.LocalVaccineListBean> localVaccineListBeans = entry.getValue();
            localVaccineBean.setLocalVaccineListBeans(localVaccineListBeans);
            localVaccineBeans.add(localVaccineBean);
        }

        vaccineAdapter.updateData(localVaccineBeans);
        // Every group is expanded after the data update, because group taps are consumed and
        // cannot open them.
        for (int i = 0; i < vaccineAdapter.getGroupCount(); i++) {
            elUtilVaccine.expandGroup(i);
        }
    }

    /**
     * 获取差值
     */
    private long getDifference(Date childBirthday, Date vaccineDate) {
        // The absolute value keeps the result non-negative even for a date before the birthday.
        // For example, a date 2 days after the birthday gives 172,800,000.
        return Math.abs(childBirthday.getTime() - vaccineDate.getTime());
    }


    /**
     * 获取日期
     */
    private String getDateStr(String tcount, String unit) {
        // Resetting to the birthday on each call keeps offsets from piling up on the shared
        // calendar. Without it, the second vaccine's offset would be added to the first one's
        // date.
        childCalendar.setTime(childBirthday);
        if ("year".equals(unit)) {
            // tcount must be a decimal integer string, since Integer.parseInt throws otherwise. A
            // unit other than year, month or day adds nothing, so the result is the birthday
            // itself.
            childCalendar.add(Calendar.YEAR, Integer.parseInt(tcount));
        } else if ("month".equals(unit)) {
            // Calendar clamps month-end overflow, so adding one month to the 31st lands on the
            // last day of the next month.
            childCalendar.add(Calendar.MONTH, Integer.parseInt(tcount));
        } else if ("day".equals(unit)) {
            childCalendar.add(Calendar.DATE, Integer.parseInt(tcount));
        }
        Date date2 = childCalendar.getTime();
        return TimeUtil.getStringByFormat(date2, "yyyy-MM-dd");
    }

    @Override
    public void onChildStatusClickListener(int groupPosition, int childPosition) {
        // A tap less than 1000 ms after the previous one is rejected and also restarts the window,
        // so steady rapid tapping stays blocked. With taps at 0, 800 and 1500 ms, only the first
        // gets through, and the next accepted tap must come at least 1000 ms after 1500.
        if (System.currentTimeMillis() - clickTime < 1000) {
            clickTime = System.currentTimeMillis();
            ToastUtil.showShort("请不要重复点击");
            return;
        } else {
            clickTime = System.currentTimeMillis();
        }

        // The positions index into the shared groups list, which is in the same order as the
        // adapter's groups.
        clickItem = localVaccineBeans.get(groupPosition).getLocalVaccineListBeans().get(childPosition);
        String isFinish = clickItem.getIsFinish();
        // The request carries the opposite of the current flag. The local item only changes later,
        // in updateStatus.
        if ("0".equals(isFinish)) {
            String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
            mPresenter.finishVaccine(childId, clickItem.getId(), "1");
        } else if ("1".equals(isFinish)) {
            String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
            mPresenter.finishVaccine(childId, clickItem.getId(), "0");
        }
    }
}
