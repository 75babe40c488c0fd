/*
 * A dialog with a check button and a cancel button. The check button hands the dialog to the
 * listener, which decides whether to close it, and any other click dismisses it. ButterKnife.bind
 * must follow setContentView, since the bound views are looked up in that content. The click
 * listeners are set after binding, because the fields are null until then.
 */
package com.privodex.giraffe_patient.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ControlTestQuestionnaireDialog extends Dialog implements View.OnClickListener{

    @Bind(R.id.tv_check)
    TextView tvCheck;

    @Bind(R.id.tv_cancel)
    TextView tvCancel;

    private OnControlTestQuestionnaireClickListener listener;

    public ControlTestQuestionnaireDialog(Context context,
                                          OnControlTestQuestionnaireClickListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.view_dialog_control_test_questionnaire);
        ButterKnife.bind(this);
        tvCancel.setOnClickListener(this);
        tvCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                // Does not dismiss; the listener gets this dialog and closes it itself if it wants
                // to. listener must be non-null here.
                listener.clickCheck(this);
                break;
            // Reached from tv_cancel, the only other view wired to this listener.
            default:
                this.dismiss();
                break;
        }
    }

    public interface  OnControlTestQuestionnaireClickListener {
        void clickCheck(Dialog dialog);
    }

}
