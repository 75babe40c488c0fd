/*
 * Connects the ten view fields of AddPicActivity to their views in the layout, and clears them
 * again. bind looks up each id in the source with findRequiredView, which fails when the view is
 * missing. castView then assigns the view to the target field, and the quoted field name is used
 * in the error message. unbind sets the same fields back to null, so the activity holds no view
 * references after teardown.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AddPicActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.AddPicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is a look-up followed by a cast of the same id. Adding a field to the activity
    // needs a matching pair here and a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'");
    target.llTip = finder.castView(view, R.id.ll_tip, "field 'llTip'");
    view = finder.findRequiredView(source, R.id.iv_choose_img, "field 'ivChooseImg'");
    target.ivChooseImg = finder.castView(view, R.id.iv_choose_img, "field 'ivChooseImg'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.sl_tv, "field 'slTv'");
    target.slTv = finder.castView(view, R.id.sl_tv, "field 'slTv'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled in the same order that bind assigned them. Any field added to bind
    // must also be cleared here, or its view stays referenced.
    target.llTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llTip = null;
    target.ivChooseImg = null;
    target.etDescription = null;
    target.tvConfirm = null;
    target.tvDescription = null;
    target.slTv = null;
  }
}
