// Stand-in for CircleProgressBar by dinuscxj (not served by any registry): a ring filled to progress/max with the formatted text in the middle.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    private int mMax = 100;
    private int mProgress;
    private String mPattern = "%d%%";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes are passed on but never read, so the ring colours, stroke and style stay
     * fixed, unlike the library, which styles the bar from its XML attributes.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    /** The pattern is given the percentage, e.g. "%d%%"; a pattern without a placeholder is shown as is. */
    public void setProgressTextFormatPattern(String pattern) {
        mPattern = pattern;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight()), stroke = 4 * d;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0xFFE0E0E0);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(0xFF4DD0E1);
        float fraction = mMax > 0 ? Math.max(0f, Math.min(1f, mProgress / (float) mMax)) : 0f;
        canvas.drawArc(mOval, -90, 360 * fraction, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(Math.max(10 * d, size / 7f));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(mPattern, (int) (fraction * 100)), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
