// Stand-in for MPAndroidChart 3.0 (not served by any registry): the legend switch.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
