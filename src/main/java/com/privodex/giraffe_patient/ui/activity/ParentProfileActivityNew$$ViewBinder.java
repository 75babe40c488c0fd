/*
 * Binds eleven views of the parent-profile screen into fields of the target activity, and clears
 * those fields again. bind looks up each view by resource ID in the source through the Finder,
 * casts it to the field's type and stores it. unbind sets the same eleven fields back to null so
 * that the activity no longer holds its views. bind has to run before the activity reads any of
 * these fields.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ParentProfileActivityNew$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.ParentProfileActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the source has no view with
    // this ID, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    // castView casts the found view to the declared field type and throws an exception naming the
    // field if the view is of another class.
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ci_parent_head, "field 'ciParentHead'");
    target.ciParentHead = finder.castView(view, R.id.ci_parent_head, "field 'ciParentHead'");
    view = finder.findRequiredView(source, R.id.tv_parent_name, "field 'tvParentName'");
    target.tvParentName = finder.castView(view, R.id.tv_parent_name, "field 'tvParentName'");
    view = finder.findRequiredView(source, R.id.tv_parent_sex, "field 'tvParentSex'");
    target.tvParentSex = finder.castView(view, R.id.tv_parent_sex, "field 'tvParentSex'");
    view = finder.findRequiredView(source, R.id.tv_parent_birthday, "field 'tvParentBirthday'");
    target.tvParentBirthday = finder.castView(view, R.id.tv_parent_birthday, "field 'tvParentBirthday'");
    // The view with ID ll_child_birthday fills llChildBirthday, which the activity uses as the tap
    // target for the parent's birthday.
    view = finder.findRequiredView(source, R.id.ll_child_birthday, "field 'llChildBirthday'");
    target.llChildBirthday = finder.castView(view, R.id.ll_child_birthday, "field 'llChildBirthday'");
  }

  /**
   * Nulls exactly the fields that bind set, so it must be kept in step with bind whenever a
   * binding is added or removed.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.ciParentHead = null;
    target.tvParentName = null;
    target.tvParentSex = null;
    target.tvParentBirthday = null;
    target.llChildBirthday = null;
  }
}
