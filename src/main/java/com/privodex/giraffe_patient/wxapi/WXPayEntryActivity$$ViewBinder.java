/*
 * Binds the ten annotated view fields of WXPayEntryActivity to views in its layout, and clears
 * them again. bind looks up each view by id through the ButterKnife Finder, casts it to the
 * field's type and assigns it. unbind sets the same fields back to null, so the activity no longer
 * holds its views.
 */
package com.privodex.giraffe_patient.wxapi;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails on a missing id instead of returning null, and the quoted field
        // name goes into that error message; castView likewise names the field if the view has the
        // wrong type.
        target.tvPayResult = finder.castView(finder.findRequiredView(source, R.id.tv_pay_result, "field 'tvPayResult'"), R.id.tv_pay_result, "field 'tvPayResult'");
        target.ivPayStatus = finder.castView(finder.findRequiredView(source, R.id.iv_pay_status, "field 'ivPayStatus'"), R.id.iv_pay_status, "field 'ivPayStatus'");
        target.backdrop = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'backdrop'"), R.id.img_back, "field 'backdrop'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsingToolbar = finder.castView(finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        target.appbar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.tvOrderDetail = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail, "field 'tvOrderDetail'"), R.id.tv_order_detail, "field 'tvOrderDetail'");
        target.tvList = finder.castView(finder.findRequiredView(source, R.id.tv_list, "field 'tvList'"), R.id.tv_list, "field 'tvList'");
        target.tvBack = finder.castView(finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here must match the ones assigned in bind, or a view reference would
        // stay behind.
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
