/*
 * Binds the contact form's toolbar, collapsing toolbar, question and phone inputs, and commit
 * button to the activity's fields, and nulls them on unbind. findRequiredView fails with the
 * quoted field name if an id is absent, and castView converts each view to its field's type.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class CallForServiceActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.CallForServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are assigned in order, so a missing id leaves the earlier fields set and the later
   * ones unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'ctLayout'");
    target.ctLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'ctLayout'");
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  /**
   * Clears exactly the five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ctLayout = null;
    target.etQuestion = null;
    target.etPhone = null;
    target.tvCommit = null;
  }
}
