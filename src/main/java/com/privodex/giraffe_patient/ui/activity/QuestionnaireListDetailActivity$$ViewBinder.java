/*
 * Binds the total-score text and the finish button of the questionnaire detail screen by id into
 * the activity's fields, failing with the quoted description when either view is missing; unbind
 * sets both fields back to null.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class QuestionnaireListDetailActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.QuestionnaireListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tvTotalScore'");
    target.tvTotalScore = finder.castView(view, R.id.tv_total_score, "field 'tvTotalScore'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
  }

  @Override
  public void unbind(T target) {
    target.tvTotalScore = null;
    target.tvFinish = null;
  }
}
