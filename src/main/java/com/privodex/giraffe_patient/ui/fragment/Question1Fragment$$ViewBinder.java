/*
 * Binds the four answer RadioButtons and the commit TextView of a question page to the matching
 * fragment fields, looking each one up by id in the given source and casting it to the field's
 * type. Because every lookup is required, a layout that lacks one of these ids fails when bind
 * runs. unbind sets all five fields to null so the fragment no longer holds the views.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class Question1Fragment$$ViewBinder<T extends Question1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_answer1, "field 'rbAnswer1'");
    target.rbAnswer1 = finder.castView(view, R.id.rb_answer1, "field 'rbAnswer1'");
    view = finder.findRequiredView(source, R.id.rb_answer2, "field 'rbAnswer2'");
    target.rbAnswer2 = finder.castView(view, R.id.rb_answer2, "field 'rbAnswer2'");
    view = finder.findRequiredView(source, R.id.rb_answer3, "field 'rbAnswer3'");
    target.rbAnswer3 = finder.castView(view, R.id.rb_answer3, "field 'rbAnswer3'");
    view = finder.findRequiredView(source, R.id.rb_answer4, "field 'rbAnswer4'");
    target.rbAnswer4 = finder.castView(view, R.id.rb_answer4, "field 'rbAnswer4'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  @Override
  public void unbind(T target) {
    target.rbAnswer1 = null;
    target.rbAnswer2 = null;
    target.rbAnswer3 = null;
    target.rbAnswer4 = null;
    target.tvCommit = null;
  }
}
