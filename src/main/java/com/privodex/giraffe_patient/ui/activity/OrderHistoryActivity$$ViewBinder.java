/*
 * Connects the order history screen's six view fields to their views in the layout, and clears
 * them again later. bind looks up each layout id in the source through the finder. The finder
 * rejects a missing view and uses the quoted field description in its error. The view is then cast
 * to the field's type and stored on the target. unbind sets the same six fields to null, so the
 * target stops referring to those views.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class OrderHistoryActivity$$ViewBinder<T extends OrderHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each view is found and assigned before the next id
        // is looked up.
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
        target.backdrop = (ImageView) finder.castView(view, R.id.img_back, "field 'backdrop'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        target.collapsingToolbar = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
        target.appbarLayout = (AppBarLayout) finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
        view = finder.findRequiredView(source, R.id.tl_order, "field 'tlOrder'");
        target.tlOrder = (TabLayout) finder.castView(view, R.id.tl_order, "field 'tlOrder'");
        view = finder.findRequiredView(source, R.id.vp_order, "field 'vpOrder'");
        target.vpOrder = (ViewPager) finder.castView(view, R.id.vp_order, "field 'vpOrder'");
    }

    @Override
    public void unbind(T target) {
        // This must clear exactly the fields that bind sets, so a field added to bind needs a
        // matching line here.
        target.backdrop = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appbarLayout = null;
        target.tlOrder = null;
        target.vpOrder = null;
    }
}
