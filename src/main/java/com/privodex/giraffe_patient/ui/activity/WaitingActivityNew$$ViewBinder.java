/*
 * Fills and clears the view fields of a WaitingActivityNew instance. bind looks up each view by
 * resource id in the given source and casts it to the field's declared type. unbind sets the same
 * sixteen fields back to null. The two methods mirror each other, so a field added to or removed
 * from one needs the matching line in the other.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class WaitingActivityNew$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.WaitingActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. It holds the raw view only until castView
    // assigns it to the target's field.
    View view;
    // findRequiredView is ButterKnife's required lookup, so a layout missing any of these ids
    // makes binding throw, naming the field from the description string. Every layout bound with
    // this class must therefore contain all sixteen ids.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    // castView casts the found view to the field's type. A view of another type fails here, and
    // the error reports the same field description.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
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
    view = finder.findRequiredView(source, R.id.ci_doctor_head, "field 'ciDoctorHead'");
    target.ciDoctorHead = finder.castView(view, R.id.ci_doctor_head, "field 'ciDoctorHead'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    target.tvDoctorTitle = finder.castView(view, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    view = finder.findRequiredView(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    target.tvDoctorHospital = finder.castView(view, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.tv_has_doctor, "field 'tvHasDoctor'");
    target.tvHasDoctor = finder.castView(view, R.id.tv_has_doctor, "field 'tvHasDoctor'");
    view = finder.findRequiredView(source, R.id.circleView, "field 'circleView'");
    target.circleView = finder.castView(view, R.id.circleView, "field 'circleView'");
    view = finder.findRequiredView(source, R.id.chronometer, "field 'chronometer'");
    target.chronometer = finder.castView(view, R.id.chronometer, "field 'chronometer'");
    view = finder.findRequiredView(source, R.id.tv_out_wait, "field 'tvOutWait'");
    target.tvOutWait = finder.castView(view, R.id.tv_out_wait, "field 'tvOutWait'");
  }

  /**
   * Called when the target releases its views. After this any access to these fields in the
   * activity yields null.
   */
  @Override
  public void unbind(T target) {
    // Each field is cleared so the activity no longer holds references to the views of its
    // inflated layout.
    target.imgBack = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.ciDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.tvDoctorHospital = null;
    target.collapsingToolbar = null;
    target.tvHasDoctor = null;
    target.circleView = null;
    target.chronometer = null;
    target.tvOutWait = null;
  }
}
