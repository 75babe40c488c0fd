/*
 * Wires the question-16 page's back button, next button, page counter, two answer cards and their
 * labels to layout views, and clears those seven fields in unbind. Each view is found by id and
 * cast to the field's type, in the same order the fields are declared on the activity.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity16$$ViewBinder<T extends AsthmaTestActivity16> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field when the id is missing.
    // castView fails the same way on a type mismatch, so a layout without any of these ids cannot
    // bind.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'");
    target.tvPage = finder.castView(view, R.id.tv_page, "field 'tvPage'");
    view = finder.findRequiredView(source, R.id.cv_true, "field 'cvTrue'");
    target.cvTrue = finder.castView(view, R.id.cv_true, "field 'cvTrue'");
    view = finder.findRequiredView(source, R.id.cv_false, "field 'cvFalse'");
    target.cvFalse = finder.castView(view, R.id.cv_false, "field 'cvFalse'");
    view = finder.findRequiredView(source, R.id.tv_true, "field 'tvTrue'");
    target.tvTrue = finder.castView(view, R.id.tv_true, "field 'tvTrue'");
    view = finder.findRequiredView(source, R.id.tv_false, "field 'tvFalse'");
    target.tvFalse = finder.castView(view, R.id.tv_false, "field 'tvFalse'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.cvTrue = null;
    target.cvFalse = null;
    target.tvTrue = null;
    target.tvFalse = null;
  }
}
