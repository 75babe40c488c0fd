// Stand-in for QMUI Android 1.x (not served by any registry): common part of the dialog builders (title, content, actions).
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {

    protected Context mContext;
    protected QMUIDialog mDialog;
    protected String mTitle;
    protected List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    public T addAction(CharSequence str, QMUIDialogAction.ActionListener listener) {
        return addAction(0, str, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
    }

    @SuppressWarnings("unchecked")
    public T addAction(int iconResId, CharSequence str, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(mContext, iconResId, str, prop, listener));
        return (T) this;
    }

    protected int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Title, then the builder's content, then the actions in a right-aligned row. */
    public QMUIDialog create() {
        // This layout is built in code with fixed paddings, colours, corner radius and an 85%
        // screen width, where QMUI takes these from its dialog theme and layouts.
        mDialog = new QMUIDialog(mContext);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        root.setBackgroundDrawable(bg);
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(0xFF000000);
            title.setPadding(dp(24), dp(24), dp(24), 0);
            root.addView(title);
        }
        onCreateContent(mDialog, root);
        if (!mActions.isEmpty()) {
            LinearLayout actions = new LinearLayout(mContext);
            actions.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            actions.setPadding(dp(12), dp(4), dp(12), dp(4));
            for (int i = 0; i < mActions.size(); i++) {
                actions.addView(mActions.get(i).buildActionView(mDialog, i));
            }
            root.addView(actions, new LinearLayout.LayoutParams(-1, -2));
        }
        mDialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f), -2));
        return mDialog;
    }

    public QMUIDialog show() {
        QMUIDialog dialog = create();
        dialog.show();
        return dialog;
    }

    protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent);
}
