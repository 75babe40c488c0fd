/*
 * Fills AsthmaTestActivity14's four view fields from the source by id, casting each found view to
 * the field's type, and unbind sets them back to null.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity14$$ViewBinder<T extends AsthmaTestActivity14> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each of the four lookups is required: a missing id makes binding fail, with the quoted field
    // name in the message.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'");
    target.tvPage = finder.castView(view, R.id.tv_page, "field 'tvPage'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    // After this, the activity holds no references to the bound views.
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.rvList = null;
  }
}
