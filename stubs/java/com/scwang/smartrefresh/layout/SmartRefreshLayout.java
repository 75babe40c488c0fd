// Stand-in for SmartRefreshLayout 1.0 (not served by any registry): pull down past the header to refresh, pull up at the end of the content to load more; autoRefresh()/autoLoadmore() start them from code.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View mHeader;
    private View mContent;
    private final ProgressBar mFooter;
    private final int mTouchSlop;
    private final int mDefaultHeight;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private float mDownY;
    private int mDragging; // 1 pulling down, -1 pulling up
    private int mOffset; // > 0 header shown, < 0 footer shown
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mFooter = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        addView(mFooter);
    }

    private int headerHeight() {
        return mHeader != null && mHeader.getMeasuredHeight() > 0 ? mHeader.getMeasuredHeight() : mDefaultHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
            }
        }
        setMeasuredDimension(resolveSize(mContent != null ? mContent.getMeasuredWidth() : 0, widthMeasureSpec),
                resolveSize(mContent != null ? mContent.getMeasuredHeight() : 0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        if (mContent != null) {
            mContent.layout(0, 0, mContent.getMeasuredWidth(), mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            mHeader.layout(0, -mHeader.getMeasuredHeight(), w, 0);
        }
        int fw = mFooter.getMeasuredWidth() > 0 ? Math.min(mFooter.getMeasuredWidth(), mDefaultHeight) : mDefaultHeight / 2;
        mFooter.layout((w - fw) / 2, h + (mDefaultHeight - fw) / 2, (w + fw) / 2, h + (mDefaultHeight + fw) / 2);
        moveTo(mOffset);
    }

    private void moveTo(int offset) {
        mOffset = offset;
        mFooter.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        if (offset > 0 && mHeader != null && !mRefreshing) {
            ((RefreshHeader) mHeader).onPullingDown(offset / (float) headerHeight(), offset, headerHeight(), headerHeight());
        }
    }

    private void animateTo(int offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private boolean canPullDown() {
        return mEnableRefresh && !mRefreshing && !mLoading && (mContent == null || !mContent.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return mEnableLoadmore && !mRefreshing && !mLoading && (mContent == null || !mContent.canScrollVertically(1));
    }

    /** Starts a drag once the finger has moved past the touch slop in a direction that can be pulled. */
    private boolean detectDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragging == 0) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && canPullDown()) {
                mDragging = 1;
            } else if (dy < -mTouchSlop && canPullUp()) {
                mDragging = -1;
            }
            if (mDragging != 0) {
                mDownY = ev.getY();
            }
        }
        return mDragging != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return detectDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!detectDrag(ev)) {
            return true;
        }
        int pulled = (int) ((ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(mDragging > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragging;
                mDragging = 0;
                if (direction > 0 && mOffset >= headerHeight()) {
                    autoRefresh();
                } else if (direction < 0 && -mOffset >= mDefaultHeight) {
                    autoLoadmore();
                } else {
                    animateTo(mRefreshing ? headerHeight() : mLoading ? -mDefaultHeight : 0);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        animateTo(headerHeight());
        if (mHeader != null) {
            ((RefreshHeader) mHeader).onStartAnimator(this, headerHeight(), headerHeight());
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        animateTo(-mDefaultHeight);
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            if (mHeader != null) {
                ((RefreshHeader) mHeader).onFinish(this, true);
            }
            // The int returned by the header's onFinish is ignored here, so the header slides back
            // at once. SmartRefreshLayout treats that value as milliseconds to wait before
            // retracting the header.
            animateTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            animateTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }
}
