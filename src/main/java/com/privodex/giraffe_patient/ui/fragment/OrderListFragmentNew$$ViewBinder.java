/*
 * Binds the fragment's view: bind finds the required R.id.rv_order view in the source, casts it to
 * RecyclerView and stores it in rvOrder, and unbind sets that field back to null.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class OrderListFragmentNew$$ViewBinder<T extends OrderListFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
    target.rvOrder = (RecyclerView) finder.castView(view, R.id.rv_order, "field 'rvOrder'");
  }

  @Override
  public void unbind(T target) {
    target.rvOrder = null;
  }
}
