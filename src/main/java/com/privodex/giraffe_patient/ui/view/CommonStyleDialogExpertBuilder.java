/*
 * Builds QMUI dialog content from a layout with a message and two buttons, taking their text from
 * the constructor arguments. Each button runs its listener if one was given, passing the button
 * view, and then dismisses the dialog, so listeners need not close it. Text and listeners are
 * fixed at construction, and onBuildContent reads them each time it builds the content.
 */
package com.privodex.giraffe_patient.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class CommonStyleDialogExpertBuilder extends QMUIDialog.AutoResizeDialogBuilder {

    private String msg;
    private String textLeft;
    private String textRight;

    private View.OnClickListener leftOnclickListener;
    private View.OnClickListener rightOnclickListener;

    public CommonStyleDialogExpertBuilder(Context context, String msg, String textLeft, String textRight, View.OnClickListener leftOnclickListener, View.OnClickListener rightOnclickListener) {
        super(context);
        this.msg = msg;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.leftOnclickListener = leftOnclickListener;
        this.rightOnclickListener = rightOnclickListener;
    }

    @Override
    public View onBuildContent(final QMUIDialog dialog, ScrollView parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.common_style_dialog_layout_expert, null, false);

        final TextView tv_msg = (TextView) v.findViewById(R.id.tv_msg);
        final TextView tv_left = (TextView) v.findViewById(R.id.tv_left);
        final TextView tv_right = (TextView) v.findViewById(R.id.tv_right);

        tv_msg.setText(msg);
        tv_left.setText(textLeft);
        tv_right.setText(textRight);

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; the button then only closes the dialog.
                if (leftOnclickListener != null) {
                    leftOnclickListener.onClick(tv_left);
                }
                // The dismiss comes after the callback, so the listener still sees an open dialog.
                dialog.dismiss();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same contract as the left button: the listener is optional and is handed the
                // button view.
                if (rightOnclickListener != null) {
                    rightOnclickListener.onClick(tv_right);
                }
                dialog.dismiss();
            }
        });

        return v;
    }
}
