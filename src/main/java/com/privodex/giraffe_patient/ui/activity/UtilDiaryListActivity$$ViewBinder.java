/*
 * Fills the six view fields of a UtilDiaryListActivity from its inflated views, and clears them
 * again, through ButterKnife's Finder. bind looks up each id on the source and casts it to the
 * field's type, and unbind nulls the same six fields.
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

public class UtilDiaryListActivity$$ViewBinder<T extends UtilDiaryListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing one of these ids makes findRequiredView fail
   * with the quoted field name rather than leave the field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.tv_blue, "field 'tvBlue'");
    target.tvBlue = finder.castView(view, R.id.tv_blue, "field 'tvBlue'");
    view = finder.findRequiredView(source, R.id.rv_diary, "field 'rvDiary'");
    target.rvDiary = finder.castView(view, R.id.rv_diary, "field 'rvDiary'");
  }

  /**
   * Resets exactly the fields bind assigned, so the target keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.tvBlue = null;
    target.rvDiary = null;
  }
}
