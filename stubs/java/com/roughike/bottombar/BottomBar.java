// Stand-in for BottomBar 2.x (not served by any registry): a row of tabs read from the XML given in app:bb_tabXmlResource (<tab id= icon= title= activeColor= inActiveColor=>).
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int currentTabPosition;
    private OnTabSelectListener onTabSelectListener;
    private final int activeColor;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        TypedValue value = new TypedValue();
        activeColor = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : 0xFF3F51B5;
        // Only bb_tabXmlResource is read here, so the other bb_ attributes have no effect in this
        // stub. BottomBar itself also honours attributes such as bb_activeTabColor,
        // bb_inActiveTabColor and bb_behavior.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("bb_tabXmlResource".equals(attrs.getAttributeName(i))) {
                    setItems(attrs.getAttributeResourceValue(i, 0));
                }
            }
        }
    }

    public void setItems(int xmlRes) {
        removeAllViews();
        tabs.clear();
        if (xmlRes == 0) {
            return;
        }
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            for (int ev = parser.next(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    addTab(parser);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the BottomBar tab XML", e);
        } finally {
            parser.close();
        }
        updateTabs();
    }

    private void addTab(XmlResourceParser parser) {
        int id = View.NO_ID, icon = 0;
        CharSequence title = null;
        Integer active = null, inActive = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            int res = parser.getAttributeResourceValue(i, 0);
            String raw = parser.getAttributeValue(i);
            if ("id".equals(name)) {
                id = res;
            } else if ("icon".equals(name)) {
                icon = res;
            } else if ("title".equals(name)) {
                title = res != 0 ? getResources().getText(res) : raw;
            } else if ("activeColor".equals(name) || "inActiveColor".equals(name)) {
                int color = res != 0 ? getResources().getColor(res) : Color.parseColor(raw);
                if ("activeColor".equals(name)) {
                    active = color;
                } else {
                    inActive = color;
                }
            }
        }
        final BottomBarTab tab = new BottomBarTab(getContext(), id, icon, title);
        tab.activeColor = active;
        tab.inActiveColor = inActive;
        final int position = tabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTabAtPosition(position);
            }
        });
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setActive(i == currentTabPosition, activeColor, 0x99000000);
        }
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= tabs.size() || position == currentTabPosition) {
            return;
        }
        currentTabPosition = position;
        updateTabs();
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(getCurrentTabId());
        }
    }

    /** The listener hears the current tab at once, then every change. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && !tabs.isEmpty()) {
            listener.onTabSelected(getCurrentTabId());
        }
    }

    public int getCurrentTabId() {
        return tabs.isEmpty() ? View.NO_ID : tabs.get(currentTabPosition).getId();
    }
}
