/*
 * Looks up the rv_notice view in the given source, casts it and stores it in the fragment's
 * rvNotice field; unbind sets that field back to null so the fragment drops the view.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class NoticeListFragment$$ViewBinder<T extends NoticeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_notice, "field 'rvNotice'");
    target.rvNotice = finder.castView(view, R.id.rv_notice, "field 'rvNotice'");
  }

  @Override
  public void unbind(T target) {
    target.rvNotice = null;
  }
}
