// Stand-in for FancyShowCaseView (not served by any registry): a dark overlay with a round hole around one view and a title; a tap closes it, and with showOnce(id) it appears only once per id (kept in SharedPreferences).
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The overlay is added and removed at once, while the library's FancyShowCaseView animates it in
 * on show and out on hide.
 */
public class FancyShowCaseView extends FrameLayout {

    private static final String PREF_NAME = "PrefShowCaseView";

    private final Activity mActivity;
    private final View mFocusView;
    private final String mTitle;
    private final int mTitleStyle;
    private final int mTitleGravity;
    private final String mId;
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCx, mCy, mRadius;

    private FancyShowCaseView(Builder b) {
        super(b.activity);
        mActivity = b.activity;
        mFocusView = b.focusView;
        mTitle = b.title;
        mTitleStyle = b.titleStyle;
        mTitleGravity = b.titleGravity;
        mId = b.id;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void show() {
        if (mId != null && mActivity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(mId, false)) {
            return;
        }
        final ViewGroup root = (ViewGroup) mActivity.getWindow().getDecorView();
        // Waits for layout so the focused view has its place on screen.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (mFocusView != null) {
                    int[] at = new int[2];
                    mFocusView.getLocationInWindow(at);
                    mCx = at[0] + mFocusView.getWidth() / 2f;
                    mCy = at[1] + mFocusView.getHeight() / 2f;
                    mRadius = (float) Math.hypot(mFocusView.getWidth(), mFocusView.getHeight()) / 2f;
                }
                TextView title = new TextView(mActivity);
                if (mTitleStyle != 0) {
                    title.setTextAppearance(mActivity, mTitleStyle);
                } else {
                    title.setTextColor(Color.WHITE);
                    title.setTextSize(20);
                }
                title.setText(mTitle);
                title.setGravity(Gravity.CENTER);
                int pad = (int) (24 * getResources().getDisplayMetrics().density);
                title.setPadding(pad, pad, pad, pad * 2);
                addView(title, new LayoutParams(-2, -2, mTitleGravity == 0 ? Gravity.CENTER : mTitleGravity));
                root.addView(FancyShowCaseView.this, new ViewGroup.LayoutParams(-1, -1));
                if (mId != null) {
                    mActivity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(mId, true).apply();
                }
            }
        });
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xCC000000);
        if (mRadius > 0) {
            int[] at = new int[2];
            getLocationInWindow(at);
            canvas.drawCircle(mCx - at[0], mCy - at[1], mRadius, mClearPaint);
        }
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private String title;
        private int titleStyle;
        private int titleGravity;
        private String id;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleStyle(int style, int titleGravity) {
            titleStyle = style;
            this.titleGravity = titleGravity;
            return this;
        }

        public Builder showOnce(String id) {
            this.id = id;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
