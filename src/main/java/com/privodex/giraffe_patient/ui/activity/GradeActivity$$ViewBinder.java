/*
 * Binds the rating screen's toolbar, doctor avatar, name, title and three rating images into
 * GradeActivity's fields, and nulls them again in unbind. Each lookup is required, so a layout
 * lacking any of these ids fails at bind time with the quoted field name. The cast for
 * ciDoctorHead needs that id to be a CircleImageView.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class GradeActivity$$ViewBinder<T extends GradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ci_doctor_head, "field 'ciDoctorHead'");
    target.ciDoctorHead = finder.castView(view, R.id.ci_doctor_head, "field 'ciDoctorHead'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    target.tvDoctorTitle = finder.castView(view, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    view = finder.findRequiredView(source, R.id.img_g1, "field 'imgG1'");
    target.imgG1 = finder.castView(view, R.id.img_g1, "field 'imgG1'");
    view = finder.findRequiredView(source, R.id.img_g2, "field 'imgG2'");
    target.imgG2 = finder.castView(view, R.id.img_g2, "field 'imgG2'");
    view = finder.findRequiredView(source, R.id.img_g3, "field 'imgG3'");
    target.imgG3 = finder.castView(view, R.id.img_g3, "field 'imgG3'");
  }

  /**
   * unbind clears exactly the seven fields that bind set, leaving the activity without view
   * references.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ciDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.imgG1 = null;
    target.imgG2 = null;
    target.imgG3 = null;
  }
}
