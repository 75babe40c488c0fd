/*
 * Binds the four views of BaseGrowChartFragment by id onto its package-visible fields, and unbind
 * clears them again. Each lookup uses findRequiredView, so a layout without chart, tv_y, tv_date
 * or tv_day fails during bind, and the quoted field name appears in the error.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;
import com.github.mikephil.charting.charts.LineChart;

public class BaseGrowChartFragment$$ViewBinder<T extends com.privodex.giraffe_patient.ui.fragment.BaseGrowChartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.tv_y, "field 'tvY'");
    target.tvY = finder.castView(view, R.id.tv_y, "field 'tvY'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the fragment stops holding views once its layout is gone; none of
    // these fields may be used after this call.
    target.mChart = null;
    target.tvY = null;
    target.tvDate = null;
    target.tvDay = null;
  }
}
