/*
 * Records when a baby fell asleep or woke up, with the mode chosen by the intent. A day is chosen
 * from a date picker and an hour and minute from two wheels. Every change rebuilds resultDate as a
 * "yyyy-MM-dd HH:mm:ss" string from selectDate and the current wheel values. Saving in wake mode
 * sends resultDate with the given sleep id straight to the model. Otherwise the presenter submits
 * a new "sleep" record with the stored parent and child ids.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.OrangeTimeAdapter;
import com.privodex.giraffe_patient.ui.contract.UtilFeedAddContract;
import com.privodex.giraffe_patient.ui.model.UtilFeedAddModel;
import com.privodex.giraffe_patient.ui.presenter.UtilFeedAddPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.wx.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class UtilFeedSleepAddActivity extends BaseActivity<UtilFeedAddPresenter, UtilFeedAddModel> implements UtilFeedAddContract.View {
    /**
     * Intent extra keys: a true BABY_AWAKE switches to wake mode, and BABY_AWAKE_ID carries the id
     * handed to babyAwake on save.
     */
    public static final String BABY_AWAKE = "babyAwake";
    public static final String BABY_AWAKE_ID = "babyAwakeId";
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
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.ll_date)
    LinearLayout llDate;
    @Bind(R.id.tv_sleep_state)
    TextView tvSleepState;
    @Bind(R.id.wv_hour)
    WheelView wvHour;
    @Bind(R.id.wv_minute)
    WheelView wvMinute;
    @Bind(R.id.tv_save)
    TextView tvSave;

    private TimePickerView pvTime;
    /**
     * selectDate holds the picked day as "yyyy-MM-dd"; resultDate is the full timestamp that save
     * sends.
     */
    private String selectDate;
    private String resultDate;
    private TextView tvCancel;
    private TextView tvConfirm;
    private int sleepType;
    private boolean isAwake;
    private String sleepId;
    private WheelView.WheelViewStyle style;
    private Date nowDate;

    /**
     * Both start from the moment of construction. Saving without touching any control sends that
     * moment with its real seconds, while any later change ends the string in ":00".
     */
    public UtilFeedSleepAddActivity() {
        selectDate = getSelectDate(new Date());
        resultDate = getDateTime(new Date());
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void setListener() {

        // The activity itself handles these clicks in onClick.
        llDate.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        wvHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                // With hour item "07" and minute item "05", this gives selectDate + " 07:05:00".
                // The zero-padded items from createHours and createMinutes keep the string in the
                // same pattern as getDateTime.
                resultDate = selectDate + " " + wvHour.getSelectionItem() + ":" + wvMinute.getSelectionItem() + ":00";
            }
        });

        wvMinute.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                // Same rebuild as the hour wheel, so whichever wheel moves last, both current
                // values are used.
                resultDate = selectDate + " " + wvHour.getSelectionItem() + ":" + wvMinute.getSelectionItem() + ":00";
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_date:
                // pvTime is built in initView, so this click relies on initView having run.
                pvTime.show();
                break;
            case R.id.tv_save:
                // Wake mode calls the model directly rather than the presenter, passing the id
                // received in the intent; a missing extra leaves sleepId null.
                if (isAwake) {
                    mModel.babyAwake(sleepId, resultDate);
                } else {
                    // Otherwise a new record of type "sleep" is submitted with the parent and
                    // child ids read from shared preferences, or empty strings when they are
                    // absent.
                    mPresenter.submitFeedRecord("hehe", (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "")
                            , (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""), resultDate, "sleep");
                }
                break;
            case R.id.iv_left:
                finish();
                break;

        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.util_feed_sleep_activity;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        sleepId = intent.getStringExtra(BABY_AWAKE_ID);
        isAwake = intent.getBooleanExtra(BABY_AWAKE, false);
        // style must exist before initWheelView, which applies it to both wheels: 16 for plain
        // items, 30 and an orange color for the selected one.
        style = new WheelView.WheelViewStyle();
        style.textSize = 16;
        style.selectedTextSize = 30;
        style.selectedTextColor = 0xFFFE8E5D;
        // nowDate is taken once here and used to preset the date labels and both wheels.
        nowDate = new Date();
        initTimePicker();
        initWheelView();

        // Wake mode labels the screen "baby woke up"; otherwise it reads "baby fell asleep".
        if (isAwake) {
            tvSleepState.setText("宝宝醒了");
        } else {
            tvSleepState.setText("宝宝睡了");
        }
    }

    private void initWheelView() {

        wvHour.setWheelAdapter(new OrangeTimeAdapter(this));
        wvHour.setSkin(WheelView.Skin.None);
        wvHour.setWheelData(createHours());
        wvHour.setWheelSize(1);
        wvHour.setStyle(style);

        wvMinute.setWheelAdapter(new OrangeTimeAdapter(this));
        wvMinute.setSkin(WheelView.Skin.None);
        wvMinute.setWheelData(createMinutes());
        wvMinute.setWheelSize(1);
        wvMinute.setStyle(style);

        initDateTime(nowDate);

    }

    private void initDateTime(Date date) {
        tvDate.setText(getDate(date));
        tvWeek.setText(TimeUtil.getWeekNumber(date));
        // The selection index equals the hour because list position i holds hour i; the same holds
        // for minutes.
        wvHour.setSelection(date.getHours());
        wvMinute.setSelection(date.getMinutes());
    }

    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // The range starts on 1 January one hundred years before the current year and ends at now,
        // so future days cannot be chosen.
        startDate.set(calendar.get(Calendar.YEAR) - 100, 0, 1);


        // The picker shows only the year, month and day columns and uses a custom layout; the
        // picked Date arrives in onTimeSelect.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // After a day is picked, the labels follow the picked Date, the wheels keep their
                // values, and resultDate is recomputed from the new day and the wheel values.
                selectDate = getSelectDate(date);
                tvDate.setText(getDate(date));
                tvWeek.setText(TimeUtil.getWeekNumber(date));
                resultDate = selectDate + " " + wvHour.getSelectionItem() + ":" + wvMinute.getSelectionItem() + ":00";
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isCyclic(false)
                .setContentSize(18)
                .setDate(calendar)
                .isDialog(false)
                .setBgColor(0xFFFFFFFF)
                .setDividerColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setRangDate(startDate, calendar)
                .setDecorView((ViewGroup) null)
                .setLayoutRes(R.layout.diary_add_time_dialog, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing without returnData leaves selectDate and resultDate
                                // unchanged.
                                pvTime.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the picked day to onTimeSelect before the
                                // dialog closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * Display form with year, month and day characters, used for tvDate.
     */
    private String getDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(date);
    }

    /**
     * Day string in "yyyy-MM-dd"; the wheel listeners join it with the hour and minute.
     */
    private String getSelectDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    private String getTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * Full timestamp pattern, used only for the initial resultDate.
     */
    private String getDateTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * Builds "00" to "23"; values below 10 get a leading zero, so each item has two digits and its
     * index equals its hour.
     */
    private ArrayList<String> createHours() {

        ArrayList<String> list = new ArrayList<>();
        for (int index = 0; index < 24; index++) {
            if (index < 10) {
                list.add("0" + index);
            } else {
                list.add("" + index);
            }
        }
        return list;
    }

    /**
     * Same two-digit scheme for "00" to "59".
     */
    private ArrayList<String> createMinutes() {
        ArrayList<String> list = new ArrayList<>();
        for (int index = 0; index < 60; index++) {
            if (index < 10) {
                list.add("0" + index);
            } else {
                list.add("" + index);
            }
        }
        return list;
    }

}
