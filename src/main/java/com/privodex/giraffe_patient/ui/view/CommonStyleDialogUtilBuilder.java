/*
 * Builds the same two-button QMUI dialog content as CommonStyleDialogExpertBuilder, from
 * common_style_dialog_layout_util. The message and button texts come from the constructor, and
 * each button runs its listener if one was given, then dismisses the dialog. Callers therefore
 * never need to close the dialog from a listener.
 */
package com.privodex.giraffe_patient.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class CommonStyleDialogUtilBuilder extends QMUIDialog.AutoResizeDialogBuilder {

    private String msg;
    private String textLeft;
    private String textRight;

    private View.OnClickListener leftOnclickListener;
    private View.OnClickListener rightOnclickListener;

    public CommonStyleDialogUtilBuilder(Context context, String msg, String textLeft, String textRight, View.OnClickListener leftOnclickListener, View.OnClickListener rightOnclickListener) {
        super(context);
        this.msg = msg;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.leftOnclickListener = leftOnclickListener;
        this.rightOnclickListener = rightOnclickListener;
    }

    @Override
    public View onBuildContent(final QMUIDialog dialog, ScrollView parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.common_style_dialog_layout_util, null, false);

        final TextView tv_msg = (TextView) v.findViewById(R.id.tv_msg);
        final TextView tv_left = (TextView) v.findViewById(R.id.tv_left);
        final TextView tv_right = (TextView) v.findViewById(R.id.tv_right);

        tv_msg.setText(msg);
        tv_left.setText(textLeft);
        tv_right.setText(textRight);

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null listeners are skipped, leaving the button as a plain close action.
                if (leftOnclickListener != null) {
                    leftOnclickListener.onClick(tv_left);
                }
                // Dismissed after the callback so the listener runs while the dialog is still
                // open.
                dialog.dismiss();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightOnclickListener != null) {
                    rightOnclickListener.onClick(tv_right);
                }
                dialog.dismiss();
            }
        });

        return v;
    }

}
