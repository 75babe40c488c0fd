/*
 * Generated Butter Knife binder for the about screen. bind looks up the toolbar and the version
 * label by id in the source and assigns them to the activity's fields, and unbind clears those
 * fields again.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AboutGiraffeActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.AboutGiraffeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names the
    // field; castView checks that the view has the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released once the activity is done with them.
    target.toolbar = null;
    target.tvVersion = null;
  }
}
