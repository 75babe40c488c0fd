/*
 * Connects VideoRecordActivity's six annotated fields to views in its layout. bind looks each id
 * up in source, casts the view to the field's type and assigns it, and unbind sets the same six
 * fields back to null.
 */
package com.privodex.giraffe_patient.ui.activity;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class VideoRecordActivity$$ViewBinder<T extends VideoRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field named backdrop is filled from the view with id img_back. A missing id makes
        // findRequiredView fail, with the quoted field name in its message.
        target.backdrop = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'backdrop'"), R.id.img_back, "field 'backdrop'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsingToolbar = finder.castView(finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        target.appbarLayout = finder.castView(finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'"), R.id.appbar_layout, "field 'appbarLayout'");
        target.tvBlue = finder.castView(finder.findRequiredView(source, R.id.tv_blue, "field 'tvBlue'"), R.id.tv_blue, "field 'tvBlue'");
        target.rvVideoRecord = finder.castView(finder.findRequiredView(source, R.id.rv_video_record, "field 'rvVideoRecord'"), R.id.rv_video_record, "field 'rvVideoRecord'");
    }

    @Override
    public void unbind(T target) {
        // After this the activity holds no view references, so listeners must not touch these
        // fields once unbinding has run.
        target.backdrop = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appbarLayout = null;
        target.tvBlue = null;
        target.rvVideoRecord = null;
    }
}
