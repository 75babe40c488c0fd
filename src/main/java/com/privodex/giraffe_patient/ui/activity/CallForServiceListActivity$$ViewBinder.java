/*
 * Fills the list screen's four view fields from its layout and clears them again. bind finds each
 * id in source as a required view, casts it to the field's type and stores it on target, so a
 * missing id or a wrong view type fails at binding time. unbind nulls the same four fields.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class CallForServiceListActivity$$ViewBinder<T extends CallForServiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'ctLayout'");
    target.ctLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar, "field 'ctLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The layout id rv_main_data is stored in the field rvMainQuestion. The label string only
    // names that field in error messages.
    view = finder.findRequiredView(source, R.id.rv_main_data, "field 'rvMainQuestion'");
    target.rvMainQuestion = (RecyclerView) finder.castView(view, R.id.rv_main_data, "field 'rvMainQuestion'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = (TextView) finder.castView(view, R.id.tv_add, "field 'tvAdd'");
  }

  @Override public void unbind(T target) {
    target.ctLayout = null;
    target.toolbar = null;
    target.rvMainQuestion = null;
    target.tvAdd = null;
  }
}
