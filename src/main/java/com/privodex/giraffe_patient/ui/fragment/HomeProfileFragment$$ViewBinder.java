/*
 * Looks up each view the profile fragment needs in its layout, casts it to the field's declared
 * type and stores it on the fragment, then clears the same eighteen fields in unbind. bind and
 * unbind mirror each other field for field, so the two lists must stay in step or a field is left
 * holding an old view.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * The bound T lets one binder serve HomeProfileFragment or a subclass, and because fields are
 * assigned directly through target, the fragment's bound fields cannot be private.
 */
public class HomeProfileFragment$$ViewBinder<T extends HomeProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root searched for ids; each field is filled by a find-then-cast pair of calls,
   * in the same order as the clearing in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error instead of returning null when the id is absent, and the
    // quoted description names the field in that error, so a layout that drops an id fails at bind
    // time rather than with a later NullPointerException.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    // castView takes its result type from the target field, so the view found under img_back must
    // be an ImageView or the cast fails here.
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.tv_parent_name, "field 'tvParentName'");
    target.tvParentName = finder.castView(view, R.id.tv_parent_name, "field 'tvParentName'");
    view = finder.findRequiredView(source, R.id.tv_parent_id, "field 'tvParentId'");
    target.tvParentId = finder.castView(view, R.id.tv_parent_id, "field 'tvParentId'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.tv_blue, "field 'tvBlue'");
    target.tvBlue = finder.castView(view, R.id.tv_blue, "field 'tvBlue'");
    view = finder.findRequiredView(source, R.id.ll_vip, "field 'llVip'");
    target.llVip = finder.castView(view, R.id.ll_vip, "field 'llVip'");
    view = finder.findRequiredView(source, R.id.ll_children_add, "field 'llChildrenAdd'");
    target.llChildrenAdd = finder.castView(view, R.id.ll_children_add, "field 'llChildrenAdd'");
    view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
    target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
    view = finder.findRequiredView(source, R.id.ll_video_record, "field 'llVideoRecord'");
    target.llVideoRecord = finder.castView(view, R.id.ll_video_record, "field 'llVideoRecord'");
    view = finder.findRequiredView(source, R.id.ll_chat_record, "field 'llChatRecord'");
    target.llChatRecord = finder.castView(view, R.id.ll_chat_record, "field 'llChatRecord'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_notice_count, "field 'tvNoticeCount'");
    target.tvNoticeCount = finder.castView(view, R.id.tv_notice_count, "field 'tvNoticeCount'");
    view = finder.findRequiredView(source, R.id.ll_parent_name, "field 'llParentName'");
    target.llParentName = finder.castView(view, R.id.ll_parent_name, "field 'llParentName'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
  }

  /**
   * Setting every bound field back to null drops the fragment's references to the old view tree
   * while the fragment object itself lives on; any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.backdrop = null;
    target.tvParentName = null;
    target.tvParentId = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.tvBlue = null;
    target.llVip = null;
    target.llChildrenAdd = null;
    target.llRecord = null;
    target.llOrder = null;
    target.llVideoRecord = null;
    target.llChatRecord = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvNoticeCount = null;
    target.llParentName = null;
    target.ivEdit = null;
  }
}
