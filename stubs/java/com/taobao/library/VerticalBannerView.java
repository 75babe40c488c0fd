// Stand-in for VerticalBannerView (not served by any registry): shows one item at a time and scrolls the next one up into place every few seconds.
package com.taobao.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class VerticalBannerView extends LinearLayout {

    /**
     * The switch gap and animation length are fixed here, and the constructor reads no XML
     * attributes. VerticalBannerView lets a layout set them through its gap and animDuration
     * attributes.
     */
    private static final long GAP = 4000;
    private static final long ANIM_DURATION = 1000;

    private BaseBannerAdapter mAdapter;
    private View mFirstView;
    private View mSecondView;
    private int mPosition;
    private boolean mStarted;

    private final Runnable mAnimTask = new Runnable() {
        @Override
        public void run() {
            performSwitch();
            postDelayed(this, GAP);
        }
    };

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(new Runnable() {
            @Override
            public void run() {
                setupAdapter();
            }
        });
        setupAdapter();
    }

    @SuppressWarnings("unchecked")
    private void setupAdapter() {
        removeAllViews();
        mPosition = 0;
        if (mAdapter.getCount() == 0) {
            return;
        }
        mFirstView = mAdapter.getView(this);
        mAdapter.setItem(mFirstView, mAdapter.getItem(0));
        addView(mFirstView);
        if (mAdapter.getCount() > 1) {
            mSecondView = mAdapter.getView(this);
            mAdapter.setItem(mSecondView, mAdapter.getItem(1));
            addView(mSecondView);
        }
    }

    /** Only the first item's height is shown. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mFirstView != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), mFirstView.getMeasuredHeight());
        }
    }

    @SuppressWarnings("unchecked")
    private void performSwitch() {
        if (mAdapter == null || mAdapter.getCount() < 2 || mSecondView == null) {
            return;
        }
        float h = mFirstView.getHeight();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(mFirstView, "translationY", 0, -h),
                ObjectAnimator.ofFloat(mSecondView, "translationY", 0, -h));
        set.setDuration(ANIM_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFirstView.setTranslationY(0);
                mSecondView.setTranslationY(0);
                View removed = mFirstView;
                removeView(removed);
                mFirstView = mSecondView;
                mSecondView = removed;
                mPosition = (mPosition + 1) % mAdapter.getCount();
                mAdapter.setItem(mSecondView, mAdapter.getItem((mPosition + 1) % mAdapter.getCount()));
                addView(mSecondView);
            }
        });
        set.start();
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            postDelayed(mAnimTask, GAP);
        }
    }

    public void stop() {
        removeCallbacks(mAnimTask);
        mStarted = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
