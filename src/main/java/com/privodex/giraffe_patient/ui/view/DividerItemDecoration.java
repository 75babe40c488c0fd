/*
 * Takes the theme's listDivider drawable, or a light grey ColorDrawable if the theme has none.
 * getItemOffsets reserves a gap after each item and onDraw paints the divider into that gap.
 * Orientation decides whether the gap sits below each child (VERTICAL) or to its right
 * (HORIZONTAL); any value other than VERTICAL is treated as horizontal.
 */
package com.privodex.giraffe_patient.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 说明：列表分隔线，使用主题的 listDivider。VERTICAL 列表画在每行下方，HORIZONTAL 列表画在每列右侧。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // The TypedArray is recycled as soon as the drawable has been read from it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        this.divider = drawable != null ? drawable : new ColorDrawable(0xFFE5E5E5);
        this.orientation = orientation;
    }

    private int thickness() {
        int size = orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // A ColorDrawable reports -1 for its intrinsic size, so the fallback divider becomes a 1px
        // line. Any size of zero or less is treated the same way.
        return size > 0 ? size : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int thickness = thickness();
        // Only children currently attached are visited, so each visible item gets a divider, the
        // last one included.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // Adding the margin places the line just below the child's margin box, inside the
                // gap that getItemOffsets reserved. The line spans the parent's width minus its
                // padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + thickness);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + thickness, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // Every item gets this gap, including the last, so the list ends with one divider's
            // worth of space.
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }
}
