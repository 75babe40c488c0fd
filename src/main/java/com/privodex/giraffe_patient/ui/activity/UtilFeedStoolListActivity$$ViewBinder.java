/*
 * Connects the stool-list activity's annotated fields to views in its inflated layout and later
 * releases them. bind looks up each required view by resource id through the finder, casts it to
 * the field's type and assigns it to the target. unbind nulls the same five fields so the activity
 * no longer holds its views. The quoted field name passed with each lookup identifies the field in
 * the error the finder raises when a view is missing or has the wrong type.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilFeedStoolListActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.UtilFeedStoolListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each find is followed at once by the cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.rv_feed_stool, "field 'rvFeedStool'");
    target.rvFeedStool = finder.castView(view, R.id.rv_feed_stool, "field 'rvFeedStool'");
  }

  @Override
  public void unbind(T target) {
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.rvFeedStool = null;
  }
}
