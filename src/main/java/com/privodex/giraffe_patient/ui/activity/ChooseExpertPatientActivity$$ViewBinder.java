/*
 * Binds the toolbar, collapsing toolbar, list and add-new card fields of
 * ChooseExpertPatientActivity to views found in a source, and nulls them again in unbind.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ChooseExpertPatientActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.ChooseExpertPatientActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup uses findRequiredView, which fails with the quoted field name if the id is
		// absent; castView then converts the view to the field's declared type.
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'ctLayout'");
		target.ctLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'ctLayout'");
		view = finder.findRequiredView(source, R.id.rv_main_data, "field 'rvMainData'");
		target.rvMainData = finder.castView(view, R.id.rv_main_data, "field 'rvMainData'");
		view = finder.findRequiredView(source, R.id.cv_add_new, "field 'cvAddNew'");
		target.cvAddNew = finder.castView(view, R.id.cv_add_new, "field 'cvAddNew'");
	}

	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.ctLayout = null;
		target.rvMainData = null;
		target.cvAddNew = null;
	}
}
