/*
 * Copies the views of the feed-milk list screen into the matching fields of the target activity,
 * and clears those fields again on unbind.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilFeedMilkListActivity$$ViewBinder<T extends UtilFeedMilkListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a view by id in source and casts it to the field's type. The quoted text
    // names the field when the lookup or cast fails, so a layout missing any of these ids fails at
    // bind time.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.rv_feed_milk, "field 'rvFeedMilk'");
    target.rvFeedMilk = finder.castView(view, R.id.rv_feed_milk, "field 'rvFeedMilk'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the activity drop its view references once it is unbound.
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.rvFeedMilk = null;
  }
}
