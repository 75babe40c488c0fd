// Stand-in for MPAndroidChart 3.0 (not served by any registry): a vertical axis; its range is the data range plus 10% above and below.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public YAxis(AxisDependency position) {
    }

    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            dataMax += 1f;
            dataMin -= 1f;
            range = 2f;
        }
        mAxisMinimum = dataMin - range * 0.1f;
        mAxisMaximum = dataMax + range * 0.1f;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
