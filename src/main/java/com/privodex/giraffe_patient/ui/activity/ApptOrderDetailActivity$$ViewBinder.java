/*
 * Connects the activity's view fields to the views in its layout, and later releases them. bind
 * looks up each resource id in source through the ButterKnife finder, casts the view it finds to
 * the field's declared type and stores it on target. unbind sets the same fields back to null. The
 * two methods cover the same fields, so a field added to one must be added to the other. Every
 * lookup is a required one, so a layout missing any of these ids makes bind fail, and the quoted
 * field text is what the failure names.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ApptOrderDetailActivity$$ViewBinder<T extends ApptOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The help view bound first is one of the views the activity later registers itself on as
        // click listener.
        view = finder.findRequiredView(source, R.id.tv_call_for_help, "field 'tvCallForHelp'");
        target.tvCallForHelp = finder.castView(view, R.id.tv_call_for_help, "field 'tvCallForHelp'");
        // The field name differs from the id here (backdrop for img_back). Each description string
        // names the field, not the id.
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
        // solidProgress is declared as a CircleProgressBar, so castView yields that type here
        // rather than a TextView like most of the other fields.
        view = finder.findRequiredView(source, R.id.solid_progress, "field 'solidProgress'");
        target.solidProgress = finder.castView(view, R.id.solid_progress, "field 'solidProgress'");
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
        view = finder.findRequiredView(source, R.id.tv_appt_time, "field 'tvApptTime'");
        target.tvApptTime = finder.castView(view, R.id.tv_appt_time, "field 'tvApptTime'");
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
        view = finder.findRequiredView(source, R.id.rv_medicine, "field 'rvMedicine'");
        target.rvMedicine = finder.castView(view, R.id.rv_medicine, "field 'rvMedicine'");
        view = finder.findRequiredView(source, R.id.tv_history_hospital, "field 'tvHistoryHospital'");
        target.tvHistoryHospital = finder.castView(view, R.id.tv_history_hospital, "field 'tvHistoryHospital'");
        // This id mixes underscore and camel case; it must match the R.id constant exactly or the
        // reference does not compile.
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
        // llPay, llWaitReferral and llProgress are LinearLayout groups whose visibility the
        // activity switches by order state.
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
        target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
        view = finder.findRequiredView(source, R.id.tv_order_change, "field 'tvOrderChange'");
        target.tvOrderChange = finder.castView(view, R.id.tv_order_change, "field 'tvOrderChange'");
        view = finder.findRequiredView(source, R.id.tv_order_refund, "field 'tvOrderRefund'");
        target.tvOrderRefund = finder.castView(view, R.id.tv_order_refund, "field 'tvOrderRefund'");
        view = finder.findRequiredView(source, R.id.ll_wait_referral, "field 'llWaitReferral'");
        target.llWaitReferral = finder.castView(view, R.id.ll_wait_referral, "field 'llWaitReferral'");
        view = finder.findRequiredView(source, R.id.tv_referral_detail, "field 'tvReferralDetail'");
        target.tvReferralDetail = finder.castView(view, R.id.tv_referral_detail, "field 'tvReferralDetail'");
        view = finder.findRequiredView(source, R.id.tv_wait_time, "field 'tvWaitTime'");
        target.tvWaitTime = finder.castView(view, R.id.tv_wait_time, "field 'tvWaitTime'");
        view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
        target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
        // The last two bindings hold the notifier's name and phone, which the activity fills from
        // the appointment content.
        view = finder.findRequiredView(source, R.id.tv_parent_name, "field 'tvParentName'");
        target.tvParentName = finder.castView(view, R.id.tv_parent_name, "field 'tvParentName'");
        view = finder.findRequiredView(source, R.id.tv_parent_phone, "field 'tvParentPhone'");
        target.tvParentPhone = finder.castView(view, R.id.tv_parent_phone, "field 'tvParentPhone'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity keeps no view
     * references after unbinding. Any later use of these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.tvCallForHelp = null;
        target.backdrop = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appbarLayout = null;
        target.tvOrderStatus = null;
        target.solidProgress = null;
        target.tvOrderNum = null;
        target.tvCreateTime = null;
        target.tvPayTime = null;
        target.tvDoctorName = null;
        target.tvOrderCost = null;
        target.tvApptTime = null;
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
        target.llPay = null;
        target.tvOrderChange = null;
        target.tvOrderRefund = null;
        target.llWaitReferral = null;
        target.tvReferralDetail = null;
        target.tvWaitTime = null;
        target.llProgress = null;
        target.tvParentName = null;
        target.tvParentPhone = null;
    }
}
