/*
 * Binds each view field of ChatDetailActivity to the view with the matching id from R.id, and
 * clears those fields again on unbind. bind runs one find-and-cast pair per field, all in a single
 * straight pass. unbind nulls the same fields. Binding has to happen before the activity touches
 * any of these fields. For example, setListener attaches listeners to ivLeft and tvCommit, which
 * would fail on null fields.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * The type bound lets the same binder serve ChatDetailActivity and any subclass of it. It assigns
 * the activity's package-private fields directly, which works because both classes sit in the same
 * package.
 */
public class ChatDetailActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.ChatDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup. It only ever holds the view found most recently.
    View view;
    // If any lookup throws, binding stops there. Fields assigned earlier stay set and every later
    // one stays null.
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
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_patient_date, "field 'tvPatientDate'");
    target.tvPatientDate = finder.castView(view, R.id.tv_patient_date, "field 'tvPatientDate'");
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
    // The RecyclerView fields (rvMedicine, rvPrescription, rvChatMsg) are bound like the others.
    // Their adapters and layout managers are attached later by the activity, not here.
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
    view = finder.findRequiredView(source, R.id.rv_chat_msg, "field 'rvChatMsg'");
    target.rvChatMsg = finder.castView(view, R.id.rv_chat_msg, "field 'rvChatMsg'");
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.ns_chat, "field 'nsChat'");
    target.nsChat = finder.castView(view, R.id.ns_chat, "field 'nsChat'");
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'llChat'");
    target.llChat = finder.castView(view, R.id.ll_chat, "field 'llChat'");
    view = finder.findRequiredView(source, R.id.cv_question, "field 'cvQuestion'");
    target.cvQuestion = finder.castView(view, R.id.cv_question, "field 'cvQuestion'");
    // The consultation views are declared near the end of the activity, yet they are bound before
    // the title-bar views. Each lookup is independent of the others, so this order has no effect
    // on the result.
    view = finder.findRequiredView(source, R.id.tv_consultation_date, "field 'tvConsultationDate'");
    target.tvConsultationDate = finder.castView(view, R.id.tv_consultation_date, "field 'tvConsultationDate'");
    view = finder.findRequiredView(source, R.id.tv_consultation_start, "field 'tvConsultationStart'");
    target.tvConsultationStart = finder.castView(view, R.id.tv_consultation_start, "field 'tvConsultationStart'");
    view = finder.findRequiredView(source, R.id.ll_consultation, "field 'llConsultation'");
    target.llConsultation = finder.castView(view, R.id.ll_consultation, "field 'llConsultation'");
    // ivLeft receives the back-button click listener in the activity's setListener. It must
    // therefore be bound before that method runs.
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
  }

  /**
   * Sets to null all 32 fields that bind assigned, so the activity no longer keeps references to
   * the inflated views. Any activity code that reads these fields after this point sees null.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.ciDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.tvDoctorHospital = null;
    target.tvStatus = null;
    target.tvPatientDate = null;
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
    target.rvChatMsg = null;
    target.etQuestion = null;
    target.tvCommit = null;
    target.nsChat = null;
    target.llChat = null;
    target.cvQuestion = null;
    target.tvConsultationDate = null;
    target.tvConsultationStart = null;
    target.llConsultation = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
  }
}
