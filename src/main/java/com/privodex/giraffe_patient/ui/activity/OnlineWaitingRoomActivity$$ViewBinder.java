/*
 * Binds the twelve view fields of the waiting room activity to views looked up by resource id in
 * the given source, and clears those fields again on unbind. Each view is found and then cast to
 * its field's type. bind must run before the activity reads any of these fields, and after unbind
 * every one of them is null.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class OnlineWaitingRoomActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui
        .activity.OnlineWaitingRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view by id and then casts
    // it into its field.
    View view;
    // findRequiredView fails with an exception if the id is absent from the layout, and the quoted
    // field description is the text that names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_building, "field 'ivBuilding'");
    target.ivBuilding = finder.castView(view, R.id.iv_building, "field 'ivBuilding'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_server_time, "field 'tvServerTime'");
    target.tvServerTime = finder.castView(view, R.id.tv_server_time, "field 'tvServerTime'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.chronometer, "field 'chronometer'");
    target.chronometer = finder.castView(view, R.id.chronometer, "field 'chronometer'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    // The field name waitGrid does not follow the id ped_wait_grid, so a rename on either side
    // must keep this pair and the activity's @Bind in step.
    view = finder.findRequiredView(source, R.id.ped_wait_grid, "field 'waitGrid'");
    target.waitGrid = finder.castView(view, R.id.ped_wait_grid, "field 'waitGrid'");
    view = finder.findRequiredView(source, R.id.ll_grid, "field 'llGrid'");
    target.llGrid = finder.castView(view, R.id.ll_grid, "field 'llGrid'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is reset here, so a new binding needs a matching reset line.
    target.ivBuilding = null;
    target.ivBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvServerTime = null;
    target.tvTip = null;
    target.chronometer = null;
    target.tvExit = null;
    target.refreshLayout = null;
    target.llTime = null;
    target.waitGrid = null;
    target.llGrid = null;
  }
}
