// Stand-in for SmartRefreshLayout 1.0 (not served by any registry): a header view that follows the pull and shows the refresh running.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    void onPullingDown(float percent, int offset, int headHeight, int extendHeight);

    void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight);

    int onFinish(RefreshLayout layout, boolean success);
}
