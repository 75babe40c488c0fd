// Stand-in for Android-Coverflow (not served by any registry): holds a ViewPager narrower than itself, passes touches beside it to it, and turns taps on side pages into page changes.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mPager;
    private PageItemClickListener mPageItemClickListener;
    private float mDownX, mDownY;
    private final int mTouchSlop;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The library takes only the first child, casts it to ViewPager and throws
        // IllegalStateException when it is not one. This stub instead scans every child and keeps
        // the last ViewPager it finds. With none, it leaves the pager null, so touches fall back
        // to FrameLayout.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                mPager = (ViewPager) getChildAt(i);
                mPager.addOnPageChangeListener(this);
            }
        }
    }

    public void setPageItemClickListener(PageItemClickListener listener) {
        mPageItemClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPager == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(ev.getX() - mDownX) < mTouchSlop && Math.abs(ev.getY() - mDownY) < mTouchSlop) {
            tap(ev.getX());
        }
        // Touches outside the pager are moved into it, so swiping beside it still pages.
        ev.offsetLocation(mPager.getWidth() / 2f - mDownX, mPager.getHeight() / 2f - mDownY);
        return mPager.dispatchTouchEvent(ev);
    }

    private void tap(float x) {
        float step = mPager.getWidth() + mPager.getPageMargin();
        int shift = 0;
        if (x < mPager.getLeft()) {
            shift = -(int) Math.ceil((mPager.getLeft() - x) / step);
        } else if (x > mPager.getRight()) {
            shift = (int) Math.ceil((x - mPager.getRight()) / step);
        }
        int count = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
        int position = mPager.getCurrentItem() + shift;
        if (position < 0 || position >= count) {
            return;
        }
        if (shift != 0) {
            mPager.setCurrentItem(position, true);
        }
        if (mPageItemClickListener != null) {
            mPageItemClickListener.onItemClick(mPager, position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
