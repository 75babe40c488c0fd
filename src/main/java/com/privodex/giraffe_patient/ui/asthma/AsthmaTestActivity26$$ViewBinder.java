/*
 * Fills page 26's back button, next button, page label and seek bar fields from required views
 * found by id, each cast to its field's type; unbind sets all four fields to null.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity26$$ViewBinder<T extends AsthmaTestActivity26> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'");
    target.tvPage = finder.castView(view, R.id.tv_page, "field 'tvPage'");
    view = finder.findRequiredView(source, R.id.ui_sb, "field 'uiSBar'");
    target.uiSBar = finder.castView(view, R.id.ui_sb, "field 'uiSBar'");
  }

  /**
   * Releases exactly the views that bind stored.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.uiSBar = null;
  }
}
