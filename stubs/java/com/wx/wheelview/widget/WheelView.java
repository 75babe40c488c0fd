// Stand-in for WheelView by venshine (not served by any registry): a ListView showing wheelSize rows that snaps a row to its centre and reports it as selected.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {

    private BaseWheelAdapter<T> mAdapter;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private int mWheelSize = 3;
    private int mItemHeight;
    private int mCurrentPosition = -1;
    private OnWheelItemSelectedListener<T> mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setSelector(android.R.color.transparent);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    View centre = centreChild();
                    if (centre == null) return;
                    int dy = (centre.getTop() + centre.getBottom()) / 2 - getHeight() / 2;
                    if (Math.abs(dy) > 1) {
                        smoothScrollBy(dy, 100);
                    } else {
                        refreshCurrentPosition();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshStyle();
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * The skin is only stored in this stub and is never drawn, whereas the library paints a
     * background (Common) or divider lines (Holo) around the centre row.
     */
    public void setSkin(Skin skin) {
        mSkin = skin;
    }

    public void setWheelData(List<T> list) {
        mAdapter.setData(list);
    }

    /** Number of rows shown; must be odd. */
    public void setWheelSize(int wheelSize) {
        if ((wheelSize & 1) == 0) {
            throw new IllegalArgumentException("wheel size must be an odd number.");
        }
        mWheelSize = wheelSize;
        requestLayout();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refreshStyle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mItemHeight == 0 && mAdapter != null && mAdapter.getCount() > 0) {
            View first = mAdapter.getView(0, null, this);
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = first.getMeasuredHeight();
            int pad = mItemHeight * (mWheelSize / 2);
            setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        }
        if (mItemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Scrolls row selection to the centre; the listener hears of it once the list has settled. */
    @Override
    public void setSelection(final int selection) {
        post(new Runnable() {
            @Override
            public void run() {
                setSelectionFromTop(selection, getPaddingTop());
                post(new Runnable() {
                    @Override
                    public void run() {
                        refreshCurrentPosition();
                    }
                });
            }
        });
    }

    public T getSelectionItem() {
        int position = mCurrentPosition < 0 ? 0 : mCurrentPosition;
        return mAdapter == null || position >= mAdapter.getCount() ? null : mAdapter.getItem(position);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    private View centreChild() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int d = Math.abs((child.getTop() + child.getBottom()) / 2 - getHeight() / 2);
            if (d < bestDistance) {
                bestDistance = d;
                best = child;
            }
        }
        return best;
    }

    private void refreshCurrentPosition() {
        View centre = centreChild();
        if (centre == null) return;
        int position = getPositionForView(centre);
        refreshStyle();
        if (position != INVALID_POSITION && position != mCurrentPosition) {
            mCurrentPosition = position;
            if (mListener != null) {
                mListener.onItemSelected(position, mAdapter.getItem(position));
            }
        }
    }

    /** The centre row gets the selected text colour and size, the others the plain ones. */
    private void refreshStyle() {
        View centre = centreChild();
        for (int i = 0; i < getChildCount(); i++) {
            applyStyle(getChildAt(i), getChildAt(i) == centre);
        }
    }

    private void applyStyle(View view, boolean selected) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            int color = selected ? mStyle.selectedTextColor : mStyle.textColor;
            int size = selected ? mStyle.selectedTextSize : mStyle.textSize;
            if (color != -1) text.setTextColor(color);
            if (size != -1) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyStyle(((ViewGroup) view).getChildAt(i), selected);
            }
        }
    }

    public enum Skin {
        Common, Holo, None
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /** -1 keeps the row layout's own value. */
    public static class WheelViewStyle {
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }
}
