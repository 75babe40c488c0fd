/*
 * Binds the back button, next button, page label and list of an AsthmaTestActivity30 from the
 * source by id, casting each to its field type, and nulls all four on unbind.
 */
package com.privodex.giraffe_patient.ui.asthma;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity30$$ViewBinder<T extends com.privodex.giraffe_patient.ui.asthma.AsthmaTestActivity30> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    // A missing id makes findRequiredView throw, with the quoted field name as the description.
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvNext = finder.castView(finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
    target.tvPage = finder.castView(finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'"), R.id.tv_page, "field 'tvPage'");
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.rvList = null;
  }
}
