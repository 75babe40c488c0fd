// Stand-in for BottomBar 2.x (not served by any registry): one tab, an icon over a title, coloured by its selection.
package com.roughike.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    Integer activeColor;
    Integer inActiveColor;

    BottomBarTab(Context context, int id, int iconResId, CharSequence title) {
        super(context);
        setId(id);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        }
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(12);
        titleView.setSingleLine(true);
        addView(titleView);
    }

    /** Colours from the tab XML tint icon and title; without them the icon's own state list shows the selection. */
    void setActive(boolean active, int defaultActive, int defaultInActive) {
        setSelected(active);
        Integer color = active ? activeColor : inActiveColor;
        if (color != null) {
            iconView.setColorFilter(color);
        }
        titleView.setTextColor(color != null ? color : active ? defaultActive : defaultInActive);
    }
}
