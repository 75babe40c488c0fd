/*
 * Binds the pay screen's views into a PayActivityNew. For each view, bind looks it up by resource
 * id in the source, casts it to the field's declared type and stores it in the matching field;
 * unbind clears those same fields.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * T extends PayActivityNew, so the same binder also fills these fields on any subclass. The fields
 * must not be private, because they are assigned directly from this class in the same package.
 */
public class PayActivityNew$$ViewBinder<T extends PayActivityNew> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails if the id is missing from the inflated layout, so each id listed here
   * must exist in the screen's layout. The quoted text only names the field in the error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup because each view is cast and stored before the next
    // lookup.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_wait_time, "field 'tv_wait_time'");
    target.tv_wait_time = finder.castView(view, R.id.tv_wait_time, "field 'tv_wait_time'");
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao'");
    target.llZhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'");
    view = finder.findRequiredView(source, R.id.ll_card, "field 'llCard'");
    target.llCard = finder.castView(view, R.id.ll_card, "field 'llCard'");
    view = finder.findRequiredView(source, R.id.ll_weichat, "field 'llWeichat'");
    target.llWeichat = finder.castView(view, R.id.ll_weichat, "field 'llWeichat'");
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq'");
    target.llQq = finder.castView(view, R.id.ll_qq, "field 'llQq'");
    view = finder.findRequiredView(source, R.id.rb_zhifubao, "field 'rbZhifubao'");
    target.rbZhifubao = finder.castView(view, R.id.rb_zhifubao, "field 'rbZhifubao'");
    view = finder.findRequiredView(source, R.id.rb_card, "field 'rbCard'");
    target.rbCard = finder.castView(view, R.id.rb_card, "field 'rbCard'");
    view = finder.findRequiredView(source, R.id.rb_weichat, "field 'rbWeichat'");
    target.rbWeichat = finder.castView(view, R.id.rb_weichat, "field 'rbWeichat'");
    view = finder.findRequiredView(source, R.id.rb_qq, "field 'rbQq'");
    target.rbQq = finder.castView(view, R.id.rb_qq, "field 'rbQq'");
    // The field backdrop is filled from R.id.img_back; the field name and the id differ, so
    // renaming either one means changing this pair.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // The id refreshLayout resolves to a NestedScrollView, and castView casts it to that type.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same set of sixteen, so the activity
   * no longer holds the destroyed views. A field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.tvTip = null;
    target.tv_wait_time = null;
    target.llZhifubao = null;
    target.llCard = null;
    target.llWeichat = null;
    target.llQq = null;
    target.rbZhifubao = null;
    target.rbCard = null;
    target.rbWeichat = null;
    target.rbQq = null;
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.tvCommit = null;
    target.refreshLayout = null;
  }
}
