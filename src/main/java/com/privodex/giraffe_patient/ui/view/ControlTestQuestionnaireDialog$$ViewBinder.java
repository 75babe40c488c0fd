/*
 * Binds the TextViews with ids tv_check and tv_cancel to the tvCheck and tvCancel fields of a
 * ControlTestQuestionnaireDialog, and sets both back to null on unbind. findRequiredView fails
 * when an id is missing from source, and names the field in its message.
 */
package com.privodex.giraffe_patient.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ControlTestQuestionnaireDialog$$ViewBinder<T extends ControlTestQuestionnaireDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references so the target no longer holds the views.
    target.tvCheck = null;
    target.tvCancel = null;
  }
}
