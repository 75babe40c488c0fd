/*
 * Binds the activity's five view fields from the inflated layout and releases them again. bind
 * looks up each required view in source by its id and casts it to the field's declared type, while
 * unbind sets the same five fields back to null, so bind has to run before the activity uses any
 * of these fields.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilFeedSleepListActivity$$ViewBinder<T extends UtilFeedSleepListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view by id, then casts it. The quoted text names the field in
    // the error ButterKnife raises when the layout has no such view.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.rv_feed_sleep, "field 'rvFeedSleep'");
    target.rvFeedSleep = finder.castView(view, R.id.rv_feed_sleep, "field 'rvFeedSleep'");
  }

  @Override
  public void unbind(T target) {
    // After this the target's view fields are null and must not be touched until bind runs again.
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.rvFeedSleep = null;
  }
}
