/*
 * Draws a 270-degree arc gauge: a grey track, then a coloured arc whose length is currentValue out
 * of 27, and the value as centred text. setCurrentValues clamps the value and invalidates.
 * onSizeChanged builds the arc bounds and the gradient once per size, so onDraw only draws.
 */
package com.privodex.giraffe_patient.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 说明：哮喘控制评分的弧形进度表。底弧灰色，进度弧由红到绿渐变，中间显示分数。
 */
public class ArcColorProgressBar extends View {

    /**
     * Highest score of the childhood asthma control test.
     */
    private static final int MAX_VALUE = 27;
    /**
     * Android measures angles clockwise from 3 o'clock, so 135 is lower left. The 270-degree sweep
     * then ends at lower right (405 = 45) and leaves a gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;
    private int currentValue;

    public ArcColorProgressBar(Context context) {
        this(context, null);
    }

    public ArcColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(10 * density);
        trackPaint.setColor(0xFFE6E6E6);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(32 * density);
    }

    /**
     * Shows value, kept within 0..27.
     */
    public void setCurrentValues(int value) {
        // For example, 30 becomes 27 and -3 becomes 0.
        currentValue = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Insetting by the stroke width keeps the round-capped stroke inside the view. For
        // example, a 300x200 view at density 2 has a 20px stroke, so size = 200 - 40 = 160, left =
        // 70 and top = 20.
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(w, h) - 2 * inset;
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        arcRect.set(left, top, left + size, top + size);
        // The colours run clockwise, evenly spaced because positions is null: red, orange, green,
        // then red again, so the end of the gradient meets its start.
        SweepGradient gradient = new SweepGradient(w / 2f, h / 2f,
                new int[]{Color.RED, 0xFFFFA500, Color.GREEN, Color.RED}, null);
        android.graphics.Matrix rotate = new android.graphics.Matrix();
        // Rotating the gradient by 130 degrees puts its red start just before the arc's 135-degree
        // start. The arc therefore begins red and shifts toward orange and green as it sweeps.
        rotate.setRotate(START_ANGLE - 5, w / 2f, h / 2f);
        gradient.setLocalMatrix(rotate);
        progressPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // At zero, only the track and the number are drawn.
        if (currentValue > 0) {
            // Float arithmetic: at value 18 the sweep is 270 * 18 / 27 = 180 degrees, half the
            // gauge.
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * currentValue / MAX_VALUE, false, progressPaint);
        }
        // ascent is negative, so subtracting half of ascent plus descent drops the baseline by
        // half the glyph height and centres the digits on the arc's centre.
        float baseline = arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(currentValue), arcRect.centerX(), baseline, textPaint);
    }
}
