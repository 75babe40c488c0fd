/*
 * Copies the four views found by resource id in the source into the activity's bound fields, and
 * on unbind sets those same fields back to null so the activity holds no views afterwards.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class QuestionActivityNew$$ViewBinder<T extends QuestionActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: ButterKnife raises an error quoting the field description when the id is
    // not found, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
    target.fragment = finder.castView(view, R.id.fragment, "field 'fragment'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvRight = null;
    target.toolbar = null;
    target.fragment = null;
  }
}
