// Stand-in for MPAndroidChart 3.0 (not served by any registry): the type of data set LineData holds (LineDataSet is the one implementation).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
