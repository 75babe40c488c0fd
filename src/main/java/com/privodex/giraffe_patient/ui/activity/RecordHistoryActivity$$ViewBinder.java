/*
 * Resolves by id the ten views the visit-history screen uses and casts each into the matching
 * field, failing with the quoted field description if any is missing or of another type. The ten
 * are the toolbar with its left and right icon and text slots, the title, a blue text view, the
 * refresh header, the record list and the refresh container. unbind sets all ten fields back to
 * null so the activity no longer holds those views.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class RecordHistoryActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.RecordHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_blue, "field 'tvBlue'");
    target.tvBlue = finder.castView(view, R.id.tv_blue, "field 'tvBlue'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.rv_record, "field 'rvRecord'");
    target.rvRecord = finder.castView(view, R.id.rv_record, "field 'rvRecord'");
    // The refresh container must be bound, because the activity attaches its pull-to-refresh
    // listener to it and calls finishRefresh on it whenever results arrive.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvBlue = null;
    target.header = null;
    target.rvRecord = null;
    target.refreshLayout = null;
  }
}
