/*
 * Copies the views of ChangeChildProfileActivity's inflated layout into its fields and clears them
 * again. bind must run once the layout exists and before any field is read. unbind sets the same
 * twelve fields back to null so the activity no longer holds its views.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * T is bounded by the activity class so the binder can write its package-private view fields
 * directly.
 */
public class ChangeChildProfileActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.ChangeChildProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One temporary is reused for every lookup; each id is found first and then cast to the
    // field's declared type.
    View view;
    // This is a required lookup, so a layout without any of these ids makes bind fail instead of
    // leaving a field null. The quoted text only names the field in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.et_parent_name, "field 'etParentName'");
    target.etParentName = finder.castView(view, R.id.et_parent_name, "field 'etParentName'");
    view = finder.findRequiredView(source, R.id.rg_relation, "field 'rgRelation'");
    target.rgRelation = finder.castView(view, R.id.rg_relation, "field 'rgRelation'");
    view = finder.findRequiredView(source, R.id.et_hospital, "field 'etHospital'");
    target.etHospital = finder.castView(view, R.id.et_hospital, "field 'etHospital'");
    view = finder.findRequiredView(source, R.id.et_doctor_name, "field 'etDoctorName'");
    target.etDoctorName = finder.castView(view, R.id.et_doctor_name, "field 'etDoctorName'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The last field bound; adding a field in the activity needs a matching pair of lines here and
    // a null assignment in unbind.
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
  }

  @Override
  public void unbind(T target) {
    // unbind mirrors bind field for field; any field omitted here keeps its view reachable after
    // the activity is unbound.
    target.ivBack = null;
    target.etName = null;
    target.rgSex = null;
    target.tvBirthday = null;
    target.etParentName = null;
    target.rgRelation = null;
    target.etHospital = null;
    target.etDoctorName = null;
    target.etNumber = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.tvLabel = null;
  }
}
