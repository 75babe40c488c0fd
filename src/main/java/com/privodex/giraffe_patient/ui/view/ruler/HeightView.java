package com.privodex.giraffe_patient.ui.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 说明：奶量刻度尺（横向拖动）。第 i 条刻度代表 40 + 10 * i 毫升，共 37 条 (40-400 ml)，每 5 条一个长刻度带数字，
 * 中间的竖线指向当前刻度。
 */
public class HeightView extends View {

    static final int MIN_VALUE = 40;
    static final int STEP = 10;
    static final int LINE_COUNT = 37;

    public interface OnItemChangedListener {
        void onItemChanged(int currentLineIndex, int value);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float spacing;
    private OnItemChangedListener listener;
    private int currentLineIndex;
    /**
     * Scroll in pixels: line i sits under the pointer when offset is i * spacing.
     */
    private float offset;
    private float lastX;

    public HeightView(Context context) {
        this(context, null);
    }

    public HeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        spacing = 10 * density;
        linePaint.setColor(0xFF999999);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(0xFF666666);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        pointerPaint.setColor(0xFFFF9800);
        pointerPaint.setStrokeWidth(3 * density);
    }

    public void setCurrentLineIndex(int index) {
        currentLineIndex = clamp(index);
        offset = currentLineIndex * spacing;
        invalidate();
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.listener = listener;
    }

    static int valueAt(int index) {
        return MIN_VALUE + STEP * index;
    }

    private static int clamp(int index) {
        return Math.max(0, Math.min(LINE_COUNT - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves the ruler left, bringing larger values under the pointer.
                offset = Math.max(0, Math.min((LINE_COUNT - 1) * spacing, offset + lastX - event.getX()));
                lastX = event.getX();
                select(Math.round(offset / spacing));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest line.
                offset = currentLineIndex * spacing;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        index = clamp(index);
        if (index != currentLineIndex) {
            currentLineIndex = index;
            if (listener != null) {
                listener.onItemChanged(index, valueAt(index));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float height = getHeight();
        for (int i = 0; i < LINE_COUNT; i++) {
            float x = center + i * spacing - offset;
            if (x < -spacing || x > getWidth() + spacing) {
                continue;
            }
            boolean major = i % 5 == 0;
            canvas.drawLine(x, 0, x, height * (major ? 0.45f : 0.25f), linePaint);
            if (major) {
                canvas.drawText(String.valueOf(valueAt(i)), x, height * 0.45f + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
        canvas.drawLine(center, 0, center, height * 0.55f, pointerPaint);
    }
}
