/*
 * Binds the seventeen view fields of AsthmaDiaryAddActivity to their layout views and clears them
 * on unbind. bind finds each id in the source, casts the view to the field's declared type and
 * assigns it. Each lookup is independent, so their order has no effect on the result. unbind nulls
 * exactly the same fields so none of the activity's views stay referenced.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaDiaryAddActivity$$ViewBinder<T extends AsthmaDiaryAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView fail with a
    // message quoting the field, so every id below must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The collapsing_toolbar id is stored in the field ctLayout; the quoted name in the message is
    // the field name, not the id.
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'ctLayout'");
    target.ctLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'ctLayout'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.et_morning_pef, "field 'etMornintPef'");
    target.etMornintPef = finder.castView(view, R.id.et_morning_pef, "field 'etMornintPef'");
    view = finder.findRequiredView(source, R.id.et_evening_pef, "field 'etEveningPef'");
    target.etEveningPef = finder.castView(view, R.id.et_evening_pef, "field 'etEveningPef'");
    view = finder.findRequiredView(source, R.id.et_symptom, "field 'etSymptom'");
    target.etSymptom = finder.castView(view, R.id.et_symptom, "field 'etSymptom'");
    view = finder.findRequiredView(source, R.id.et_med, "field 'etMed'");
    target.etMed = finder.castView(view, R.id.et_med, "field 'etMed'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The six symptom labels and the single medication label are bound one by one; the activity
    // later groups them into arrays in this order, so tv_symptom_1 ends up at index 0.
    view = finder.findRequiredView(source, R.id.tv_symptom_1, "field 'tvSymptom1'");
    target.tvSymptom1 = finder.castView(view, R.id.tv_symptom_1, "field 'tvSymptom1'");
    view = finder.findRequiredView(source, R.id.tv_symptom_2, "field 'tvSymptom2'");
    target.tvSymptom2 = finder.castView(view, R.id.tv_symptom_2, "field 'tvSymptom2'");
    view = finder.findRequiredView(source, R.id.tv_symptom_3, "field 'tvSymptom3'");
    target.tvSymptom3 = finder.castView(view, R.id.tv_symptom_3, "field 'tvSymptom3'");
    view = finder.findRequiredView(source, R.id.tv_symptom_4, "field 'tvSymptom4'");
    target.tvSymptom4 = finder.castView(view, R.id.tv_symptom_4, "field 'tvSymptom4'");
    view = finder.findRequiredView(source, R.id.tv_symptom_5, "field 'tvSymptom5'");
    target.tvSymptom5 = finder.castView(view, R.id.tv_symptom_5, "field 'tvSymptom5'");
    view = finder.findRequiredView(source, R.id.tv_symptom_6, "field 'tvSymptom6'");
    target.tvSymptom6 = finder.castView(view, R.id.tv_symptom_6, "field 'tvSymptom6'");
    view = finder.findRequiredView(source, R.id.tv_med_1, "field 'tvMed1'");
    target.tvMed1 = finder.castView(view, R.id.tv_med_1, "field 'tvMed1'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  /**
   * Nulls every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ctLayout = null;
    target.llTime = null;
    target.etMornintPef = null;
    target.etEveningPef = null;
    target.etSymptom = null;
    target.etMed = null;
    target.etRemark = null;
    target.tvDate = null;
    target.tvSymptom1 = null;
    target.tvSymptom2 = null;
    target.tvSymptom3 = null;
    target.tvSymptom4 = null;
    target.tvSymptom5 = null;
    target.tvSymptom6 = null;
    target.tvMed1 = null;
    target.tvCommit = null;
  }
}
