// Stand-in for BottomBar 2.x (not served by any registry): told the id of the newly selected tab.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
