// Stand-in for MPAndroidChart 3.0 (not served by any registry): a list of entries with the line, circle and fill style used to draw them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    final List<Entry> entries;
    final String label;
    YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    IFillFormatter fillFormatter;
    Mode mode = Mode.LINEAR;
    int color = 0xFF8CEAFF;
    int circleColor = 0xFF8CEAFF;
    int highLightColor = 0xFFFFBB73;
    int fillColor = 0xFF8CEAFF;
    int fillAlpha = 85;
    float lineWidth = 1f;
    float circleRadius = 4f;
    float cubicIntensity = 0.2f;
    boolean drawCircles = true;
    boolean drawCircleHole = true;
    boolean drawFilled;

    public LineDataSet(List<Entry> yVals, String label) {
        entries = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
    }

    public List<Entry> getValues() { return entries; }
    public String getLabel() { return label; }
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public IFillFormatter getFillFormatter() { return fillFormatter; }
    public Mode getMode() { return mode; }
    public int getColor() { return color; }
    public int getCircleColor() { return circleColor; }
    public int getHighLightColor() { return highLightColor; }
    public int getFillColor() { return fillColor; }
    public int getFillAlpha() { return fillAlpha; }
    public float getLineWidth() { return lineWidth; }
    public float getCircleRadius() { return circleRadius; }
    public float getCubicIntensity() { return cubicIntensity; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    public void setFillFormatter(IFillFormatter formatter) { fillFormatter = formatter; }
    public void setMode(Mode mode) { this.mode = mode; }
    public void setColor(int color) { this.color = color; }
    public void setCircleColor(int color) { circleColor = color; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public void setFillColor(int color) { fillColor = color; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
    /**
     * Stores the clamped width as given, whereas MPAndroidChart converts it from dp to pixels
     * first, so getLineWidth here returns the dp value.
     */
    public void setLineWidth(float width) { lineWidth = Math.max(0.2f, Math.min(10f, width)); }
    /**
     * A radius under 1 is dropped silently and a larger one is stored unconverted, whereas
     * MPAndroidChart converts it to pixels.
     */
    public void setCircleRadius(float radius) { if (radius >= 1f) circleRadius = radius; }
    public void setCubicIntensity(float intensity) { cubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }
}
