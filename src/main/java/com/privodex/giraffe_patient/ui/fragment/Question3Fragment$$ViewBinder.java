/*
 * Binds the two answer RadioButtons, the two text inputs, the CardView that holds them and the
 * commit TextView to the fragment's fields by id, casting each view to its field's type. Because
 * every lookup is required, a layout missing any of these ids fails when bind runs. unbind sets
 * all six fields to null, which releases the fragment's hold on the views.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class Question3Fragment$$ViewBinder<T extends Question3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each cast repeats the id and the field description used in the lookup, so a failure message
    // names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.rb_answer1, "field 'rbAnswer1'");
    target.rbAnswer1 = finder.castView(view, R.id.rb_answer1, "field 'rbAnswer1'");
    view = finder.findRequiredView(source, R.id.rb_answer2, "field 'rbAnswer2'");
    target.rbAnswer2 = finder.castView(view, R.id.rb_answer2, "field 'rbAnswer2'");
    view = finder.findRequiredView(source, R.id.et_input1, "field 'etInput1'");
    target.etInput1 = finder.castView(view, R.id.et_input1, "field 'etInput1'");
    view = finder.findRequiredView(source, R.id.et_input2, "field 'etInput2'");
    target.etInput2 = finder.castView(view, R.id.et_input2, "field 'etInput2'");
    view = finder.findRequiredView(source, R.id.ll_hasvisit, "field 'llHasvisit'");
    target.llHasvisit = finder.castView(view, R.id.ll_hasvisit, "field 'llHasvisit'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  @Override
  public void unbind(T target) {
    target.rbAnswer1 = null;
    target.rbAnswer2 = null;
    target.etInput1 = null;
    target.etInput2 = null;
    target.llHasvisit = null;
    target.tvCommit = null;
  }
}
