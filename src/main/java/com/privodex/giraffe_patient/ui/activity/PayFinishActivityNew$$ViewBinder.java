/*
 * Binds the payment-result screen's views. bind looks up each of the ten views by id in source,
 * casts it to the type of its field and stores it on the target activity. unbind sets the same ten
 * fields back to null, so the activity no longer holds references to the views.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class PayFinishActivityNew$$ViewBinder<T extends PayFinishActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from the layout, so the bound layout must contain
   * all ten ids. The quoted text names the field in that error. castView converts to the field's
   * declared type, so a layout element of another type fails at this point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_result, "field 'tvPayResult'");
    target.tvPayResult = finder.castView(view, R.id.tv_pay_result, "field 'tvPayResult'");
    view = finder.findRequiredView(source, R.id.iv_pay_status, "field 'ivPayStatus'");
    target.ivPayStatus = finder.castView(view, R.id.iv_pay_status, "field 'ivPayStatus'");
    // The field backdrop is paired with the id img_back rather than a matching name, so renaming
    // either one must keep this pairing in step.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_order_detail, "field 'tvOrderDetail'");
    target.tvOrderDetail = finder.castView(view, R.id.tv_order_detail, "field 'tvOrderDetail'");
    view = finder.findRequiredView(source, R.id.tv_list, "field 'tvList'");
    target.tvList = finder.castView(view, R.id.tv_list, "field 'tvList'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
  }

  /**
   * Clears exactly the fields that bind set, so any field added to bind needs a matching null
   * here.
   */
  @Override public void unbind(T target) {
    target.tvPayResult = null;
    target.ivPayStatus = null;
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.refreshLayout = null;
    target.tvOrderDetail = null;
    target.tvList = null;
    target.tvBack = null;
  }
}
