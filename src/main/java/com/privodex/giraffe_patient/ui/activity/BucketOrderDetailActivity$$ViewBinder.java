/*
 * Wires each view field of the bucket order detail screen to its view in the inflated layout, and
 * releases them again. bind looks up every id in the source, casts the view to the field's
 * declared type and stores it on the target activity. unbind clears the same fields. The two
 * methods must cover the same set of fields, so adding a field means editing both.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * T is bounded by the activity so this binder can assign its package-private fields directly,
 * since both classes share a package.
 */
public class BucketOrderDetailActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.BucketOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with the quoted field description when the
   * id is missing from the source, and castView converts the view to the field's type. Fields are
   * set one after another, so a failure partway leaves the earlier fields already assigned. The
   * single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_call_for_help, "field 'tvCallForHelp'");
    target.tvCallForHelp = finder.castView(view, R.id.tv_call_for_help, "field 'tvCallForHelp'");
    // The id collapsing_toolbar feeds a field named ctLayout, so the id and the field name do not
    // match here; the quoted description uses the field name.
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'ctLayout'");
    target.ctLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'ctLayout'");
    view = finder.findRequiredView(source, R.id.tv_doctor_post, "field 'tvDoctorPost'");
    target.tvDoctorPost = finder.castView(view, R.id.tv_doctor_post, "field 'tvDoctorPost'");
    view = finder.findRequiredView(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    target.tvDoctorHospital = finder.castView(view, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.iv_doctor, "field 'ivDoctor'");
    target.ivDoctor = finder.castView(view, R.id.iv_doctor, "field 'ivDoctor'");
    view = finder.findRequiredView(source, R.id.ll_doctor, "field 'llDoctor'");
    target.llDoctor = finder.castView(view, R.id.ll_doctor, "field 'llDoctor'");
    view = finder.findRequiredView(source, R.id.tv_patient_age, "field 'tvPatientAge'");
    target.tvPatientAge = finder.castView(view, R.id.tv_patient_age, "field 'tvPatientAge'");
    view = finder.findRequiredView(source, R.id.tv_patient_sex, "field 'tvPatientSex'");
    target.tvPatientSex = finder.castView(view, R.id.tv_patient_sex, "field 'tvPatientSex'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
    target.tvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
    view = finder.findRequiredView(source, R.id.iv_patient, "field 'ivPatient'");
    target.ivPatient = finder.castView(view, R.id.iv_patient, "field 'ivPatient'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode'");
    target.tvOrderCode = finder.castView(view, R.id.tv_order_code, "field 'tvOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_bucket_total_price, "field 'tvBucketTotalPrice'");
    target.tvBucketTotalPrice = finder.castView(view, R.id.tv_bucket_total_price, "field 'tvBucketTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_bucket_name, "field 'tvBucketName'");
    target.tvBucketName = finder.castView(view, R.id.tv_bucket_name, "field 'tvBucketName'");
    view = finder.findRequiredView(source, R.id.tv_bucket_value, "field 'tvBucketValue'");
    target.tvBucketValue = finder.castView(view, R.id.tv_bucket_value, "field 'tvBucketValue'");
    // This RecyclerView must be bound before initView gives it a layout manager and adapter, or
    // those calls would run on a null field.
    view = finder.findRequiredView(source, R.id.rv_bucket_detail, "field 'rvBucketDetail'");
    target.rvBucketDetail = finder.castView(view, R.id.rv_bucket_detail, "field 'rvBucketDetail'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    // llPay is bound alongside tvPay because setOrderDetail always shows or hides the two
    // together.
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds references to views from
   * its layout after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvCallForHelp = null;
    target.ctLayout = null;
    target.tvDoctorPost = null;
    target.tvDoctorHospital = null;
    target.tvDoctorName = null;
    target.ivDoctor = null;
    target.llDoctor = null;
    target.tvPatientAge = null;
    target.tvPatientSex = null;
    target.tvPatientName = null;
    target.ivPatient = null;
    target.tvPayPrice = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.tvBucketTotalPrice = null;
    target.tvBucketName = null;
    target.tvBucketValue = null;
    target.rvBucketDetail = null;
    target.tvPay = null;
    target.llPay = null;
  }
}
