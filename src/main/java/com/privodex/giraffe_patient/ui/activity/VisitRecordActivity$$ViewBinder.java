/*
 * Fills every view field that VisitRecordActivity declares by looking each one up by id in the
 * given source and casting it to the field's type, and clears the same fields again in unbind.
 * bind has to run before the activity touches any of these fields. After unbind, every one of them
 * is null.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * The bound on T lets bind write straight into the activity's package-private fields. That works
 * only because this class lives in the same package as the activity.
 */
public class VisitRecordActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.VisitRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for each lookup. Each lookup result is consumed by the next castView
    // call, so the assignments do not depend on each other.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the source. The
    // quoted description only shows up in that error message, so it should keep naming the field
    // it fills.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    // castView converts the found view to the declared type of the receiving field, here an
    // ImageView. If the layout holds a different widget type under this id, it fails instead of
    // assigning.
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
    view = finder.findRequiredView(source, R.id.tv_child_name, "field 'tvChildName'");
    target.tvChildName = finder.castView(view, R.id.tv_child_name, "field 'tvChildName'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_blue, "field 'tvBlue'");
    target.tvBlue = finder.castView(view, R.id.tv_blue, "field 'tvBlue'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    target.tvDoctorTitle = finder.castView(view, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.cv_msg, "field 'cvMsg'");
    target.cvMsg = finder.castView(view, R.id.cv_msg, "field 'cvMsg'");
    view = finder.findRequiredView(source, R.id.ci_doctor_head, "field 'ciDoctorHead'");
    target.ciDoctorHead = finder.castView(view, R.id.ci_doctor_head, "field 'ciDoctorHead'");
    // rvVisit is bound last. VisitRecordActivity.initView reads it right away to attach its layout
    // manager and adapter.
    view = finder.findRequiredView(source, R.id.rv_visit, "field 'rvVisit'");
    target.rvVisit = finder.castView(view, R.id.rv_visit, "field 'rvVisit'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvChildName = null;
    target.tvDay = null;
    target.tvBlue = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.tvHospitalName = null;
    target.cvMsg = null;
    target.ciDoctorHead = null;
    target.rvVisit = null;
  }
}
