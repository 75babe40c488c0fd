/*
 * Screen that records one feeding, either breast or bottle. The user picks the mode with two
 * toggle labels, a day with a TimePickerView dialog and an hour and minute on two WheelViews;
 * bottle mode also shows a ruler for the amount. The state that save reads lives in milkMl,
 * isFeedWithMother, selectDate (yyyy-MM-dd) and resultDate (yyyy-MM-dd HH:mm:ss). The wheel
 * listeners, the date picker callback and showNow keep those two date strings in step. Save turns
 * the mode and amount into JSON and hands it to the presenter with the stored parent and child ids
 * and resultDate.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.YellowTimeAdapter;
import com.privodex.giraffe_patient.bean.demobean.UtilFeedAddBean;
import com.privodex.giraffe_patient.ui.contract.UtilFeedAddContract;
import com.privodex.giraffe_patient.ui.model.UtilFeedAddModel;
import com.privodex.giraffe_patient.ui.presenter.UtilFeedAddPresenter;
import com.privodex.giraffe_patient.ui.view.ruler.HeightView;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.wx.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class UtilFeedMilkAddActivity extends BaseActivity<UtilFeedAddPresenter, UtilFeedAddModel> implements UtilFeedAddContract.View {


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
    @Bind(R.id.tv_feed_with_mother)
    TextView tvFeedWithMother;
    @Bind(R.id.tv_feed_with_milk)
    TextView tvFeedWithMilk;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.ll_date)
    LinearLayout llDate;
    @Bind(R.id.wv_hour)
    WheelView wvHour;
    @Bind(R.id.wv_minute)
    WheelView wvMinute;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_milk)
    TextView tvMilk;

    @Bind(R.id.heightView)
    HeightView heightView;
    @Bind(R.id.ll_milk_size)
    LinearLayout llMilkSize;
    private TimePickerView pvTime;
    private TextView tvCancel;
    private TextView tvConfirm;

    private WheelView.WheelViewStyle style;

    /**
     * Millilitres as text, replaced by each ruler change. It is sent only in bottle mode.
     */
    private String milkMl = "140";

    /**
     * Starts true, matching initView, which hides the amount row as breast mode requires.
     */
    private boolean isFeedWithMother = true;

    // 选择的时间
    private String selectDate = getSelectDate(new Date());
    /**
     * The timestamp that save submits. Until a control changes it, it holds the moment the
     * activity object was built, including real seconds.
     */
    private String resultDate = getDateTime(new Date());
    /**
     * Captured in initView and used only to seed the date label and the wheels.
     */
    private Date nowDate;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);

        // Both wheels share this one style object, so it must be built before initWheelView
        // applies it.
        style = new WheelView.WheelViewStyle();
        style.textSize = 16;
        style.selectedTextSize = 30;
        style.selectedTextColor = 0xFFFAD049;

        nowDate = new Date();
        initTimePicker();
        initWheelView();

        // Hidden because the screen opens in breast mode. The bottle button shows it again.
        llMilkSize.setVisibility(View.GONE);
        heightView.setCurrentLineIndex(10);

    }

    private void initWheelView() {
        // The wheel data has to be set before initDateTime, because setSelection picks an entry by
        // index within that data.
        wvHour.setWheelAdapter(new YellowTimeAdapter(this)); // 文本数据源
        wvHour.setSkin(WheelView.Skin.None);
        wvHour.setWheelData(createHours());  // 数据集合
        wvHour.setWheelSize(1);
        wvHour.setStyle(style); // 样式

        wvMinute.setWheelAdapter(new YellowTimeAdapter(this)); // 文本数据源
        wvMinute.setSkin(WheelView.Skin.None);
        wvMinute.setWheelData(createMinutes());  // 数据集合
        wvMinute.setWheelSize(1);
        wvMinute.setStyle(style); // 样式

        // Only moves the wheels and labels. resultDate keeps its field initializer value until a
        // listener or showNow rewrites it.
        initDateTime(nowDate);

    }

    /**
     * Shows today's date and the current time, and makes them the date and time to be saved.
     */
    private void showNow() {
        // Unlike the wheel listeners, this path keeps real seconds in resultDate rather than
        // ":00".
        Date now = new Date();
        selectDate = getSelectDate(now);
        resultDate = getDateTime(now);
        initDateTime(now);
    }

    /**
     * Refreshes the display only and writes no state. Because the hour list is "00".."23" and the
     * minute list "00".."59", the index equals the number: hour 8 selects "08".
     */
    private void initDateTime(Date time) {
        tvDate.setText(getDate(time));
        tvWeek.setText(TimeUtil.getWeekNumber(time));
        wvHour.setSelection(time.getHours());
        wvMinute.setSelection(time.getMinutes());
    }

    @Override
    public void setListener() {
        tvFeedWithMilk.setOnClickListener(this);
        tvFeedWithMother.setOnClickListener(this);
        llDate.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // Appending value to an empty string turns it into text; a value of 150 makes milkMl "150"
        // and the label shows 150.
        heightView.setOnItemChangedListener(new HeightView.OnItemChangedListener() {
            @Override
            public void onItemChanged(int currentLineIndex, int value) {
                milkMl = value + "";
                tvMilk.setText(milkMl);
            }
        });
        wvHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Rebuilds the whole timestamp from the current day and both wheels, whichever
                // wheel moved. With hour "08" and minute "05" it becomes selectDate followed by "
                // 08:05:00".
                resultDate = selectDate + " " + wvHour.getSelectionItem() + ":" + wvMinute.getSelectionItem() + ":00";
            }
        });
        wvMinute.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                resultDate = selectDate + " " + wvHour.getSelectionItem() + ":" + wvMinute.getSelectionItem() + ":00";
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            // Bottle mode highlights this label, resets the other and reveals the amount ruler.
            case R.id.tv_feed_with_milk:
                tvFeedWithMilk.setTextColor(getResources().getColor(R.color.question_selector_color));
                tvFeedWithMilk.setBackgroundResource(R.color.giraffe_text_color_fc);
                tvFeedWithMother.setTextColor(getResources().getColor(R.color.giraffe_text_color_item_second));
                tvFeedWithMother.setBackgroundResource(R.color.white);
                llMilkSize.setVisibility(View.VISIBLE);
                // Switching mode redisplays today's date and the current time. selectDate and
                // resultDate are reset to match.
                isFeedWithMother = false;

                showNow();
                break;
            // showNow runs before the flag is set. The order is harmless because showNow does not
            // read isFeedWithMother.
            case R.id.tv_feed_with_mother:
                tvFeedWithMother.setTextColor(getResources().getColor(R.color.question_selector_color));
                tvFeedWithMother.setBackgroundResource(R.color.giraffe_text_color_fc);
                tvFeedWithMilk.setTextColor(getResources().getColor(R.color.giraffe_text_color_item_second));
                tvFeedWithMilk.setBackgroundResource(R.color.white);
                llMilkSize.setVisibility(View.GONE);

                showNow();
                isFeedWithMother = true;
                break;
            case R.id.ll_date:
                // Opens the day picker that initTimePicker built in initView.
                pvTime.show();
                break;
            case R.id.tv_save:
                String type;
                // Type "0" means breast and "1" means bottle.
                String amount = milkMl;
                // Breast feeding submits an empty amount. milkMl itself keeps the ruler value for
                // a later bottle save.
                if (isFeedWithMother) {
                    type = "0";
                    amount = "";
                } else {
                    type = "1";
                }
                // Only type and amount go into the JSON. The time and ids travel as separate
                // arguments.
                UtilFeedAddBean javaBean = new UtilFeedAddBean(type, amount);
                Gson gson = new Gson();
                String javaBeanJsonStr = gson.toJson(javaBean);

                // The ids come from the "parent_sp" and "child_sp" preference files. Each falls
                // back to an empty string when nothing is stored.
                mPresenter.submitFeedRecord(javaBeanJsonStr,
                        (String) SharedPrefsUtils.getValue(
                                mContext, "parent_sp",
                                "parentId", ""),
                        (String) SharedPrefsUtils.getValue(
                                mContext, "child_sp",
                                "childId", ""),
                        resultDate, "feed");
                break;

            default:
        }
    }

    private void initTimePicker() {
        // Days can be chosen from January 1st (Calendar month 0) of the year 100 years back up to
        // today. The dialog opens on today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 100, 0, 1);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked Date moves the wheels to its hour and minute first; resultDate is
                // then built from whatever the wheels hold.
                selectDate = getSelectDate(date);
                initDateTime(date);
                resultDate = selectDate + " " + wvHour.getSelectionItem() + ":" + wvMinute.getSelectionItem() + ":00";
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isCyclic(false)
                .setContentSize(18)
                .setDate(selectedDate)
                .isDialog(false)
                .setBgColor(-1)
                .setDividerColor(-1)
                .setTitleBgColor(-1)
                .setRangDate(startDate, selectedDate)
                .setDecorView((ViewGroup) null)
                .setLayoutRes(R.layout.diary_add_time_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        // These buttons come from the custom dialog layout, so the picker's own
                        // buttons are not used.
                        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closing without returnData leaves selectDate and resultDate
                                // unchanged.
                                pvTime.dismiss();
                            }
                        });

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the picked date to onTimeSelect above;
                                // dismiss then closes the dialog.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * Display form for tvDate, with year, month and day suffixed by 年, 月 and 日. A new formatter is
     * made on each call and uses the default locale and time zone.
     */
    private String getDate(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }

    private String getTime(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * Same layout as resultDate, which save submits.
     */
    private String getDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * Date-only prefix that the wheel listeners join to the hour and minute.
     */
    private String getSelectDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Zero-padded labels "00".."23", so the list index equals the hour.
     */
    private ArrayList<String> createHours() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }
        return list;
    }

    /**
     * Zero-padded labels "00".."59", so the list index equals the minute.
     */
    private ArrayList<String> createMinutes() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }
        return list;
    }


    /**
     * Does nothing, so no progress indicator appears while a save is running.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Does nothing, so a failed save shows the user no message.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * This layout must contain every id that the view binder looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.util_feed_milk_add_activity;
    }
}
