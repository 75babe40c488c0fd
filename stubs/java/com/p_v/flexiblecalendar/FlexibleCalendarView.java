// Stand-in for FlexibleCalendar (not served by any registry): a weekday header and a month grid of cells from the caller's CalendarView; months change by arrows (moveTo...Month) or a horizontal fling.
package com.p_v.flexiblecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.p_v.flexiblecalendar.entity.Event;
import com.p_v.flexiblecalendar.view.BaseCellView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The library pages months in a ViewPager. This stub keeps one grid of LinearLayout rows and
 * rebuilds it for each month, with a fling detector standing in for swiping, so there is no page
 * animation.
 */
public class FlexibleCalendarView extends LinearLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    public interface CalendarView {
        BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType);

        BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent);

        String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month, int direction);
    }

    public interface OnDateClickListener {
        void onDateClick(int year, int month, int day);
    }

    public interface EventDataProvider {
        List<? extends Event> getEventsForTheDay(int year, int month, int day);
    }

    private CalendarView mCalendarView;
    private OnMonthChangeListener mOnMonthChangeListener;
    private OnDateClickListener mOnDateClickListener;
    private EventDataProvider mEventDataProvider;
    private boolean mShowDatesOutsideMonth = true;
    private int mStartDayOfTheWeek = Calendar.SUNDAY;
    private int mDisplayYear;
    private int mDisplayMonth;
    private int mSelectedYear = -1, mSelectedMonth, mSelectedDay;
    private final LinearLayout mWeekRow;
    private final LinearLayout mGrid;
    private final BaseCellView[] mCells = new BaseCellView[42];
    private final GestureDetector mGestures;

    public FlexibleCalendarView(Context context) {
        this(context, null);
    }

    public FlexibleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        mDisplayYear = today.get(Calendar.YEAR);
        mDisplayMonth = today.get(Calendar.MONTH);
        mWeekRow = new LinearLayout(context);
        addView(mWeekRow, new LayoutParams(-1, -2));
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid, new LayoutParams(-1, -2));
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) < Math.abs(vy) || Math.abs(e2.getX() - e1.getX()) < getWidth() / 6f) {
                    return false;
                }
                if (vx < 0) {
                    moveToNextMonth();
                } else {
                    moveToPreviousMonth();
                }
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestures.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setCalendarView(CalendarView calendarView) {
        mCalendarView = calendarView;
        buildMonth(true);
    }

    public void setShowDatesOutsideMonth(boolean show) {
        mShowDatesOutsideMonth = show;
        buildMonth(false);
    }

    public void setStartDayOfTheWeek(int startDayOfTheWeek) {
        mStartDayOfTheWeek = startDayOfTheWeek;
        buildMonth(true);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        mOnDateClickListener = listener;
    }

    public void setEventDataProvider(EventDataProvider provider) {
        mEventDataProvider = provider;
    }

    /** Asks the event provider again and redraws the shown month. */
    public void refresh() {
        buildMonth(false);
    }

    public void moveToNextMonth() {
        changeMonth(1);
    }

    public void moveToPreviousMonth() {
        changeMonth(-1);
    }

    private void changeMonth(int delta) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mDisplayYear, mDisplayMonth + delta, 1);
        mDisplayYear = c.get(Calendar.YEAR);
        mDisplayMonth = c.get(Calendar.MONTH);
        if (mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onMonthChange(mDisplayYear, mDisplayMonth, delta > 0 ? RIGHT : LEFT);
        }
        buildMonth(true);
    }

    public void selectDate(Calendar calendar) {
        selectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** month is 0-based. A date in another month brings that month into view. */
    public void selectDate(int year, int month, int day) {
        mSelectedYear = year;
        mSelectedMonth = month;
        mSelectedDay = day;
        if (year != mDisplayYear || month != mDisplayMonth) {
            changeMonth((year - mDisplayYear) * 12 + month - mDisplayMonth);
        } else {
            buildMonth(false);
        }
    }

    /** fresh: drop the old cells so the CalendarView makes new ones. */
    private void buildMonth(boolean fresh) {
        if (mCalendarView == null) {
            return;
        }
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        if (fresh || mWeekRow.getChildCount() == 0) {
            mWeekRow.removeAllViews();
            for (int i = 0; i < 7; i++) {
                int dayOfWeek = (i + mStartDayOfTheWeek - 1) % 7 + 1;
                BaseCellView cell = mCalendarView.getWeekdayCellView(i, null, mWeekRow);
                cell.setText(mCalendarView.getDayOfWeekDisplayValue(dayOfWeek, names[dayOfWeek]));
                cell.setGravity(Gravity.CENTER);
                mWeekRow.addView(cell, new LayoutParams(0, -2, 1));
            }
        }
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(mDisplayYear, mDisplayMonth, 1);
        int offset = (first.get(Calendar.DAY_OF_WEEK) - mStartDayOfTheWeek + 7) % 7;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        int rows = (offset + days + 6) / 7;
        Calendar today = Calendar.getInstance();
        mGrid.removeAllViews();
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            mGrid.addView(row, new LayoutParams(-1, -2));
            for (int col = 0; col < 7; col++) {
                final int position = r * 7 + col;
                Calendar date = (Calendar) first.clone();
                date.add(Calendar.DAY_OF_MONTH, position - offset);
                final int y = date.get(Calendar.YEAR), m = date.get(Calendar.MONTH), d = date.get(Calendar.DAY_OF_MONTH);
                boolean inMonth = m == mDisplayMonth;
                boolean isToday = y == today.get(Calendar.YEAR) && m == today.get(Calendar.MONTH) && d == today.get(Calendar.DAY_OF_MONTH);
                boolean selected = inMonth && y == mSelectedYear && m == mSelectedMonth && d == mSelectedDay;
                int type = !inMonth ? BaseCellView.OUTSIDE_MONTH : selected && isToday ? BaseCellView.SELECTED_TODAY
                        : selected ? BaseCellView.SELECTED : isToday ? BaseCellView.TODAY : BaseCellView.REGULAR;
                BaseCellView old = fresh ? null : mCells[position];
                if (old != null && old.getParent() instanceof ViewGroup) {
                    ((ViewGroup) old.getParent()).removeView(old);
                }
                BaseCellView cell = mCalendarView.getCellView(position, old, row, type);
                mCells[position] = cell;
                boolean shown = inMonth || mShowDatesOutsideMonth;
                cell.setText(shown ? String.valueOf(d) : "");
                cell.setGravity(Gravity.CENTER);
                cell.setSelected(selected);
                cell.setActivated(isToday);
                cell.setEvents(shown && mEventDataProvider != null ? mEventDataProvider.getEventsForTheDay(y, m, d) : null);
                cell.setOnClickListener(!inMonth ? null : new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDate(y, m, d);
                        if (mOnDateClickListener != null) {
                            mOnDateClickListener.onDateClick(y, m, d);
                        }
                    }
                });
                row.addView(cell, new LayoutParams(0, -2, 1));
            }
        }
    }
}
