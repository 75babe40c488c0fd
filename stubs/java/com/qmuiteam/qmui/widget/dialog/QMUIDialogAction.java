// Stand-in for QMUI Android 1.x (not served by any registry): a dialog button and its listener.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class QMUIDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    private final CharSequence mStr;
    private final int mIconRes;
    private final int mProp;
    private final ActionListener mListener;

    public QMUIDialogAction(Context context, int iconRes, CharSequence str, int prop, ActionListener listener) {
        mIconRes = iconRes;
        mStr = str;
        mProp = prop;
        mListener = listener;
    }

    /** Builds the button; a click hands the dialog and this action's index to the listener. */
    View buildActionView(final QMUIDialog dialog, final int index) {
        Context context = dialog.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        TextView button = new TextView(context);
        button.setText(mStr);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth((int) (64 * density));
        int pad = (int) (14 * density);
        button.setPadding(pad, pad, pad, pad);
        // The text colour is fixed here, red for a negative action and blue for any other, where
        // QMUI takes the action colours from the dialog theme.
        button.setTextColor(mProp == ACTION_PROP_NEGATIVE ? 0xFFFA3A3A : 0xFF3F9AEC);
        if (mIconRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
