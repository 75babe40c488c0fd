/*
 * Wires the feed list activity's ten view fields to the views in its layout, and clears them
 * again. bind looks up each id in source through the Finder and casts the view to the field's
 * type. unbind sets the same ten fields to null so the activity stops holding its views. bind must
 * therefore run before the activity touches any of these fields.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilFeedListActivity$$ViewBinder<T extends UtilFeedListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup: each view is found, then cast, before
    // moving to the next id. The quoted string names the field in the error ButterKnife raises
    // when a required id is absent or the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.ll_feed_milk, "field 'llFeedMilk'");
    target.llFeedMilk = finder.castView(view, R.id.ll_feed_milk, "field 'llFeedMilk'");
    view = finder.findRequiredView(source, R.id.ll_stool, "field 'llStool'");
    target.llStool = finder.castView(view, R.id.ll_stool, "field 'llStool'");
    view = finder.findRequiredView(source, R.id.ll_sleep, "field 'llSleep'");
    target.llSleep = finder.castView(view, R.id.ll_sleep, "field 'llSleep'");
    view = finder.findRequiredView(source, R.id.rv_feed_list, "field 'rvFeedList'");
    target.rvFeedList = finder.castView(view, R.id.rv_feed_list, "field 'rvFeedList'");
    view = finder.findRequiredView(source, R.id.iv_baby_sleep, "field 'ivBabySleep'");
    target.ivBabySleep = finder.castView(view, R.id.iv_baby_sleep, "field 'ivBabySleep'");
    view = finder.findRequiredView(source, R.id.tv_baby_sleep, "field 'tvBabySleep'");
    target.tvBabySleep = finder.castView(view, R.id.tv_baby_sleep, "field 'tvBabySleep'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind set, in the same order, so the activity's view fields must not
    // be used again until bind runs.
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.llFeedMilk = null;
    target.llStool = null;
    target.llSleep = null;
    target.rvFeedList = null;
    target.ivBabySleep = null;
    target.tvBabySleep = null;
  }
}
