/*
 * Binds the order detail screen's view fields and later releases them, in the ButterKnife style.
 * bind looks up each layout id in the source through the finder and casts the found view into the
 * target field of the same name. unbind sets those same fields back to null. The target may only
 * use these views after bind and must not dereference them after unbind.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * T is bounded to the activity so the binder can assign its fields directly. Those fields have no
 * access modifier, so this binder must stay in the same package.
 */
public class FvisitOrderDetailActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.FvisitOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from findRequiredView
    // to castView.
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field in the error message. Because lookups run in this order, the first missing view stops
    // binding and every later field stays unassigned.
    view = finder.findRequiredView(source, R.id.tv_call_for_help, "field 'tvCallForHelp'");
    // castView converts to the type of the field being assigned, so changing a field's declared
    // type in the activity changes the cast here. A view of the wrong type is reported with this
    // id and description.
    target.tvCallForHelp = finder.castView(view, R.id.tv_call_for_help, "field 'tvCallForHelp'");
    // The field name differs from the id here: backdrop is bound to img_back. The description text
    // follows the field, not the id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_wait_time, "field 'tvWaitTime'");
    target.tvWaitTime = finder.castView(view, R.id.tv_wait_time, "field 'tvWaitTime'");
    view = finder.findRequiredView(source, R.id.tv_parent_name, "field 'tvParentName'");
    target.tvParentName = finder.castView(view, R.id.tv_parent_name, "field 'tvParentName'");
    view = finder.findRequiredView(source, R.id.tv_parent_phone, "field 'tvParentPhone'");
    target.tvParentPhone = finder.castView(view, R.id.tv_parent_phone, "field 'tvParentPhone'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_order_cost, "field 'tvOrderCost'");
    target.tvOrderCost = finder.castView(view, R.id.tv_order_cost, "field 'tvOrderCost'");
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
    // The activity later gives this view and rv_prescription a horizontal layout manager and an
    // adapter, so both must be bound before that setup runs.
    view = finder.findRequiredView(source, R.id.rv_medicine, "field 'rvMedicine'");
    target.rvMedicine = finder.castView(view, R.id.rv_medicine, "field 'rvMedicine'");
    view = finder.findRequiredView(source, R.id.tv_history_hospital, "field 'tvHistoryHospital'");
    target.tvHistoryHospital = finder.castView(view, R.id.tv_history_hospital, "field 'tvHistoryHospital'");
    // The id keeps its mixed-case spelling, tv_allergicHistory, and must match the layout exactly.
    view = finder.findRequiredView(source, R.id.tv_allergicHistory, "field 'tvAllergicHistory'");
    target.tvAllergicHistory = finder.castView(view, R.id.tv_allergicHistory, "field 'tvAllergicHistory'");
    view = finder.findRequiredView(source, R.id.tv_history_disease, "field 'tvHistoryDisease'");
    target.tvHistoryDisease = finder.castView(view, R.id.tv_history_disease, "field 'tvHistoryDisease'");
    view = finder.findRequiredView(source, R.id.tv_prescription, "field 'tvPrescription'");
    target.tvPrescription = finder.castView(view, R.id.tv_prescription, "field 'tvPrescription'");
    view = finder.findRequiredView(source, R.id.rv_prescription, "field 'rvPrescription'");
    target.rvPrescription = finder.castView(view, R.id.rv_prescription, "field 'rvPrescription'");
    view = finder.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel'");
    target.tvOrderCancel = finder.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'");
    view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'");
    target.tvGoPay = finder.castView(view, R.id.tv_go_pay, "field 'tvGoPay'");
    // llPay is the container the activity shows or hides according to order status. It is bound
    // last, so a missing view earlier in the list leaves it null.
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
  }

  /**
   * Clears exactly the fields that bind assigns. A field added to bind but not here keeps its view
   * reference after unbinding.
   */
  @Override
  public void unbind(T target) {
    // The order matches bind, which makes it easy to check that no field was missed.
    target.tvCallForHelp = null;
    target.backdrop = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.tvOrderStatus = null;
    target.tvWaitTime = null;
    target.tvParentName = null;
    target.tvParentPhone = null;
    target.tvOrderNum = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvDoctorName = null;
    target.tvOrderCost = null;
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
    target.tvOrderCancel = null;
    target.tvGoPay = null;
    // After this line every bound field of the target is null.
    target.llPay = null;
  }
}
