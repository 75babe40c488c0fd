/*
 * Looks up each of the four views by id in the given source and casts it into the matching field
 * of the questionnaire list activity, failing with the quoted field description if a view is
 * absent or of another type; unbind clears the same four fields so the activity holds no view
 * references afterwards.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class QuestionnaireListActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.QuestionnaireListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rv_main_data, "field 'rvMain'");
    target.rvMain = finder.castView(view, R.id.rv_main_data, "field 'rvMain'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rvMain = null;
    target.tvAdd = null;
    target.tvTitle = null;
  }
}
