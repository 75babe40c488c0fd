/*
 * Connects the list fragment's RecyclerView for ButterKnife: bind finds the required rv_grows view
 * and stores it in rvGrows, and unbind sets that field back to null.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilGrowListFragment$$ViewBinder<T extends UtilGrowListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_grows, "field 'rvGrows'");
    target.rvGrows = finder.castView(view, R.id.rv_grows, "field 'rvGrows'");
  }

  @Override
  public void unbind(T target) {
    target.rvGrows = null;
  }
}
