/*
 * Connects the five views of the first asthma questionnaire page to the activity's fields. bind
 * looks each view up by id in the given source and casts it to the field's type. unbind sets every
 * one of those fields back to null, so the activity keeps no view references.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity1$$ViewBinder<T extends AsthmaTestActivity1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvNext = finder.castView((View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
    target.tvPage = finder.castView((View) finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'"), R.id.tv_page, "field 'tvPage'");
    target.etAge = finder.castView((View) finder.findRequiredView(source, R.id.et_age, "field 'etAge'"), R.id.et_age, "field 'etAge'");
    target.etMonth = finder.castView((View) finder.findRequiredView(source, R.id.et_month, "field 'etMonth'"), R.id.et_month, "field 'etMonth'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.etAge = null;
    target.etMonth = null;
  }
}
