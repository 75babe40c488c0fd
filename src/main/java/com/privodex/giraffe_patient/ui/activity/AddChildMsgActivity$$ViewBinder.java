/*
 * Binds the views of an AddChildMsgActivity to its fields and clears them again. bind looks up
 * each view by resource id in the source through the ButterKnife Finder and casts it to the type
 * of the field it is stored in. unbind sets the same thirteen fields to null. Both methods must
 * list the same fields, or a view reference would outlive unbinding.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AddChildMsgActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.AddChildMsgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each view is found and cast before the next
        // one is looked up.
        View view;
        // findRequiredView fails if the id is absent from the source, and castView fails if the
        // view is not the field's type; the quoted text names the field in the resulting error.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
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
        view = finder.findRequiredView(source, R.id.tv_child_birthday, "field 'tvChildBirthday'");
        target.tvChildBirthday = finder.castView(view, R.id.tv_child_birthday, "field 'tvChildBirthday'");
        view = finder.findRequiredView(source, R.id.relation_grid, "field 'relationGrid'");
        target.relationGrid = finder.castView(view, R.id.relation_grid, "field 'relationGrid'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.et_child_name, "field 'etChildName'");
        target.etChildName = finder.castView(view, R.id.et_child_name, "field 'etChildName'");
        view = finder.findRequiredView(source, R.id.et_parent_name, "field 'etParentName'");
        target.etParentName = finder.castView(view, R.id.et_parent_name, "field 'etParentName'");
        view = finder.findRequiredView(source, R.id.ci_child_head, "field 'ciChildHead'");
        target.ciChildHead = finder.castView(view, R.id.ci_child_head, "field 'ciChildHead'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's hold on its views, so reading any of these
        // fields after unbind gives null.
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.toolbar = null;
        target.tvChildBirthday = null;
        target.relationGrid = null;
        target.tvCancel = null;
        target.tvSave = null;
        target.etChildName = null;
        target.etParentName = null;
        target.ciChildHead = null;
    }
}
