/*
 * Connects the detail screen's ten view fields to the views in its inflated layout, and releases
 * them again. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on target. unbind sets the same ten fields back to null. The layout
 * must contain every id listed here, because each lookup is a required one.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * T is bounded by the detail activity, so its package-private view fields can be assigned directly
 * from this same package.
 */
public class CallForServiceDetailActivity$$ViewBinder<T extends CallForServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the exception that findRequiredView or castView
    // raises when the id is absent or the view has another type. It plays no part in the lookup
    // itself.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'ctLayout'");
    target.ctLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar, "field 'ctLayout'");
    view = finder.findRequiredView(source, R.id.tv_patient_time, "field 'tvPatientTime'");
    target.tvPatientTime = (TextView) finder.castView(view, R.id.tv_patient_time, "field 'tvPatientTime'");
    view = finder.findRequiredView(source, R.id.tv_patient_question, "field 'tvPatientQuestion'");
    target.tvPatientQuestion = (TextView) finder.castView(view, R.id.tv_patient_question, "field 'tvPatientQuestion'");
    view = finder.findRequiredView(source, R.id.tv_patient_phone, "field 'tvPatientPhone'");
    target.tvPatientPhone = (TextView) finder.castView(view, R.id.tv_patient_phone, "field 'tvPatientPhone'");
    view = finder.findRequiredView(source, R.id.tv_item_answer, "field 'tvItemAnswer'");
    target.tvItemAnswer = (TextView) finder.castView(view, R.id.tv_item_answer, "field 'tvItemAnswer'");
    view = finder.findRequiredView(source, R.id.tv_patient_id, "field 'tvPatientId'");
    target.tvPatientId = (TextView) finder.castView(view, R.id.tv_patient_id, "field 'tvPatientId'");
    view = finder.findRequiredView(source, R.id.tv_answer_name, "field 'tvAnswerName'");
    target.tvAnswerName = (TextView) finder.castView(view, R.id.tv_answer_name, "field 'tvAnswerName'");
    view = finder.findRequiredView(source, R.id.tv_answer_date, "field 'tvAnswerDate'");
    target.tvAnswerDate = (TextView) finder.castView(view, R.id.tv_answer_date, "field 'tvAnswerDate'");
    view = finder.findRequiredView(source, R.id.cv_answer, "field 'cvAnswer'");
    target.cvAnswer = (CardView) finder.castView(view, R.id.cv_answer, "field 'cvAnswer'");
  }

  /**
   * Once this runs, every bound field on target is null, so no view code may use target afterwards
   * without binding again.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ctLayout = null;
    target.tvPatientTime = null;
    target.tvPatientQuestion = null;
    target.tvPatientPhone = null;
    target.tvItemAnswer = null;
    target.tvPatientId = null;
    target.tvAnswerName = null;
    target.tvAnswerDate = null;
    target.cvAnswer = null;
  }
}
