/*
 * An ExpandableListView that measures itself to the full height of all its rows, so a scrolling
 * parent does the scrolling.
 */
package com.privodex.giraffe_patient.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 说明：放在 ScrollView 中的 ExpandableListView，按全部内容的高度测量，不自己滚动
 */
public class ScrollExpandableListView extends ExpandableListView {

    public ScrollExpandableListView(Context context) {
        super(context);
    }

    public ScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a size far beyond any screen, yet small enough for a measure spec's size
        // bits, makes the list report the height of all its rows instead of the parent's limit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
