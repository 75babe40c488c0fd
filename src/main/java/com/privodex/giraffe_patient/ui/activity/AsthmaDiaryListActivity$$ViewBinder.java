/*
 * Wires AsthmaDiaryListActivity's four view fields to views inside a layout and later releases
 * them. bind looks each id up through the finder, which requires the view to be present, and then
 * casts it to the field's type. unbind nulls the same four fields so the activity stops
 * referencing those views.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaDiaryListActivity$$ViewBinder<T extends AsthmaDiaryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'ctLayout'");
    target.ctLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'ctLayout'");
    view = finder.findRequiredView(source, R.id.rv_main_data, "field 'rvMainData'");
    target.rvMainData = finder.castView(view, R.id.rv_main_data, "field 'rvMainData'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order bind filled them, and the activity must not touch these
    // views afterwards.
    target.toolbar = null;
    target.ctLayout = null;
    target.rvMainData = null;
    target.tvAdd = null;
  }
}
