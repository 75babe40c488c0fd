/*
 * Binds the four views of the page-18 activity into its fields by resource id, in the order
 * ivBack, tvNext, tvPage, rvList, and unbind clears the same four fields.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity18$$ViewBinder<T extends AsthmaTestActivity18> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is absent from the source, and
    // castView then casts the view to the type of the field it is stored in.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'");
    target.tvPage = finder.castView(view, R.id.tv_page, "field 'tvPage'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  /**
   * Nulling every bound field releases the activity's hold on its views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.rvList = null;
  }
}
