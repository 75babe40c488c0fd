/*
 * Connects the growth activity's annotated fields to views in its layout and later releases them.
 * bind finds each required view by resource id, casts it and assigns it to the matching field.
 * These include the tab strip and view pager that the activity links once its data arrives. unbind
 * nulls all six fields again. The quoted field name goes into the finder's error when a view is
 * missing or cannot be cast.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilGrowActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.UtilGrowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; every find is paired with the cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.tl_grow, "field 'tlGrow'");
    target.tlGrow = finder.castView(view, R.id.tl_grow, "field 'tlGrow'");
    view = finder.findRequiredView(source, R.id.vp_grow, "field 'vpGrow'");
    target.vpGrow = finder.castView(view, R.id.vp_grow, "field 'vpGrow'");
  }

  @Override
  public void unbind(T target) {
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.tlGrow = null;
    target.vpGrow = null;
  }
}
