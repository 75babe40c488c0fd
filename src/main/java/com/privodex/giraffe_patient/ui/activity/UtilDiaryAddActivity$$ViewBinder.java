/*
 * Binds the add-diary screen's nine views to the matching fields of its activity, and clears them
 * again. bind looks up each id in the source through the Finder, treating every view as required,
 * then casts it to the field's type. unbind sets the same nine fields back to null. The field
 * description passed with each lookup names the field in any failure message.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilDiaryAddActivity$$ViewBinder<T extends UtilDiaryAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout exists in source. Each lookup is required, so a missing id stops
   * binding and reports the field named in the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
    target.rvImg = finder.castView(view, R.id.rv_img, "field 'rvImg'");
    view = finder.findRequiredView(source, R.id.et_dairy_record, "field 'etDairyRecord'");
    target.etDairyRecord = finder.castView(view, R.id.et_dairy_record, "field 'etDairyRecord'");
    view = finder.findRequiredView(source, R.id.ll_record_date, "field 'llRecordDate'");
    target.llRecordDate = finder.castView(view, R.id.ll_record_date, "field 'llRecordDate'");
    view = finder.findRequiredView(source, R.id.tv_record_date, "field 'tvRecordDate'");
    target.tvRecordDate = finder.castView(view, R.id.tv_record_date, "field 'tvRecordDate'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  /**
   * Clears exactly the fields bind filled, so the activity keeps no view references after
   * unbinding. Any use of a view after this point meets null.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    target.rvImg = null;
    target.etDairyRecord = null;
    target.llRecordDate = null;
    target.tvRecordDate = null;
    target.tvCommit = null;
  }
}
