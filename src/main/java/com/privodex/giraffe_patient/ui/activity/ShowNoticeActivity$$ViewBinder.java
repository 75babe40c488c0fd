/*
 * Binds the notice screen's nine views onto ShowNoticeActivity's fields and releases them. bind
 * resolves each id in the given source and casts it to the field type, failing with the quoted
 * field description if a view is missing or of the wrong type. unbind nulls the same nine fields.
 * The entries must match the @Bind fields of ShowNoticeActivity, including the gallery
 * RecyclerView, TabLayout and ViewPager that the activity wires together.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ShowNoticeActivity$$ViewBinder<T extends ShowNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.rv_children, "field 'rvChildren'");
    target.rvChildren = finder.castView(view, R.id.rv_children, "field 'rvChildren'");
    view = finder.findRequiredView(source, R.id.tl_notice, "field 'tlNotice'");
    target.tlNotice = finder.castView(view, R.id.tl_notice, "field 'tlNotice'");
    view = finder.findRequiredView(source, R.id.vp_notice, "field 'vpNotice'");
    target.vpNotice = finder.castView(view, R.id.vp_notice, "field 'vpNotice'");
  }

  /**
   * Nulls every field set by bind so the activity stops referencing views of the torn-down layout.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.rvChildren = null;
    target.tlNotice = null;
    target.vpNotice = null;
  }
}
