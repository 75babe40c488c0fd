/*
 * Connects the seven views of questionnaire page 10 to the activity's fields by looking each one
 * up by id in the source and casting it. unbind clears all seven back to null.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity10$$ViewBinder<T extends AsthmaTestActivity10> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvNext = finder.castView((View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
    target.tvPage = finder.castView((View) finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'"), R.id.tv_page, "field 'tvPage'");
    // cvTrue and cvFalse receive the option clicks, while the activity recolors tvTrue and tvFalse
    // along with them.
    target.cvTrue = finder.castView((View) finder.findRequiredView(source, R.id.cv_true, "field 'cvTrue'"), R.id.cv_true, "field 'cvTrue'");
    target.cvFalse = finder.castView((View) finder.findRequiredView(source, R.id.cv_false, "field 'cvFalse'"), R.id.cv_false, "field 'cvFalse'");
    target.tvTrue = finder.castView((View) finder.findRequiredView(source, R.id.tv_true, "field 'tvTrue'"), R.id.tv_true, "field 'tvTrue'");
    target.tvFalse = finder.castView((View) finder.findRequiredView(source, R.id.tv_false, "field 'tvFalse'"), R.id.tv_false, "field 'tvFalse'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, every field set in bind is null again, so the activity holds no view from the
    // old layout.
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.cvTrue = null;
    target.cvFalse = null;
    target.tvTrue = null;
    target.tvFalse = null;
  }
}
