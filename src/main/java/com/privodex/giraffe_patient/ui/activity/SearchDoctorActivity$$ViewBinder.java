/*
 * Binds the four widget fields of a SearchDoctorActivity to views from its layout, and releases
 * them again. bind looks up each id as a required view and casts it to the field's type. unbind
 * nulls the same four fields so the target no longer holds the views.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class SearchDoctorActivity$$ViewBinder<T extends SearchDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the Finder's error message if the id is missing or the cast
    // to the field type fails.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.edit_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.rv_doctor_list, "field 'rvDoctorList'");
    target.rvDoctorList = finder.castView(view, R.id.rv_doctor_list, "field 'rvDoctorList'");
  }

  /**
   * Sets to null exactly the fields that bind filled.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvDoctorList = null;
  }
}
