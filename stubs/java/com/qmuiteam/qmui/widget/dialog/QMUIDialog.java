// Stand-in for QMUI Android 1.x (not served by any registry): the dialog and its message, checkable, edit-text and custom-content builders.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** A scrolling text message. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent) {
            if (mMessage == null || mMessage.length() == 0) {
                return;
            }
            TextView text = new TextView(mContext);
            text.setText(mMessage);
            text.setTextSize(16);
            text.setTextColor(0xFF666666);
            text.setLineSpacing(dp(4), 1.0f);
            text.setPadding(dp(24), dp(mTitle == null || mTitle.isEmpty() ? 24 : 12), dp(24), dp(12));
            ScrollView scroll = new ScrollView(mContext);
            scroll.addView(text);
            parent.addView(scroll, new LinearLayout.LayoutParams(-1, -2));
        }
    }

    /** A single-choice list; tapping an item calls the listener with the item's index. */
    public static class CheckableDialogBuilder extends QMUIDialogBuilder<CheckableDialogBuilder> {
        private int mCheckedIndex = -1;
        private CharSequence[] mItems = new CharSequence[0];
        private DialogInterface.OnClickListener mListener;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            mCheckedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mListener = listener;
            return this;
        }

        @Override
        protected void onCreateContent(final QMUIDialog dialog, ViewGroup parent) {
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setPadding(0, dp(8), 0, dp(8));
            for (int i = 0; i < mItems.length; i++) {
                final int index = i;
                TextView item = new TextView(mContext);
                item.setText(mItems[i]);
                item.setTextSize(16);
                item.setPadding(dp(24), dp(14), dp(24), dp(14));
                item.setTextColor(i == mCheckedIndex ? 0xFF3F9AEC : 0xFF333333);
                if (i == mCheckedIndex) {
                    item.setText("\u2713  " + mItems[i]);
                }
                // The tick and blue colour are set only when the content is built. A tap records
                // the index and calls the listener but, unlike QMUI, does not redraw the marks.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCheckedIndex = index;
                        if (mListener != null) {
                            mListener.onClick(dialog, index);
                        }
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(-1, -2));
            }
            ScrollView scroll = new ScrollView(mContext);
            scroll.addView(list);
            parent.addView(scroll, new LinearLayout.LayoutParams(-1, -2));
        }
    }

    /** One line of text input. */
    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private String mPlaceholder;
        private int mInputType = android.text.InputType.TYPE_CLASS_TEXT;
        private EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            mPlaceholder = placeholder;
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mInputType = inputType;
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent) {
            mEditText = new EditText(mContext);
            mEditText.setHint(mPlaceholder);
            mEditText.setInputType(mInputType);
            mEditText.setSingleLine(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.setMargins(dp(24), dp(16), dp(24), dp(8));
            parent.addView(mEditText, lp);
        }
    }

    /** Content supplied by a subclass, placed in a ScrollView no taller than most of the screen. */
    public static abstract class AutoResizeDialogBuilder extends QMUIDialogBuilder<AutoResizeDialogBuilder> {

        public AutoResizeDialogBuilder(Context context) {
            super(context);
        }

        public abstract View onBuildContent(QMUIDialog dialog, ScrollView parent);

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent) {
            // QMUI's AutoResizeDialogBuilder also resizes when the soft keyboard opens. This stub
            // only caps the scroll area at 70% of the screen height.
            final int maxHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.7f);
            ScrollView scroll = new ScrollView(mContext) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
                }
            };
            View content = onBuildContent(dialog, scroll);
            if (content != null) {
                scroll.addView(content);
            }
            parent.addView(scroll, new LinearLayout.LayoutParams(-1, -2));
        }
    }
}
