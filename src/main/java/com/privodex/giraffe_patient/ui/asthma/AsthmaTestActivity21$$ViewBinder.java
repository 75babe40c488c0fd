/*
 * Binds the four views of question page 21 into fields of an AsthmaTestActivity21 by resource id,
 * and clears those fields again on unbind.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity21$$ViewBinder<T extends AsthmaTestActivity21> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw an exception that names the field. castView then
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'");
    target.tvPage = finder.castView(view, R.id.tv_page, "field 'tvPage'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override public void unbind(T target) {
    // Nulling each reference stops the activity from holding its views after unbinding, so these
    // fields must not be used afterwards.
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.rvList = null;
  }
}
