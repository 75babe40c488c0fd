// Stand-in for QMUI Android 1.x (not served by any registry): a small dark tip box with a loading, success, fail or info icon and a word.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            dialog.setCancelable(false);
            final float d = mContext.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            box.setMinimumWidth((int) (120 * d));
            box.setPadding((int) (20 * d), (int) (20 * d), (int) (20 * d), (int) (16 * d));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE6000000);
            bg.setCornerRadius(12 * d);
            box.setBackgroundDrawable(bg);
            int size = (int) (32 * d);
            if (mIconType == ICON_TYPE_LOADING) {
                // The spinner is a plain platform ProgressBar here, where QMUI shows its own
                // loading view.
                box.addView(new ProgressBar(mContext), new LinearLayout.LayoutParams(size, size));
            } else if (mIconType != ICON_TYPE_NOTHING) {
                // The success, fail and info marks are drawn by IconView in code rather than taken
                // from QMUI's icon images, and any other non-zero type also gets the info mark
                // here, where QMUI shows no icon for it.
                box.addView(new IconView(mContext, mIconType), new LinearLayout.LayoutParams(size, size));
            }
            if (mTipWord != null && mTipWord.length() > 0) {
                TextView word = new TextView(mContext);
                word.setText(mTipWord);
                word.setTextColor(Color.WHITE);
                word.setTextSize(14);
                word.setGravity(Gravity.CENTER);
                word.setPadding(0, mIconType == ICON_TYPE_NOTHING ? 0 : (int) (12 * d), 0, 0);
                box.addView(word);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }

    /** A plainly drawn white tick, cross or "i" inside a circle. */
    private static class IconView extends View {
        private final int mType;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IconView(Context context, int type) {
            super(context);
            mType = type;
            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            mPaint.setStrokeWidth(w / 14f);
            canvas.drawCircle(w / 2, h / 2, w / 2 - mPaint.getStrokeWidth(), mPaint);
            if (mType == Builder.ICON_TYPE_SUCCESS) {
                canvas.drawLine(w * 0.28f, h * 0.52f, w * 0.44f, h * 0.68f, mPaint);
                canvas.drawLine(w * 0.44f, h * 0.68f, w * 0.72f, h * 0.36f, mPaint);
            } else if (mType == Builder.ICON_TYPE_FAIL) {
                canvas.drawLine(w * 0.34f, h * 0.34f, w * 0.66f, h * 0.66f, mPaint);
                canvas.drawLine(w * 0.66f, h * 0.34f, w * 0.34f, h * 0.66f, mPaint);
            } else {
                canvas.drawLine(w / 2, h * 0.45f, w / 2, h * 0.72f, mPaint);
                canvas.drawPoint(w / 2, h * 0.3f, mPaint);
            }
        }
    }
}
