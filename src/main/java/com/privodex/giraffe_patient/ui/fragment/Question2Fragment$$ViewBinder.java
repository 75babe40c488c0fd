/*
 * Finds the et_input EditText and the tv_commit TextView in the source by id, casts them into the
 * fragment's etInput and tvCommit fields, and clears both fields again in unbind.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class Question2Fragment$$ViewBinder<T extends Question2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  @Override
  public void unbind(T target) {
    target.etInput = null;
    target.tvCommit = null;
  }
}
