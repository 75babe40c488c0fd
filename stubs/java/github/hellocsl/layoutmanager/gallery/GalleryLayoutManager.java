// Stand-in for GalleryLayoutManager by hellocsl (not served by any registry): a linear layout whose items snap to the centre; the centred item is the selected one.
package github.hellocsl.layoutmanager.gallery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The library's GalleryLayoutManager extends RecyclerView.LayoutManager and places the children
 * around the centre itself. This stub extends LinearLayoutManager instead, so it gets the first
 * and last items to the centre another way: onLayoutCompleted overwrites the RecyclerView's
 * leading and trailing padding, which replaces any padding set there.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private RecyclerView mRecyclerView;
    private ItemTransformer mItemTransformer;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mInitialSelectedPosition;
    private int mCurSelectedPosition = -1;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView) {
        attach(recyclerView, -1);
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        mRecyclerView = recyclerView;
        mInitialSelectedPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        recyclerView.setClipToPadding(false);
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectCentre();
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** Pads the list so that the first and last items can reach the centre, then picks the first selection. */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (mRecyclerView == null || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        boolean horizontal = getOrientation() == HORIZONTAL;
        int pad = Math.max(0, ((horizontal ? getWidth() : getHeight()) - (horizontal ? child.getWidth() : child.getHeight())) / 2);
        if ((horizontal ? mRecyclerView.getPaddingLeft() : mRecyclerView.getPaddingTop()) != pad) {
            final int p = pad;
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (getOrientation() == HORIZONTAL) {
                        mRecyclerView.setPadding(p, mRecyclerView.getPaddingTop(), p, mRecyclerView.getPaddingBottom());
                    } else {
                        mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), p, mRecyclerView.getPaddingRight(), p);
                    }
                    if (mCurSelectedPosition < 0) {
                        scrollToPositionWithOffset(Math.min(mInitialSelectedPosition, getItemCount() - 1), 0);
                    }
                }
            });
            return;
        }
        transformItems();
        if (mCurSelectedPosition < 0) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    selectCentre();
                }
            });
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private int centreDistance(View child) {
        if (getOrientation() == HORIZONTAL) {
            return (getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - getWidth() / 2;
        }
        return (getDecoratedTop(child) + getDecoratedBottom(child)) / 2 - getHeight() / 2;
    }

    private void transformItems() {
        if (mItemTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int length = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
            float fraction = length == 0 ? 0f : Math.max(-1f, Math.min(1f, centreDistance(child) / (float) length));
            mItemTransformer.transformItem(this, child, fraction);
        }
    }

    private void selectCentre() {
        View centre = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (centre == null || Math.abs(centreDistance(getChildAt(i))) < Math.abs(centreDistance(centre))) {
                centre = getChildAt(i);
            }
        }
        if (centre == null) return;
        int position = getPosition(centre);
        if (position != mCurSelectedPosition) {
            mCurSelectedPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(mRecyclerView, centre, position);
            }
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
