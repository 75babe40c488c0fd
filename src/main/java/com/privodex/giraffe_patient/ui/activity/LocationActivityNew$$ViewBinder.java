/*
 * Binds the views of a LocationActivityNew from a layout source onto its package-private fields,
 * and clears them again. bind must complete before the activity uses any of these fields. unbind
 * is the reverse step: it nulls the same nineteen fields.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * Typed on LocationActivityNew or a subclass, so every field assigned below must exist there and
 * be visible from this package.
 */
public class LocationActivityNew$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.LocationActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView looks the id up in source and requires it
   * to be present. castView then converts the found View to the field's declared type. The quoted
   * text names the field for the library's error message. Lookups run in the order written, so a
   * missing id stops binding at that field and leaves the fields after it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_tin_letter, "field 'tvTinLetter'");
    target.tvTinLetter = finder.castView(view, R.id.tv_tin_letter, "field 'tvTinLetter'");
    view = finder.findRequiredView(source, R.id.llyt_tin, "field 'llytTin'");
    target.llytTin = finder.castView(view, R.id.llyt_tin, "field 'llytTin'");
    view = finder.findRequiredView(source, R.id.sb_sidebar, "field 'sbSidebar'");
    target.sbSidebar = finder.castView(view, R.id.sb_sidebar, "field 'sbSidebar'");
    view = finder.findRequiredView(source, R.id.fl_city, "field 'flCity'");
    target.flCity = finder.castView(view, R.id.fl_city, "field 'flCity'");
    view = finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'");
    target.rvHistory = finder.castView(view, R.id.rv_history, "field 'rvHistory'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    target.bottomSheet = finder.castView(view, R.id.bottom_sheet, "field 'bottomSheet'");
    view = finder.findRequiredView(source, R.id.rv_result, "field 'rvResult'");
    target.rvResult = finder.castView(view, R.id.rv_result, "field 'rvResult'");
    view = finder.findRequiredView(source, R.id.tv_cur_address, "field 'tvCurAddress'");
    target.tvCurAddress = finder.castView(view, R.id.tv_cur_address, "field 'tvCurAddress'");
    // The id here is mapview in lower case, while the field and its description string use
    // mapView.
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapview, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ll_clear, "field 'llClear'");
    target.llClear = finder.castView(view, R.id.ll_clear, "field 'llClear'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
  }

  /**
   * Nulls every field that bind assigned, one for one. The views themselves are not touched, so
   * listeners already set on them stay attached.
   */
  @Override public void unbind(T target) {
    target.tvCity = null;
    target.ivArrow = null;
    target.llCity = null;
    target.etSearch = null;
    target.rvList = null;
    target.tvTinLetter = null;
    target.llytTin = null;
    target.sbSidebar = null;
    target.flCity = null;
    target.rvHistory = null;
    target.tvClear = null;
    target.bottomSheet = null;
    target.rvResult = null;
    target.tvCurAddress = null;
    target.mapView = null;
    target.tvSearch = null;
    target.llClear = null;
    target.ivBack = null;
    target.llLocation = null;
  }
}
