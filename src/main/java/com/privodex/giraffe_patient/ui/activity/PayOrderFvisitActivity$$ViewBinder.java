/*
 * Copies each required view from the inflated layout into the matching field of
 * PayOrderFvisitActivity, and clears those fields again on unbind. For each id, bind asks the
 * Finder for the view, then casts it to the field's declared type. unbind sets the same fields to
 * null, so the activity holds none of these views after unbinding. The two methods must list the
 * same fields: a field added to bind but not to unbind keeps its view referenced after unbinding.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * The type parameter is bounded by the activity, so the binder also accepts a subclass of it and
 * writes the inherited fields directly.
 */
public class PayOrderFvisitActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.PayOrderFvisitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value is only needed until it has been
    // cast and stored.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout. The
    // quoted field description is used in that error message, so it should name the field that is
    // assigned next.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    // castView converts the found view to the type the target field expects. If the layout
    // declares a different widget type under this id, binding fails and the error names the field.
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.ci_doctor_head, "field 'ciDoctorHead'");
    target.ciDoctorHead = finder.castView(view, R.id.ci_doctor_head, "field 'ciDoctorHead'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    target.tvDoctorTitle = finder.castView(view, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    view = finder.findRequiredView(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    target.tvDoctorHospital = finder.castView(view, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    view = finder.findRequiredView(source, R.id.tv_doctor_cv, "field 'tvDoctorCv'");
    target.tvDoctorCv = finder.castView(view, R.id.tv_doctor_cv, "field 'tvDoctorCv'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tv_child_msg, "field 'tvChildMsg'");
    target.tvChildMsg = finder.castView(view, R.id.tv_child_msg, "field 'tvChildMsg'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_disease, "field 'tvDisease'");
    target.tvDisease = finder.castView(view, R.id.tv_disease, "field 'tvDisease'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_how_long, "field 'tvHowLong'");
    target.tvHowLong = finder.castView(view, R.id.tv_how_long, "field 'tvHowLong'");
    view = finder.findRequiredView(source, R.id.tv_medicine, "field 'tvMedicine'");
    target.tvMedicine = finder.castView(view, R.id.tv_medicine, "field 'tvMedicine'");
    // The two RecyclerViews, for medicine pictures and prescription pictures, are bound here, but
    // they get their adapters and layout managers in the activity's initData.
    view = finder.findRequiredView(source, R.id.rv_medicine, "field 'rvMedicine'");
    target.rvMedicine = finder.castView(view, R.id.rv_medicine, "field 'rvMedicine'");
    view = finder.findRequiredView(source, R.id.tv_history_hospital, "field 'tvHistoryHospital'");
    target.tvHistoryHospital = finder.castView(view, R.id.tv_history_hospital, "field 'tvHistoryHospital'");
    view = finder.findRequiredView(source, R.id.tv_allergicHistory, "field 'tvAllergicHistory'");
    target.tvAllergicHistory = finder.castView(view, R.id.tv_allergicHistory, "field 'tvAllergicHistory'");
    view = finder.findRequiredView(source, R.id.tv_history_disease, "field 'tvHistoryDisease'");
    target.tvHistoryDisease = finder.castView(view, R.id.tv_history_disease, "field 'tvHistoryDisease'");
    view = finder.findRequiredView(source, R.id.tv_prescription, "field 'tvPrescription'");
    target.tvPrescription = finder.castView(view, R.id.tv_prescription, "field 'tvPrescription'");
    view = finder.findRequiredView(source, R.id.rv_prescription, "field 'rvPrescription'");
    target.rvPrescription = finder.castView(view, R.id.rv_prescription, "field 'rvPrescription'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // The id refreshLayout is bound to a NestedScrollView field, so the layout must declare that
    // widget type under this id.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so no view stays reachable through
   * the activity.
   */
  @Override
  public void unbind(T target) {
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.ciDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.tvDoctorHospital = null;
    target.tvDoctorCv = null;
    target.tvCost = null;
    target.tvChildMsg = null;
    target.tvPhone = null;
    target.tvDisease = null;
    target.tvDescription = null;
    target.tvHelp = null;
    target.tvHowLong = null;
    target.tvMedicine = null;
    target.rvMedicine = null;
    target.tvHistoryHospital = null;
    target.tvAllergicHistory = null;
    target.tvHistoryDisease = null;
    target.tvPrescription = null;
    target.rvPrescription = null;
    target.tvCommit = null;
    target.refreshLayout = null;
  }
}
