// Stand-in for MPAndroidChart 3.0 (not served by any registry): what a fill formatter can ask of the chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
