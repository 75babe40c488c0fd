/*
 * Attaches the child-switching screen's views to a SwitchChildActivity by resource id: the header
 * image, toolbar, collapsing toolbar, app bar, text label and children list. unbind sets the same
 * six fields back to null, so the activity must not touch them after unbinding.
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

public class SwitchChildActivity$$ViewBinder<T extends SwitchChildActivity>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * A missing id or a view of another type makes the lookup fail, and the quoted field name
     * identifies which binding broke.
     */
    public void bind(ButterKnife.Finder finder, T target, Object obj)
    {
        target.backdrop = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.img_back, "field 'backdrop'"), R.id.img_back, "field 'backdrop'");
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(obj, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsingToolbar = (CollapsingToolbarLayout)finder.castView((View)finder.findRequiredView(obj, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        target.appbarLayout = (AppBarLayout)finder.castView((View)finder.findRequiredView(obj, R.id.appbar_layout, "field 'appbarLayout'"), R.id.appbar_layout, "field 'appbarLayout'");
        target.tvBlue = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_blue, "field 'tvBlue'"), R.id.tv_blue, "field 'tvBlue'");
        target.rvChildren = (RecyclerView)finder.castView((View)finder.findRequiredView(obj, R.id.rv_children, "field 'rvChildren'"), R.id.rv_children, "field 'rvChildren'");
    }

    /**
     * Drops every reference that bind set, so the activity stops holding its views once unbound.
     */
    public void unbind(T t)
    {
        t.backdrop = null;
        t.toolbar = null;
        t.collapsingToolbar = null;
        t.appbarLayout = null;
        t.tvBlue = null;
        t.rvChildren = null;
    }
}
