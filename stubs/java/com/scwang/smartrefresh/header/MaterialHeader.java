// Stand-in for SmartRefreshLayout 1.0 header (not served by any registry): a round badge with an arc that grows with the pull and spins while refreshing.
package com.scwang.smartrefresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Draws a plain arc in one fixed colour, unlike the library's MaterialHeader, which shows a
 * material progress spinner whose colours setColorSchemeColors can change; this stub has no such
 * setter.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mSweep;
    private float mRotation;
    private ValueAnimator mSpin;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (70 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = 20 * d;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(2 * d, 0, d, 0x40000000);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.clearShadowLayer();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * d);
        mPaint.setColor(0xFF0099CC);
        mOval.set(cx - r / 2, cy - r / 2, cx + r / 2, cy + r / 2);
        canvas.drawArc(mOval, mRotation - 90, mSweep, false, mPaint);
    }

    @Override
    public void onPullingDown(float percent, int offset, int headHeight, int extendHeight) {
        mSweep = Math.min(1f, percent) * 270f;
        mRotation = percent * 180f;
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {
        mSweep = 270f;
        mSpin = ValueAnimator.ofFloat(0f, 360f);
        mSpin.setDuration(1000);
        mSpin.setRepeatCount(ValueAnimator.INFINITE);
        mSpin.setInterpolator(new LinearInterpolator());
        mSpin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRotation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSpin.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (mSpin != null) {
            mSpin.cancel();
            mSpin = null;
        }
        mSweep = 0f;
        invalidate();
        return 0;
    }
}
