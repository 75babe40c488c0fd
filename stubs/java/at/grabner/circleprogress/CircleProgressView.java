// Stand-in for Circle-Progress-View (not served by any registry): a ring whose bar shows value/100, animated by setValueAnimated.
package at.grabner.circleprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CircleProgressView extends View {

    private float mCurrentValue;
    /**
     * The maximum is fixed at 100 in this stub, while the library's view lets setMaxValue change
     * it.
     */
    private final float mMaxValue = 100f;
    private ValueAnimator mAnimator;
    private AnimationStateChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * This stub passes the XML attributes only to View and reads none of the library's cpv_
     * attributes, so the colors and widths are always the fixed ones set in onDraw.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getCurrentValue() {
        return mCurrentValue;
    }

    public void setValue(float value) {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        mCurrentValue = Math.min(value, mMaxValue);
        invalidate();
    }

    public void setValueAnimated(float from, final float to, long duration) {
        setValue(from);
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentValue = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                mCurrentValue = to;
                invalidate();
                setState(AnimationState.IDLE);
            }
        });
        setState(AnimationState.ANIMATING);
        mAnimator.start();
    }

    private void setState(AnimationState state) {
        if (mListener != null) {
            mListener.onAnimationStateChanged(state);
        }
    }

    public void setOnAnimationStateChangedListener(AnimationStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = Math.min(getWidth(), getHeight()) / 10f;
        mOval.set(getWidth() / 2f - Math.min(getWidth(), getHeight()) / 2f + width,
                getHeight() / 2f - Math.min(getWidth(), getHeight()) / 2f + width,
                getWidth() / 2f + Math.min(getWidth(), getHeight()) / 2f - width,
                getHeight() / 2f + Math.min(getWidth(), getHeight()) / 2f - width);
        mPaint.setStrokeWidth(width);
        mPaint.setColor(0x5A0000FF);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(0xFF0000FF);
        canvas.drawArc(mOval, 270, 360f * mCurrentValue / mMaxValue, false, mPaint);
    }
}
