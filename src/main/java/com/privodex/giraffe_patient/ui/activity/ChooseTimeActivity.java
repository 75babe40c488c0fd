/*
 * Lets a patient pick one appointment slot with a doctor, showing the doctor's profile, a month
 * calendar and a list of the chosen day's slots. On start the presenter is asked for the profile
 * and for the current month's slots. Its callbacks updateProfile and updateApptTime fill the
 * header and rebuild a date-keyed map of TimeSetEvent lists. Month changes fetch a new month, a
 * date click takes that day's list from the map, and the list's click handler keeps at most one
 * open slot checked. Confirm writes the chosen slot and doctor to the "child_sp" preferences, then
 * either opens PayOrderApptActivity or calls the presenter's createApptAttrTemp.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.DoctorApptTimeResultBean;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.TimeSetEvent;
import com.privodex.giraffe_patient.ui.contract.ChooseTimeContract;
import com.privodex.giraffe_patient.ui.model.ChooseTimeModel;
import com.privodex.giraffe_patient.ui.presenter.ChooseTimePresenter;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.TimeUtil;
import com.nathan.common.commonutils.ToastUtil;
import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.p_v.flexiblecalendar.view.BaseCellView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type Choose time activity.
 *
 * @content:  选择预约时间activity
 */
public class ChooseTimeActivity extends BaseActivity<ChooseTimePresenter, ChooseTimeModel> implements ChooseTimeContract.View, FlexibleCalendarView.OnMonthChangeListener, FlexibleCalendarView.OnDateClickListener {
    /**
     * Intent extra key under which the caller passes the doctor's id; initView reads it.
     */
    public static final String CHOOSE_DOCTOR_ID = "chooseDoctorId";
    /**
     * 5 × 60 × 1000 = 300000 milliseconds.
     */
    public static final int FIVE_MINUTE_MILI_SECOND = 5 * 60 * 1000;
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
    @Bind(R.id.ci_doctor_head)
    CircleImageView ciDoctorHead;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @Bind(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @Bind(R.id.header)
    MaterialHeader header;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_date_left)
    ImageView ivDateLeft;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.iv_date_right)
    ImageView ivDateRight;
    @Bind(R.id.calendar_view)
    FlexibleCalendarView calendarView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last profile delivered by the presenter; it is only assigned when non-null, so the private
     * updateProfile() can read it.
     */
    private DoctorProfileResult doctorProfileResult;

    /**
     * Id of the slot found checked when confirm is pressed; set back to null at the start of every
     * confirm.
     */
    private String    timeId;
    private String    doctorId;
    /**
     * Captured when the activity is created and used as today: it seeds the now and select fields,
     * the initial calendar selection and the cut-off in the event provider.
     */
    private Calendar  calendar      = Calendar.getInstance();
    /**
     * nowMonth and selectMonth are 1-based (January = 1), while the calendar library, getEvents
     * and makeRequestArgs take 0-based months, hence the +1 and -1 wherever the two meet.
     */
    private int       nowYear;
    private int       nowMonth;
    private int       nowDay;
    /**
     * The select fields track the date the calendar has selected; they start equal to the now
     * fields.
     */
    private int       selectYear;
    private int       selectMonth;
    private int       selectDay;
    /**
     * The list the RecyclerView shows for the selected day. It is the very list stored in
     * timeSetEventMap, so checked flags set through it stay in the map. It is null when the day
     * has no entry.
     */
    private List<TimeSetEvent> events;
    /**
     * Keyed by the date strings sent with each slot. makeEvents clears and refills it on every
     * month response, so it holds only the last month fetched.
     */
    private Map<String, List<TimeSetEvent>> timeSetEventMap = new HashMap<>();
    private List<DoctorApptTimeResultBean.ApptTimeBean> apptTimes;
    private DoctorTimeSetAdapter mAdapter;
    /**
     * Index in events of the slot last checked by a tap, or -1 when none; reset whenever events is
     * replaced.
     */
    private int  lastModifyId  = -1;
    /**
     * Set by onMonthChange to whether the month's auto-selected day is today or later.
     */
    private boolean isFuture;
    /**
     * Read from preferences at start. When true, confirm clears the flag and goes straight to
     * PayOrderApptActivity.
     */
    private boolean isReChooseTime;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model it fetches data through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // doctorId has to be read before the two presenter requests below, which both pass it on.
        doctorId = getIntent().getStringExtra(CHOOSE_DOCTOR_ID);
        isReChooseTime = (boolean) SharedPrefsUtils.getValue(mContext, "child_sp", "apptIsReChooseTime", false);
        //设置查看医生信息
        mPresenter.getDoctorProfileById(doctorId);
        // initCalendar sets selectYear and selectMonth and creates mAdapter. The month request
        // right after uses those fields; with them still zero, makeRequestArgs would build "0-00".
        // setListener also needs mAdapter.
        initCalendar();
        //获取当月预约时间
        mPresenter.getDoctorApptTimeByMonth(doctorId, makeRequestArgs(selectYear, selectMonth - 1));
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Init 日历控件
     */
    private void initCalendar() {
        events = new ArrayList<>();
        nowYear = selectYear = calendar.get(Calendar.YEAR);
        nowMonth = selectMonth = calendar.get(Calendar.MONTH) + 1;
        nowDay = selectDay = calendar.get(Calendar.DATE);
        mAdapter = new DoctorTimeSetAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Only the selected month's days are drawn and weeks start on Sunday; getDayPosition
        // relies on this layout to locate today's cell.
        calendarView.setShowDatesOutsideMonth(false);
        calendarView.setStartDayOfTheWeek(Calendar.SUNDAY);
        calendarView.setCalendarView(new FlexibleCalendarView.CalendarView() {
            //日历&事件
            @Override
            public BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType) {
                BaseCellView cellView = (BaseCellView) convertView;
                if (cellView == null) {
                    // A new cell gets the history layout when the selected month is before today's
                    // month, or it is today's month and the cell's position is before today's. The
                    // layout is only chosen when convertView is null, so a reused cell keeps the
                    // layout it was first inflated with.
                    if (selectYear < nowYear || (selectYear == nowYear && selectMonth < nowMonth) || (selectYear == nowYear && selectMonth == nowMonth && position < getDayPosition())) {
                        //历史
                        cellView = (BaseCellView) LayoutInflater.from(mContext).inflate(R.layout.calendar_date_cell_view_history, null);
                    } else {
                        //正常
                        cellView = (BaseCellView) LayoutInflater.from(mContext).inflate(R.layout.calendar_date_cell_view_normal, null);
                    }
                }
                // Cells whose type is 5 get the notSelect text colour on top of the chosen layout.
                if (cellType == 5) {
                    cellView.setTextColor(getResources().getColor(R.color.notSelect));
                }

                return cellView;
            }

            //周几
            @Override
            public BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent) {
                BaseCellView cellView = (BaseCellView) convertView;
                if (cellView == null) {
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    cellView = (BaseCellView) inflater.inflate(R.layout.calendar_week_cell_view, null);
                }
                return cellView;
            }

            @Override
            public String getDayOfWeekDisplayValue(int position, String defaultValue) {
                // Shows only the character at index 1 of the library's default weekday label, so
                // that label needs at least two characters.
                return String.valueOf((defaultValue.charAt(1)));
            }
        });

        // Highlights today and writes today's year and 1-based month into the header.
        calendarView.selectDate(calendar);
        updateYearAndMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public void setListener() {
        ivDateLeft.setOnClickListener(this);
        ivDateRight.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        calendarView.setOnMonthChangeListener(this);//日历滚动监听
        calendarView.setOnDateClickListener(this);//日历日期点击监听
        // Single-choice toggle: position indexes events, so events must be the list the adapter is
        // showing, and status "0" rows ignore taps. Example: tapping row 2 checks it and sets
        // lastModifyId to 2. Tapping row 4 then unchecks and redraws row 2, checks row 4 and sets
        // lastModifyId to 4. Tapping a checked row unchecks it but leaves lastModifyId on it; the
        // next check only clears that row again.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TimeSetEvent currentEvent = events.get(position);
                String status = currentEvent.getStatus();
                if ("0".equals(status)) {//不可选择
                } else if ("1".equals(status)) {//可选择
                    if (currentEvent.isChecked()) {//已经选中，再次点击后不选中
                        currentEvent.setChecked(false);
                        mAdapter.setData(position, currentEvent);
                    } else {
                        currentEvent.setChecked(true);
                        if (lastModifyId != -1 && lastModifyId != position) {
                            events.get(lastModifyId).setChecked(false);
                            mAdapter.setData(lastModifyId, events.get(lastModifyId));
                        }
                        lastModifyId = position;
                        mAdapter.setData(position, currentEvent);
                    }

                }
            }
        });
    }

    /**
     * On view clicked.
     *
     * @param view the view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_date_left://月份-1
                calendarView.moveToPreviousMonth();
                break;
            case R.id.iv_date_right://月份+1
                calendarView.moveToNextMonth();
                break;
            case R.id.tv_confirm://确定预约时间
                // events is null when the selected day has no entry in the map.
                if (events == null) {
                    ToastUtil.showShort("请选择约诊时间");
                    return;
                }
                timeId = null;
                // Takes the first row that is both checked and open. Its start and end times are
                // stored right away, before the empty-id check below.
                for (int i = 0; i < events.size(); i++) {
                    if (events.get(i).isChecked() && ("1").equals(events.get(i).getStatus())) {
                        timeId = events.get(i).getId();
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderStartTime", events.get(i).getStartTime());
                        SharedPrefsUtils.putValue(mContext, "child_sp", "orderEndTime", events.get(i).getEndTime());
                        break;
                    }
                }

                // With no checked open row, or one whose id is empty, timeId stays empty and
                // confirm stops here.
                if (TextUtils.isEmpty(timeId)) {
                    ToastUtil.showShort("请选择约诊时间");
                    return;
                }

                SharedPrefsUtils.putValue(mContext, "child_sp", "userChooseTimeId", timeId);
                // a change of time comes here from the orders, not from a doctor's profile: the time's doctor and the
                // video channel are stored for the question and confirmation screens
                SharedPrefsUtils.putValue(mContext, "child_sp", "userChooseDoctorId", doctorId);
                SharedPrefsUtils.putValue(mContext, "child_sp", "tagQuestionChannel", "appt");
                // A re-choose clears its flag so the next visit takes the normal path, then goes
                // straight to payment and closes this screen.
                if (isReChooseTime) {
                    SharedPrefsUtils.putValue(mContext, "child_sp", "apptIsReChooseTime", false);
                    startActivity(new Intent(mContext, PayOrderApptActivity.class));
                    finish();
                } else {
                    // Otherwise the presenter gets the stored childId, or an empty string when
                    // none is stored.
                    mPresenter.createApptAttrTemp((String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""));
                }
                break;
        }
    }

    @Override
    public void updateProfile(DoctorProfileResult doctorProfileResult) {
        // A null result leaves whatever profile is already on screen.
        if (doctorProfileResult == null) {
            return;
        }
        this.doctorProfileResult = doctorProfileResult;
        updateProfile();
    }

    /**
     * Update profile.
     * 更新医生资料
     */
    private void updateProfile() {
        DoctorProfileResult.DoctorProfile doctorProfile = doctorProfileResult.getDoctor();
        tvDoctorHospital.setText(doctorProfile.getHospitalName());
        tvDoctorName.setText(doctorProfile.getName());
        tvDoctorTitle.setText(doctorProfile.getTitle());
        // The price is inserted into the order_cost string resource through String.format.
        tvPrice.setText(String.format(getString(R.string.order_cost), doctorProfile.getPrice()));
        ImageLoadUtils.loadDoctorAvatar(mContext,
                doctorProfile.getPhoto(),
                doctorProfile.getSex(),
                ciDoctorHead);
    }

    @Override
    public void onMonthChange(int year, int month, int direction) {
        // The library passes a 0-based month; the header and the select fields get it 1-based.
        updateYearAndMonth(year, month + 1);
        selectYear = year;
        selectMonth = month + 1;
        // Returning to today's month re-selects today; any other month selects its first day.
        // Example: moving to the next month sets selectDay to 1.
        if (selectYear == nowYear && selectMonth == nowMonth) {
            selectDay = nowDay;
            calendarView.selectDate(calendar);
        } else {
            selectDay = 1;
            calendarView.selectDate(year, month, selectDay);
        }

        // isFuture is true unless the selected day lies before today, comparing years first, then
        // months, then days. In today's month selectDay equals nowDay, so it is true; for any
        // earlier month it is false.
        if (selectYear >= nowYear && (selectYear != nowYear || selectMonth >= nowMonth) &&
                (selectYear != nowYear || selectMonth != nowMonth || selectDay >= nowDay)) {
            isFuture = true;
        } else {
            isFuture = false;
        }

        //请求该月预约时间
        mPresenter.getDoctorApptTimeByMonth(doctorId, makeRequestArgs(year, month));
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        // Only selectMonth is shifted to 1-based; getEvents below still takes the 0-based month.
        selectDay = day;
        selectYear = year;
        selectMonth = month + 1;
        if (events == null) {
            events = new ArrayList<>();
        }
        // Checked flags live on the event objects held in timeSetEventMap. Clearing the old day's
        // flags before switching means that day shows nothing checked when it is opened again.
        for (int i = 0; i < events.size(); i++) {
            events.get(i).setChecked(false);
        }
        lastModifyId = -1;

        events = getEvents(year, month, day);
        // Days before today show an empty list even when the map has slots for them. A day from
        // today on with no map entry shows a toast and an empty list.
        if (selectYear >= nowYear && (selectYear != nowYear || selectMonth >= nowMonth) &&
                (selectYear != nowYear || selectMonth != nowMonth || day >= nowDay)) {
            if (events != null) {
                mAdapter.replaceData(events);
            } else {
                ToastUtil.showShort("当前日期暂无医生排班信息");
                mAdapter.replaceData(new ArrayList<TimeSetEvent>());
            }
        } else {
            mAdapter.replaceData(new ArrayList<TimeSetEvent>());
        }
    }

    /**
     * Returns the map's own list for that day, or null when the last fetched month has no such
     * date; month is 0-based.
     */
    public List<TimeSetEvent> getEvents(int year, int month, int day) {
        String formatDate = getFormatDate(year, month, day);
        return timeSetEventMap.get(formatDate);

    }

    /**
     * Zero-based grid index of today's cell in the selected month, for a Sunday-first grid without
     * outside days. Day 1 sits at DAY_OF_WEEK - 1 (Sunday = 1), and day d is d - 1 cells further
     * on. Example: a month starting on Wednesday (4) with today the 10th gives 10 + 4 - 2 = 12.
     */
    private int getDayPosition() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(selectYear, selectMonth - 1, 1);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return nowDay + day - 2;
    }

    @Override
    public void updateApptTime(DoctorApptTimeResultBean apptTimeResultBean) {
        // The progress dialog is closed before the null check, so it goes away even when the
        // response is null.
        stopProgressDialog();
        if (apptTimeResultBean == null) {
            return;
        }
        apptTimes = apptTimeResultBean.getApptTime();
        makeEvents();
    }

    /**
     * Make events.
     * 处理排班事件
     */
    private void makeEvents() {
        // Rebuilds the map from apptTimes. The outer loop acts only on the first entry seen for
        // each date, and the inner loop collects the time details of every entry with that date.
        // Example: two entries for date A with two and one details, plus one entry for B with
        // none, give A → three events and B → an empty list.
        if (timeSetEventMap == null) {
            timeSetEventMap = new HashMap<>();
        } else {
            timeSetEventMap.clear();
        }

        for (int i = 0; i < apptTimes.size(); i++) {
            DoctorApptTimeResultBean.ApptTimeBean apptTime = apptTimes.get(i);
            if (timeSetEventMap.get(apptTime.getDate()) == null) {
                List<TimeSetEvent> timeSetEvents = new ArrayList<>();
                for (int j = 0; j < apptTimes.size(); j++) {
                    DoctorApptTimeResultBean.ApptTimeBean innerApptTime = apptTimes.get(j);
                    if (apptTime.getDate().equals(innerApptTime.getDate())) {
                        List<DoctorApptTimeResultBean.TimeDetailBean> timeDetails = innerApptTime.getTimeDetail();
                        if (timeDetails == null || timeDetails.size() == 0) {
                            continue;
                        }

                        for (int k = 0; k < timeDetails.size(); k++) {
                            DoctorApptTimeResultBean.TimeDetailBean timeDetail = timeDetails.get(k);
                            TimeSetEvent timeSetEvent = new TimeSetEvent();
                            timeSetEvent.setDate(innerApptTime.getDate());
                            timeSetEvent.setStartTime(timeDetail.getStartTime());
                            timeSetEvent.setEndTime(timeDetail.getEndTime());
                            timeSetEvent.setId(timeDetail.getId());
                            timeSetEvent.setStatus(timeDetail.getStatus());
                            timeSetEvents.add(timeSetEvent);
                        }
                    }
                }

                timeSetEventMap.put(apptTime.getDate(), timeSetEvents);
            }
        }

        // The calendar asks this provider for each day's event markers, and days before the
        // activity's calendar get an empty list. queryCalendar keeps the clock time it was created
        // with, which is not earlier than calendar's, so today itself still gets its events.
        calendarView.setEventDataProvider(new FlexibleCalendarView.EventDataProvider() {
            @Override
            public List<TimeSetEvent> getEventsForTheDay(int year, int month, int day) {
                Calendar queryCalendar = Calendar.getInstance();
                queryCalendar.set(year, month, day);
                if (queryCalendar.compareTo(calendar) >= 0) {
                    //只展示今天及以后的事件
                    return getEvents(year, month, day);
                } else {
                    return new ArrayList<>();
                }

            }
        });

        // Redraws the calendar so the new month's markers appear.
        calendarView.refresh();
        LogUtils.logi("historyEvents-------" + timeSetEventMap.size());

        // The map now holds new event objects, so the old selection index no longer applies.
        lastModifyId = -1;
        // selectMonth is turned back to 0-based for getEvents. A day with no entry shows the toast
        // and an empty list, while a day whose entries had no details shows an empty list without
        // a toast.
        events = getEvents(selectYear, selectMonth - 1, selectDay);//初始化当天日期事件
        if (events != null) {
            mAdapter.replaceData(events);
        }else{
            ToastUtil.showShort("当前日期暂无医生排班信息");
            mAdapter.replaceData(new ArrayList<TimeSetEvent>());
        }
    }

    /**
     * Update year and month.
     * Title更新当前年月
     *
     * @param year  the year
     * @param month the month
     */
    @Override
    public void updateYearAndMonth(int year, int month) {
        // month is 1-based, and single digits get a leading zero, so 3 shows as "03月".
        String monthStr = month >= 10 ? month + "月" : "0" + month + "月";
        tvMonth.setText(monthStr);
        tvYear.setText(year + "年");
    }

    /**
     * Make request args string.
     * 请求时间参数
     *
     * @param year  the year
     * @param month the month
     * @return the string
     */
    public String makeRequestArgs(int year, int month) {
        // month arrives 0-based and is zero-padded after the +1, so index 2 gives year + "-03" and
        // index 9 gives year + "-10".
        month = month + 1;//转化成真实月份
        String monthStr = month >= 10 ? month + "" : "0" + month + "";
        return year + "-" + monthStr;
    }

    /**
     * Gets format date.
     * 指定格式日期
     *
     * @param year  the year
     * @param month the month
     * @param day   the day
     * @return the format date
     */
    public String getFormatDate(int year, int month, int day) {
        // The unpadded string is parsed and formatted again, so the result is zero-padded like a
        // yyyy-MM-dd key: month index 2 and day 5 become year + "-03-05".
        String dateStr = year + "-" + (month + 1) + "-" + day;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;

        try {
            date = sdf.parse(dateStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sdf.format(date);

    }
    //适配器
    public class DoctorTimeSetAdapter extends BaseQuickAdapter<TimeSetEvent, BaseViewHolder> {

        public DoctorTimeSetAdapter() {
            // Each row is inflated from the listitem_referal_time layout.
            super(R.layout.listitem_referal_time);
        }

        @Override
        protected void convert(BaseViewHolder helper, TimeSetEvent item) {
            // The date, start and end strings are parsed with fixed patterns. The date cell shows
            // month and day as "M月d日", adding one to getMonth's 0-based month.
            Date setDate = TimeUtil.getDateByFormat(item.getDate(), "yyyy-MM-dd");
            Date startDate = TimeUtil.getDateByFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            Date endDate = TimeUtil.getDateByFormat(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");

            endDate = new Date(endDate.getTime());


            helper.setText(R.id.tv_date, setDate.getMonth() + 1 + "月" + setDate.getDate() + "日")
                    .setText(R.id.tv_time, TimeUtil.getStringByFormat(startDate, "HH:mm") + "-" + TimeUtil.getStringByFormat(endDate, "HH:mm"));
            String status = item.getStatus();
            // Open slots show the choose area, with the tick visible only when checked; INVISIBLE
            // keeps the tick's space. Closed slots hide the choose area and show tv_no instead.
            if (("1").equals(status)) {
                helper.getView(R.id.ll_choose).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_no).setVisibility(View.GONE);
                if (item.isChecked()) {//选中
                    helper.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_choose).setVisibility(View.INVISIBLE);
                }
            } else if (("0").equals(status)) {
                helper.getView(R.id.ll_choose).setVisibility(View.GONE);
                helper.getView(R.id.tv_no).setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.choose_time_activity;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
