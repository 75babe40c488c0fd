/*
 * Binds the doctor profile screen's views to the activity's fields by resource id, and later
 * clears those fields. bind runs through twenty-one id/field pairs. For each pair it finds the
 * view in source with findRequiredView, then converts it to the field's declared type with
 * castView. Each call passes a "field 'name'" label, which the finder puts into its error when an
 * id is missing or the view has the wrong type. unbind sets the same fields back to null. bind
 * must run before any code reads these fields. The pairs here must match the @Bind annotations in
 * the activity.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

/**
 * The bound on T lets this binder assign the activity's package-private fields directly, which
 * works because both classes share a package.
 */
public class DoctorProfileActivityNew$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.DoctorProfileActivityNew> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. If an id is absent, findRequiredView stops at that
   * view, and fields earlier in the list are already assigned.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, com.privodex.giraffe_patient.R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, com.privodex.giraffe_patient.R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.privodex.giraffe_patient.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, com.privodex.giraffe_patient.R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, com.privodex.giraffe_patient.R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, com.privodex.giraffe_patient.R.id.toolbar, "field 'toolbar'");
    // castView infers the target type from the field, so this lookup yields a CircleImageView. A
    // view of another class under this id fails here rather than later in the activity.
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.ci_doctor_head, "field 'ciDoctorHead'");
    target.ciDoctorHead = finder.castView(view, com.privodex.giraffe_patient.R.id.ci_doctor_head, "field 'ciDoctorHead'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, com.privodex.giraffe_patient.R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    target.tvDoctorTitle = finder.castView(view, com.privodex.giraffe_patient.R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    target.tvDoctorHospital = finder.castView(view, com.privodex.giraffe_patient.R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.tv_cv, "field 'tvCv'");
    target.tvCv = finder.castView(view, com.privodex.giraffe_patient.R.id.tv_cv, "field 'tvCv'");
    // The llCv, llChat, llVideo and llBucket containers bound here are the click targets and the
    // ones restyled when a service is on or off. The tv_ and iv_ views inside them carry the price
    // text and icons.
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.ll_cv, "field 'llCv'");
    target.llCv = finder.castView(view, com.privodex.giraffe_patient.R.id.ll_cv, "field 'llCv'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.tv_price_chat, "field 'tvPriceChat'");
    target.tvPriceChat = finder.castView(view, com.privodex.giraffe_patient.R.id.tv_price_chat, "field 'tvPriceChat'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.ll_chat, "field 'llChat'");
    target.llChat = finder.castView(view, com.privodex.giraffe_patient.R.id.ll_chat, "field 'llChat'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.tv_price_video, "field 'tvPriceVideo'");
    target.tvPriceVideo = finder.castView(view, com.privodex.giraffe_patient.R.id.tv_price_video, "field 'tvPriceVideo'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.ll_video, "field 'llVideo'");
    target.llVideo = finder.castView(view, com.privodex.giraffe_patient.R.id.ll_video, "field 'llVideo'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.tv_bucket, "field 'tvBucket'");
    target.tvBucket = finder.castView(view, com.privodex.giraffe_patient.R.id.tv_bucket, "field 'tvBucket'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.ll_bucket, "field 'llBucket'");
    target.llBucket = finder.castView(view, com.privodex.giraffe_patient.R.id.ll_bucket, "field 'llBucket'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.iv_chat, "field 'ivChat'");
    target.ivChat = finder.castView(view, com.privodex.giraffe_patient.R.id.iv_chat, "field 'ivChat'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.iv_video, "field 'ivVideo'");
    target.ivVideo = finder.castView(view, com.privodex.giraffe_patient.R.id.iv_video, "field 'ivVideo'");
    view = finder.findRequiredView(source, com.privodex.giraffe_patient.R.id.iv_heart, "field 'ivHeart'");
    target.ivHeart = finder.castView(view, com.privodex.giraffe_patient.R.id.iv_heart, "field 'ivHeart'");
  }

  /**
   * Only the field references are cleared. Click listeners set on these views in setListener
   * remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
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
    target.tvCv = null;
    target.llCv = null;
    target.tvPriceChat = null;
    target.llChat = null;
    target.tvPriceVideo = null;
    target.llVideo = null;
    target.tvBucket = null;
    target.llBucket = null;
    target.ivChat = null;
    target.ivVideo = null;
    target.ivHeart = null;
  }
}
