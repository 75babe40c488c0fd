// Stand-in for FlexibleCalendar (not served by any registry): a day or weekday cell; selection and today show through the selected/activated view states, events as dots under the number.
package com.p_v.flexiblecalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.p_v.flexiblecalendar.entity.Event;

import java.util.List;

/**
 * The library's cells expose their own drawable states for today, selected and outside-month. This
 * stub uses only the selected and activated view states and draws the event dots itself.
 */
public class BaseCellView extends TextView {

    public static final int TODAY = 1;
    public static final int SELECTED = 2;
    public static final int REGULAR = 3;
    public static final int SELECTED_TODAY = 4;
    public static final int OUTSIDE_MONTH = 5;

    private List<? extends Event> mEvents;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseCellView(Context context) {
        this(context, null);
    }

    public BaseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEvents(List<? extends Event> events) {
        mEvents = events;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        if (isSelected() && getBackground() == null) {
            mPaint.setColor(getCurrentTextColor());
            mPaint.setAlpha(40);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - d, mPaint);
        }
        super.onDraw(canvas);
        if (mEvents != null && !mEvents.isEmpty()) {
            int n = Math.min(3, mEvents.size());
            float gap = 6 * d, x = getWidth() / 2f - gap * (n - 1) / 2f, y = getHeight() - 5 * d;
            for (int i = 0; i < n; i++) {
                mPaint.setColor(mEvents.get(i).getColor());
                canvas.drawCircle(x + gap * i, y, 2 * d, mPaint);
            }
        }
    }
}
