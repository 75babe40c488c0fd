/*
 * Connects the back button, next button, page counter and option list of questionnaire page 11 to
 * the activity's fields by id lookup and cast. unbind sets all four back to null.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity11$$ViewBinder<T extends AsthmaTestActivity11> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvNext = finder.castView((View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
    target.tvPage = finder.castView((View) finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'"), R.id.tv_page, "field 'tvPage'");
    // rvList is cast to the field's RecyclerView type, which the activity then fills with an
    // adapter.
    target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.rvList = null;
  }
}
