/*
 * Builds a dialog in code with three centred text rows, edit, delete and cancel, pinned to the
 * bottom of the screen at full width. Edit and delete only pass the tap to the listener and do not
 * call dismiss, so the listener has to close the dialog itself if it should go away. Cancel only
 * dismisses and tells the listener nothing.
 */
package com.privodex.giraffe_patient.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 说明：底部弹出的 编辑 / 删除 / 取消 选择框
 */
public class NormalEditDeleteDialog extends Dialog {

    public interface OnNormalDialogClickListener {
        void clickEdit();

        void clickDelete();
    }

    public NormalEditDeleteDialog(Context context, final OnNormalDialogClickListener listener) {
        super(context);
        // This has to come before setContentView, because requesting a window feature after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(item(context, "编辑", 0xFF333333, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickEdit();
            }
        }));
        content.addView(item(context, "删除", 0xFFE64340, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickDelete();
            }
        }));
        content.addView(item(context, "取消", 0xFF999999, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(content);
        Window window = getWindow();
        // Gravity and width are set on the window after the content, which puts the dialog on the
        // bottom edge across the whole screen width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView item(Context context, String text, int color, View.OnClickListener click) {
        TextView view = new TextView(context);
        // Converts 16dp to pixels, e.g. 32 px at density 2.0, so rows keep the same physical size
        // on every screen.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        // The plain int overload takes scaled pixels (sp), so the text follows the user's font
        // size setting.
        view.setTextSize(16);
        view.setTextColor(color);
        view.setText(text);
        view.setOnClickListener(click);
        return view;
    }
}
