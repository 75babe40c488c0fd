/*
 * Binds six view fields of a SelectChildLoginActivity (header image, toolbar, collapsing toolbar,
 * app bar, header text and the children list) to views in its layout. bind finds each id as a
 * required view and casts it to the field's declared type. unbind sets the same six fields back to
 * null so the target stops holding them.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class SelectChildLoginActivity$$ViewBinder<T extends SelectChildLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named backdrop is bound to the img_back id. The description string names the field
    // for the Finder's error message if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.tv_blue, "field 'tvBlue'");
    target.tvBlue = finder.castView(view, R.id.tv_blue, "field 'tvBlue'");
    view = finder.findRequiredView(source, R.id.rv_children, "field 'rvChildren'");
    target.rvChildren = finder.castView(view, R.id.rv_children, "field 'rvChildren'");
  }

  /**
   * Clears every field that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.tvBlue = null;
    target.rvChildren = null;
  }
}
