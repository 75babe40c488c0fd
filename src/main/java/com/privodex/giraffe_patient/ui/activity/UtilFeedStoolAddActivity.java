/*
 * Lets the user add a stool entry: they pick a date in a year-month-day picker dialog, an hour and
 * minute on two wheels, and one of five stool types on a cover-flow pager, then save. The picker
 * and both wheels write into the shared strings selectDate and resultDate, which hold the date
 * part and the full "yyyy-MM-dd HH:mm:ss" timestamp. The pager's click and swipe listeners keep
 * selectPosition as the chosen type's index. initView must build the wheel style, time picker and
 * stool list before the pager adapter is attached. Saving wraps selectPosition in a bean,
 * serialises it to JSON and passes it to the presenter with the stored parent and child ids and
 * resultDate.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.OrangeTimeAdapter;
import com.privodex.giraffe_patient.bean.demobean.StoolTypeBean;
import com.privodex.giraffe_patient.bean.demobean.UtilStoolAddBean;
import com.privodex.giraffe_patient.ui.contract.UtilFeedAddContract;
import com.privodex.giraffe_patient.ui.model.UtilFeedAddModel;
import com.privodex.giraffe_patient.ui.presenter.UtilFeedAddPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.wx.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;
import me.crosswall.lib.coverflow.core.PageItemClickListener;

public class UtilFeedStoolAddActivity extends BaseActivity<UtilFeedAddPresenter, UtilFeedAddModel> implements UtilFeedAddContract.View {
    /**
     * Filled by the companion ViewBinder when the screen binds; these fields are null before
     * binding and after unbind.
     */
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
    @Bind(R.id.wv_hour)
    WheelView wvHour;
    @Bind(R.id.wv_minute)
    WheelView wvMinute;
    @Bind(R.id.overlap_pager)
    ViewPager overlapPager;
    @Bind(R.id.pager_container)
    PagerContainer pagerContainer;
    @Bind(R.id.tv_save)
    TextView tvSave;
    private com.bigkoo.pickerview.TimePickerView pvTime;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Date part of the record as "yyyy-MM-dd", set to today at creation and replaced only when the
     * picker returns a date.
     */
    private String selectDate = getSelectDate(new Date());
    /**
     * Timestamp sent on save. It starts as the current moment with real seconds, and every later
     * rebuild from selectDate and the two wheels ends in ":00".
     */
    private String resultDate = getDateTime(new Date());
    /**
     * Shared by both wheels so hour and minute render alike; built in initView before
     * initWheelView applies it.
     */
    private WheelView.WheelViewStyle style;
    private Date nowDate;
    private List<StoolTypeBean> stoolTypeBeans;
    /**
     * Index into stoolTypeBeans of the chosen type. It starts at 2 to match setCurrentItem(2) in
     * initView, so saving without touching the pager sends the third type.
     */
    private int selectPosition = 2;

    /**
     * Contract callbacks with empty bodies, so this screen shows no loading or error feedback.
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
    public void initPresenter() {
        // Wires this screen and mModel into mPresenter before onClick uses mPresenter to submit a
        // record.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.util_feed_stool_add_activity;
    }

    @Override
    public void initView() {
        // Order matters: style must exist before initWheelView applies it, nowDate before
        // initWheelView reads it, and stoolTypeBeans before the adapter's getCount reads it.
        style = new WheelView.WheelViewStyle();
        style.textSize = 16;
        style.selectedTextSize = 30;
        style.selectedTextColor = 0xFFFE8E5D;
        nowDate = new Date();
        initTimePicker();
        initWheelView();
        initDatas();
        overlapPager.setAdapter(new MyPagerAdapter());
        overlapPager.setClipChildren(false);
        //预加载两侧view的个数
        overlapPager.setOffscreenPageLimit(30);
        // With the offscreen limit far above the five pages, every stool card stays created;
        // starting on page 2 centres the third type, matching the default selectPosition.
        overlapPager.setCurrentItem(2);
        // Passes a 0.3 scale and a y50 page margin to the cover-flow builder, which styles the
        // neighbouring pages around the centred card.
        new me.crosswall.lib.coverflow.CoverFlow.Builder()
                .with(overlapPager)
                .scale(0.3f)
                .pagerMargin(getResources().getDimensionPixelSize(R.dimen.y50))
                .spaceSize(0.0f)
                .build();
    }

    private void initWheelView() {
        // Each wheel shows one row of zero-padded strings, so getSelectionItem returns text such
        // as "07".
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

        // Puts the date labels and both wheels on the current time.
        initDateTime(nowDate);
    }

    private void initDateTime(Date date) {
        tvDate.setText(getDate(date));
        tvWeek.setText(TimeUtil.getWeekNumber(date));
        // The wheel index equals the number because createHours and createMinutes list values in
        // order. For 14:05, the hour wheel selects index 14 ("14") and the minute wheel index 5
        // ("05").
        wvHour.setSelection(date.getHours());
        wvMinute.setSelection(date.getMinutes());
    }

    @Override
    public void setListener() {
        llDate.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        wvHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                // Rebuilds from both wheels, not only this one, so the other wheel's value is
                // kept. Hour "09" and minute "05" give selectDate + " 09:05:00".
                resultDate = selectDate + " " + wvHour.getSelectionItem() + ":" + wvMinute.getSelectionItem() + ":00";
            }
        });
        wvMinute.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                resultDate = selectDate + " " + wvHour.getSelectionItem() + ":" + wvMinute.getSelectionItem() + ":00";
            }
        });
        pagerContainer.setPageItemClickListener(new PageItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on a side card and a swipe both set selectPosition, so it follows
                // whichever happened last.
                selectPosition = position;
            }
        });
        overlapPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first; the ids registered with this listener in setListener are
        // handled below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_date:
                pvTime.show();
                break;
            case R.id.tv_save:
                // Saves the type's index, not its label, as JSON. The ids are read from two
                // preference files, falling back to the given default when none is stored, and the
                // record is submitted with resultDate.
                UtilStoolAddBean bean = new UtilStoolAddBean(selectPosition);
                String jsonStr = new Gson().toJson(bean);
                String parentId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");
                String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
                mPresenter.submitFeedRecord(jsonStr, parentId, childId, resultDate, "smelly");
                break;
        }
    }

    private void initTimePicker() {
        // selectedDate is the current moment; it serves as both the picker's initial date and the
        // latest selectable date, so future days cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable date: January 1st, 100 years back
        startDate.set(selectedDate.get(Calendar.YEAR) - 100, 0, 1);
        // setType shows only the year, month and day columns. The layout comes from
        // diary_add_time_dialog, whose cancel and confirm buttons are wired in customLayout below.
        pvTime = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Takes the date from the picker, refreshes the labels and wheels through
                // initDateTime, then rebuilds resultDate from the wheels' current items.
                selectDate = getSelectDate(date);
                initDateTime(date);
                resultDate = selectDate + " " + wvHour.getSelectionItem() + ":" + wvMinute.getSelectionItem() + ":00";
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                .isCyclic(false).setContentSize(18).setDate(selectedDate)
                .isDialog(false).setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE).setRangDate(startDate, selectedDate)
                .setDecorView((ViewGroup) null).
                        setLayoutRes(R.layout.diary_add_time_dialog, new com.bigkoo.pickerview.listener.CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                // Looked up inside the custom layout view passed in, because these
                                // buttons are not among the activity's bound views.
                                tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                                tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pvTime.dismiss();
                                    }
                                });
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // returnData hands the current picker value to
                                        // onTimeSelect above before the dialog closes; cancel only
                                        // dismisses, leaving selectDate unchanged.
                                        pvTime.returnData();
                                        pvTime.dismiss();
                                    }
                                });
                            }
                        })
                .build();
    }

    private String getDate(Date date) {
        // Display form for tvDate with year, month and day markers; getSelectDate gives the
        // "yyyy-MM-dd" form used in resultDate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(date);
    }

    private String getSelectDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    private String getDateTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Returns 24 two-digit strings from "00" to "23"; index i holds hour i, which initDateTime
     * relies on.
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
     * Returns 60 two-digit strings from "00" to "59", with the index equal to the minute.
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
     * Five types in fixed order. A card's pager position is the index saved as selectPosition, so
     * reordering this list changes what saved indices mean.
     */
    private void initDatas() {
        stoolTypeBeans = new ArrayList<>();
        stoolTypeBeans.add(new StoolTypeBean(R.mipmap.icon_stool_1, "干硬"));
        stoolTypeBeans.add(new StoolTypeBean(R.mipmap.icon_stool_2, "较硬"));
        stoolTypeBeans.add(new StoolTypeBean(R.mipmap.icon_stool_3, "正常"));
        stoolTypeBeans.add(new StoolTypeBean(R.mipmap.icon_stool_4, "粘稠"));
        stoolTypeBeans.add(new StoolTypeBean(R.mipmap.icon_stool_5, "稀"));
    }

    /**
     * Builds each stool card on demand from stoolTypeBeans. The returned view itself is the page
     * key: isViewFromObject compares it by identity and destroyItem removes it.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            StoolTypeBean typeBean = stoolTypeBeans.get(position);
            // Inflated without a parent and then added to container by hand, because a
            // PagerAdapter must attach its own page views.
            View view = LayoutInflater.from(mContext).inflate(R.layout.util_feed_stool_add_item, null);
            ImageView ivStool = (ImageView) view.findViewById(R.id.iv_stool);
            TextView tvStool = (TextView) view.findViewById(R.id.tv_stool);
            tvStool.setText(typeBean.getName());

            // The bean's url holds the drawable resource id it was built with, boxed as an Integer
            // so Glide loads it as a resource; default_img shows while loading and on failure.
            Glide.with(mContext).load(Integer.valueOf(typeBean.getUrl())).placeholder(R.drawable.default_img)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.drawable.default_img)
                    .into(ivStool);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return stoolTypeBeans.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Binds each string into the stool_item text of a util_feed_stool_type_item row.
     */
    public class StoolAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public StoolAdapter(List<String> data) {
            super(R.layout.util_feed_stool_type_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.stool_item, item);
        }
    }
}
