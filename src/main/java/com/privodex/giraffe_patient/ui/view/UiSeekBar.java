package com.privodex.giraffe_patient.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 说明：0-10 打分条，当前分数显示在滑块上方
 */
public class UiSeekBar extends SeekBar {

    private static final int MAX = 10;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UiSeekBar(Context context) {
        this(context, null);
    }

    public UiSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MAX);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFFF9800);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        // Room above the bar for the number.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (textPaint.getTextSize() * 1.5f),
                getPaddingRight(), getPaddingBottom());
    }

    /**
     * Moves the thumb to the number in text; text that isn't a whole number leaves it where it is.
     */
    public void setNumText(String text) {
        try {
            setProgress(Integer.parseInt(text.trim()));
        } catch (RuntimeException ignored) {
        }
    }

    public String getNumText() {
        return String.valueOf(getProgress());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + available * getProgress() / (float) getMax();
        canvas.drawText(getNumText(), x, textPaint.getTextSize(), textPaint);
    }
}
