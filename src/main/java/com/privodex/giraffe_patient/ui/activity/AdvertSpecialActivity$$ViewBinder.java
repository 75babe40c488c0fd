/*
 * Assigns AdvertSpecialActivity's start and close views from the layout with findRequiredView and
 * castView, and unbind clears both fields. The start field is bound to the tv_start_serve id, not
 * to an id named after the field.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AdvertSpecialActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.AdvertSpecialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_serve, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start_serve, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  @Override
  public void unbind(T target) {
    // Both fields are nulled, matching the two assignments in bind.
    target.tvStart = null;
    target.ivClose = null;
  }
}
