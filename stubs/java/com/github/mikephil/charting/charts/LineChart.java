// Stand-in for MPAndroidChart 3.0 (not served by any registry): a line chart that draws the LineData it is given (fills, lines, circles, axis labels) and reports the entry nearest a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View implements LineDataProvider {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * Nothing here draws the legend, which is only returned by getLegend; the library draws a
     * legend by default.
     */
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDrawGridBackground;
    /**
     * The pinch and double-tap flags are stored but never read, because this chart has no zoom or
     * drag gestures, unlike the library.
     */
    private boolean mPinchZoomEnabled;
    private boolean mDoubleTapToZoomEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    private Entry mHighlighted;
    private LineDataSet mHighlightedSet;
    private float mDownX, mDownY;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mContent = new RectF();
    private final float mDensity;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setGridBackgroundColor(int color) { mGridBackgroundColor = color; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlighted = null;
        calcMinMax();
        invalidate();
    }

    private void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] y = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        if (mData != null) {
            for (ILineDataSet s : mData.getDataSets()) {
                LineDataSet set = (LineDataSet) s;
                int k = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? 0 : 2;
                for (Entry e : set.getValues()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    y[k] = Math.min(y[k], e.getY());
                    y[k + 1] = Math.max(y[k + 1], e.getY());
                }
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
        }
        mXAxis.mAxisMinimum = xMin;
        mXAxis.mAxisMaximum = xMax == xMin ? xMin + 1f : xMax;
        boolean left = y[0] <= y[1], right = y[2] <= y[3];
        // An axis without data of its own takes the other axis's range.
        mAxisLeft.calculate(left ? y[0] : right ? y[2] : 0f, left ? y[1] : right ? y[3] : 1f);
        mAxisRight.calculate(right ? y[2] : left ? y[0] : 0f, right ? y[3] : left ? y[1] : 1f);
    }

    private float px(float x) {
        return mContent.left + (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * mContent.width();
    }

    private float py(float y, YAxis axis) {
        return mContent.bottom - (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * mContent.height();
    }

    private YAxis axisOf(LineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    private static String label(float v) {
        return v == Math.round(v) ? String.valueOf(Math.round(v)) : String.format("%.1f", v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(10 * mDensity);
        if (mData == null || mData.getDataSets().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float off = 15 * mDensity, textH = mPaint.getTextSize() + 4 * mDensity;
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean xTop = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        // The margins are fixed multiples of the text height, not the library's offsets measured
        // from label widths and the legend.
        mContent.set(off + (mAxisLeft.isEnabled() ? 3 * textH : 0), off + (mXAxis.isEnabled() && xTop ? textH : 0),
                getWidth() - off - (mAxisRight.isEnabled() ? 3 * textH : 0),
                getHeight() - off - (mXAxis.isEnabled() && xBottom ? textH : 0));
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawAxes(canvas, textH);
        canvas.save();
        canvas.clipRect(mContent);
        for (ILineDataSet s : mData.getDataSets()) {
            drawDataSet(canvas, (LineDataSet) s);
        }
        canvas.restore();
        if (mData.isDrawValuesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (ILineDataSet s : mData.getDataSets()) {
                LineDataSet set = (LineDataSet) s;
                // Values are always drawn in black with label(), ignoring the per-set value text
                // colour and size that the library uses.
                mPaint.setColor(Color.BLACK);
                for (Entry e : set.getValues()) {
                    canvas.drawText(label(e.getY()), px(e.getX()), py(e.getY(), axisOf(set)) - set.getCircleRadius() * mDensity - 2 * mDensity, mPaint);
                }
            }
        }
        if (mHighlighted != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mDensity);
            mPaint.setColor(mHighlightedSet.getHighLightColor());
            float hx = px(mHighlighted.getX()), hy = py(mHighlighted.getY(), axisOf(mHighlightedSet));
            canvas.drawLine(hx, mContent.top, hx, mContent.bottom, mPaint);
            canvas.drawLine(mContent.left, hy, mContent.right, hy, mPaint);
        }
        if (mDescription.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(8 * mDensity);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - off, getHeight() - off, mPaint);
        }
    }

    private void drawAxes(Canvas canvas, float textH) {
        mPaint.setStrokeWidth(mDensity);
        // The ticks are fixed at six evenly spaced values, for example 0, 2, 4, 6, 8 and 10 for an
        // x range from 0 to 10, with no axis lines drawn. The library picks rounded intervals and
        // draws axis lines by default.
        for (int i = 0; i <= 5; i++) {
            float x = mXAxis.mAxisMinimum + (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * i / 5f;
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(px(x), mContent.top, px(x), mContent.bottom, mPaint);
            }
            if (mXAxis.isEnabled()) {
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == 5 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                XAxis.XAxisPosition pos = mXAxis.getPosition();
                if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
                    float base = pos == XAxis.XAxisPosition.BOTTOM_INSIDE ? mContent.bottom - 4 * mDensity : mContent.bottom + textH;
                    canvas.drawText(label(x), px(x), base, mPaint);
                }
                if (pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    float base = pos == XAxis.XAxisPosition.TOP_INSIDE ? mContent.top + textH : mContent.top - 4 * mDensity;
                    canvas.drawText(label(x), px(x), base, mPaint);
                }
            }
            for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
                if (!axis.isEnabled()) continue;
                float y = axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / 5f;
                if (axis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.GRAY);
                    canvas.drawLine(mContent.left, py(y, axis), mContent.right, py(y, axis), mPaint);
                }
                mPaint.setColor(axis.getTextColor());
                boolean left = axis == mAxisLeft;
                mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label(y), left ? mContent.left - 4 * mDensity : mContent.right + 4 * mDensity,
                        py(y, axis) + mPaint.getTextSize() / 3, mPaint);
            }
        }
    }

    private void linePath(LineDataSet set, List<Entry> v) {
        YAxis axis = axisOf(set);
        mPath.moveTo(px(v.get(0).getX()), py(v.get(0).getY(), axis));
        for (int j = 1; j < v.size(); j++) {
            float x = px(v.get(j).getX()), y = py(v.get(j).getY(), axis);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry pp = v.get(Math.max(j - 2, 0)), p = v.get(j - 1), n = v.get(Math.min(j + 1, v.size() - 1));
                float in = set.getCubicIntensity();
                float pdx = (px(v.get(j).getX()) - px(pp.getX())) * in, pdy = (y - py(pp.getY(), axis)) * in;
                float cdx = (px(n.getX()) - px(p.getX())) * in, cdy = (py(n.getY(), axis) - py(p.getY(), axis)) * in;
                mPath.cubicTo(px(p.getX()) + pdx, py(p.getY(), axis) + pdy, x - cdx, y - cdy, x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> v = set.getValues();
        if (v.isEmpty()) return;
        YAxis axis = axisOf(set);
        if (set.isDrawFilledEnabled() && v.size() > 1) {
            float fillY;
            if (set.getFillFormatter() != null) {
                fillY = set.getFillFormatter().getFillLinePosition(set, this);
            } else {
                float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
                for (Entry e : v) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
                fillY = max > 0 && min < 0 ? 0f : min >= 0 ? axis.mAxisMinimum : axis.mAxisMaximum;
            }
            mPath.reset();
            linePath(set, v);
            mPath.lineTo(px(v.get(v.size() - 1).getX()), py(fillY, axis));
            mPath.lineTo(px(v.get(0).getX()), py(fillY, axis));
            mPath.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(mPath, mPaint);
            mPaint.setAlpha(255);
        }
        mPath.reset();
        linePath(set, v);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            float r = set.getCircleRadius() * mDensity;
            for (Entry e : v) {
                float x = px(e.getX()), y = py(e.getY(), axis);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, r, mPaint);
                if (set.isDrawCircleHoleEnabled() && r > mDensity) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, r / 2, mPaint);
                }
            }
        }
    }

    /** A tap picks the entry drawn nearest to it; a second tap on the same entry clears the pick. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < 10 * mDensity) {
            Entry best = null;
            int bestSet = -1;
            double bestDist = Double.MAX_VALUE;
            List<ILineDataSet> sets = mData.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                LineDataSet set = (LineDataSet) sets.get(i);
                for (Entry e : set.getValues()) {
                    double d = Math.hypot(px(e.getX()) - event.getX(), py(e.getY(), axisOf(set)) - event.getY());
                    if (d < bestDist) {
                        bestDist = d;
                        best = e;
                        bestSet = i;
                    }
                }
            }
            mHighlighted = best == mHighlighted ? null : best;
            mHighlightedSet = best == null ? null : (LineDataSet) sets.get(bestSet);
            if (mSelectionListener != null) {
                if (mHighlighted == null) {
                    mSelectionListener.onNothingSelected();
                } else {
                    mSelectionListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
