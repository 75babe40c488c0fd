// Stand-in for MPAndroidChart 3.0 (not served by any registry): an axis with its range and grid-line switch.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    public float mAxisMinimum;
    public float mAxisMaximum;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }
}
