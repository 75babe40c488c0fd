/*
 * Wires MainActivity's bbl field to the bottomBar view found in the given source on bind, and sets
 * it back to null on unbind.
 */
package com.privodex.giraffe_patient.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;
import com.roughike.bottombar.BottomBar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup; the label names the field in any missing-view error.
    view = finder.findRequiredView(source, R.id.bottomBar, "field 'bbl'");
    target.bbl = finder.castView(view, R.id.bottomBar, "field 'bbl'");
  }

  @Override
  public void unbind(T target) {
    target.bbl = null;
  }
}
