/*
 * Binds the diary-detail screen's nine views to the matching fields of its activity, and clears
 * them again. bind finds each id in the source as a required view and casts it to the field's
 * type, with the description naming the field in any failure. unbind sets the same nine fields
 * back to null.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilDiaryDetailActivity$$ViewBinder<T extends UtilDiaryDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the layout exists in source. A missing id stops binding, and the failure names the
   * field from the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
    target.rvImg = finder.castView(view, R.id.rv_img, "field 'rvImg'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  /**
   * Clears exactly the fields bind filled, so no view stays referenced by the activity.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.rvImg = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
