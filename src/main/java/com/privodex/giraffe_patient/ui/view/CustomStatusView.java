/*
 * Draws a green stroked icon in one of two states. Loading is a 100-degree arc that moves 8
 * degrees each frame; success is a full circle with a check mark. loadLoading and loadSuccess
 * switch the state and invalidate. onSizeChanged lays out the circle and the check path for the
 * current size.
 */
package com.privodex.giraffe_patient.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 说明：支付状态图标。加载中是一段转动的圆弧，成功是一个整圆加对勾。
 */
public class CustomStatusView extends View {

    private static final int STATE_LOADING = 0;
    private static final int STATE_SUCCESS = 1;
    private static final int COLOR = 0xFF4CAF50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private final Path check = new Path();
    private int state = STATE_LOADING;
    /**
     * Start angle of the loading arc. It stays within 0 to under 360 and changes only in onDraw.
     */
    private float rotation;

    public CustomStatusView(Context context) {
        this(context, null);
    }

    public CustomStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(COLOR);
    }

    public void loadLoading() {
        state = STATE_LOADING;
        invalidate();
    }

    public void loadSuccess() {
        state = STATE_SUCCESS;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float inset = paint.getStrokeWidth();
        float size = Math.min(w, h) - 2 * inset;
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        circle.set(left, top, left + size, top + size);
        check.reset();
        // The check points are fractions of the circle's side. Measured from the top left of a
        // 100px square, the mark starts at (27, 52), dips to (45, 68) and rises to (74, 36).
        check.moveTo(left + size * 0.27f, top + size * 0.52f);
        check.lineTo(left + size * 0.45f, top + size * 0.68f);
        check.lineTo(left + size * 0.74f, top + size * 0.36f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_SUCCESS) {
            canvas.drawArc(circle, 0, 360, false, paint);
            canvas.drawPath(check, paint);
        } else {
            canvas.drawArc(circle, rotation, 100, false, paint);
            // Keeps turning while the view is shown in the loading state.
            rotation = (rotation + 8) % 360;
            // Asking for the next frame from inside onDraw keeps the arc spinning without an
            // animator. The spin stops once the state becomes success, because that branch
            // requests no further frame.
            postInvalidateOnAnimation();
        }
    }
}
