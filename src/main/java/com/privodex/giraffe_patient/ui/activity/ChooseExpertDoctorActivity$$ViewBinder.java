/*
 * Binds the four widget fields of ChooseExpertDoctorActivity to views found in a source, and
 * clears them again. bind looks up each id, then casts the view to the field's type; unbind nulls
 * the same four fields.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ChooseExpertDoctorActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.ChooseExpertDoctorActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the id is absent, so a
		// layout that lacks any of these four ids cannot be bound.
		view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
		target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'ctLayout'");
		target.ctLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'ctLayout'");
		view = finder.findRequiredView(source, R.id.rv_main_data, "field 'rvMainData'");
		target.rvMainData = finder.castView(view, R.id.rv_main_data, "field 'rvMainData'");
	}

	@Override
	public void unbind(T target) {
		target.imgBack = null;
		target.toolbar = null;
		target.ctLayout = null;
		target.rvMainData = null;
	}
}
