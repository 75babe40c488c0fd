/*
 * Binds the views of an inflated source to the matching fields of a UtilGrowEditActivity through
 * ButterKnife's Finder, and clears them again. bind looks up each required id, casts the view to
 * the field's declared type and assigns it. unbind sets the same seventeen fields back to null, so
 * the two methods must stay in step with the fields and ids declared on the activity.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * The type parameter lets this binder serve UtilGrowEditActivity or any subclass, because it
 * writes only the package-visible fields declared on that class.
 */
public class UtilGrowEditActivity$$ViewBinder<T extends UtilGrowEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    // The img_back id is bound to the field named backdrop; the quoted name in the message follows
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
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
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.et_grow_edit_height, "field 'etGrowEditHeight'");
    target.etGrowEditHeight = finder.castView(view, R.id.et_grow_edit_height, "field 'etGrowEditHeight'");
    view = finder.findRequiredView(source, R.id.et_grow_edit_weight, "field 'etGrowEditWeight'");
    target.etGrowEditWeight = finder.castView(view, R.id.et_grow_edit_weight, "field 'etGrowEditWeight'");
    view = finder.findRequiredView(source, R.id.et_grow_edit_headsize, "field 'etGrowEditHeadsize'");
    target.etGrowEditHeadsize = finder.castView(view, R.id.et_grow_edit_headsize, "field 'etGrowEditHeadsize'");
    view = finder.findRequiredView(source, R.id.tv_grow_add_date, "field 'tvGrowAddDate'");
    target.tvGrowAddDate = finder.castView(view, R.id.tv_grow_add_date, "field 'tvGrowAddDate'");
    view = finder.findRequiredView(source, R.id.ll_grow_add_date, "field 'llGrowAddDate'");
    target.llGrowAddDate = finder.castView(view, R.id.ll_grow_add_date, "field 'llGrowAddDate'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views; code that reads
    // these fields after unbinding sees null.
    target.backdrop = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.etGrowEditHeight = null;
    target.etGrowEditWeight = null;
    target.etGrowEditHeadsize = null;
    target.tvGrowAddDate = null;
    target.llGrowAddDate = null;
    target.tvDel = null;
    target.refreshLayout = null;
    target.tvSave = null;
  }
}
