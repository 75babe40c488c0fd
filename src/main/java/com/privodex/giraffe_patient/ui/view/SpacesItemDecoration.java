package com.privodex.giraffe_patient.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 说明：列表条目间距。每个条目下方留 space 像素；给出 itemWidth 时，网格中的条目在自己的格子里水平居中，
 * 宽 itemWidth 像素（格子比它窄时不留边）。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int itemWidth;

    public SpacesItemDecoration(int space) {
        this(space, 0);
    }

    public SpacesItemDecoration(int space, int itemWidth) {
        this.space = space;
        this.itemWidth = itemWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (itemWidth > 0 && manager instanceof GridLayoutManager) {
            int cell = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight())
                    / ((GridLayoutManager) manager).getSpanCount();
            int side = Math.max(0, (cell - itemWidth) / 2);
            outRect.left = side;
            outRect.right = side;
        }
    }
}
