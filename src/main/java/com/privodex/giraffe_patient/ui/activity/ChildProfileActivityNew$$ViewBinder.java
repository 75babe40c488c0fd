/*
 * Wires the views of ChildProfileActivityNew's layout into its sixteen view fields and clears them
 * again. bind looks up each id in the given source and casts the view to the field's declared
 * type. unbind sets the same sixteen fields back to null. The two methods list the same fields, so
 * a view field added to the activity needs a line in each.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ChildProfileActivityNew$$ViewBinder<T extends ChildProfileActivityNew> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required: a missing id, or a view of the wrong type, fails with an exception
     * whose message carries the quoted field description, so the layout must contain all sixteen
     * ids. The assignments reach straight into the target's fields, which is why the activity
     * keeps them non-private and in this package.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'"), R.id.iv_left, "field 'ivLeft'");
        target.tvLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        target.ivRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.ciChildHead = finder.castView((View) finder.findRequiredView(source, R.id.ci_child_head, "field 'ciChildHead'"), R.id.ci_child_head, "field 'ciChildHead'");
        target.tvChildName = finder.castView((View) finder.findRequiredView(source, R.id.tv_child_name, "field 'tvChildName'"), R.id.tv_child_name, "field 'tvChildName'");
        target.tvChildSex = finder.castView((View) finder.findRequiredView(source, R.id.tv_child_sex, "field 'tvChildSex'"), R.id.tv_child_sex, "field 'tvChildSex'");
        target.tvChildBirthday = finder.castView((View) finder.findRequiredView(source, R.id.tv_child_birthday, "field 'tvChildBirthday'"), R.id.tv_child_birthday, "field 'tvChildBirthday'");
        target.llChildBirthday = finder.castView((View) finder.findRequiredView(source, R.id.ll_child_birthday, "field 'llChildBirthday'"), R.id.ll_child_birthday, "field 'llChildBirthday'");
        target.tvMotherName = finder.castView((View) finder.findRequiredView(source, R.id.tv_mother_name, "field 'tvMotherName'"), R.id.tv_mother_name, "field 'tvMotherName'");
        target.llMotherName = finder.castView((View) finder.findRequiredView(source, R.id.ll_mother_name, "field 'llMotherName'"), R.id.ll_mother_name, "field 'llMotherName'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'"), R.id.tv_day, "field 'tvDay'");
        target.ivMenu = finder.castView((View) finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'"), R.id.iv_menu, "field 'ivMenu'");
    }

    /**
     * Nulls every bound field so the activity keeps no references to its views after unbinding;
     * any listener or update method that touches these fields afterwards would meet a null.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.toolbar = null;
        target.ciChildHead = null;
        target.tvChildName = null;
        target.tvChildSex = null;
        target.tvChildBirthday = null;
        target.llChildBirthday = null;
        target.tvMotherName = null;
        target.llMotherName = null;
        target.tvName = null;
        target.tvDay = null;
        target.ivMenu = null;
    }
}
