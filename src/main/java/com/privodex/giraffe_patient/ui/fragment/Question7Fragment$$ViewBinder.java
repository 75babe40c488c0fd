/*
 * Binds the five views of the allergy-history screen onto the fields of a Question7Fragment, and
 * clears them again. bind looks up each id in the given source with findRequiredView, which fails
 * with the quoted field description if the view is absent. It then casts the view to the field's
 * type. unbind sets the same five fields to null.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

@SuppressWarnings("unchecked")
public class Question7Fragment$$ViewBinder<T extends com.privodex.giraffe_patient.ui.fragment.Question7Fragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, and each view is cast right after it is found, so
		// a view of the wrong type in the layout is reported with the field name.
		View view;
		view = finder.findRequiredView(source, R.id.rb_answer1, "field 'rbAnswer1'");
		target.rbAnswer1 = (RadioButton) finder.castView(view, R.id.rb_answer1, "field 'rbAnswer1'");
		view = finder.findRequiredView(source, R.id.rb_answer2, "field 'rbAnswer2'");
		target.rbAnswer2 = (RadioButton) finder.castView(view, R.id.rb_answer2, "field 'rbAnswer2'");
		view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
		target.etInput = (EditText) finder.castView(view, R.id.et_input, "field 'etInput'");
		view = finder.findRequiredView(source, R.id.ll_allergy, "field 'llAllergy'");
		target.llAllergy = (CardView) finder.castView(view, R.id.ll_allergy, "field 'llAllergy'");
		view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
		target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
	}

	@Override
	public void unbind(T target) {
		// After unbind the fragment holds no references into its view hierarchy, and the fields
		// must not be used until bind runs again.
		target.rbAnswer1 = null;
		target.rbAnswer2 = null;
		target.etInput = null;
		target.llAllergy = null;
		target.tvCommit = null;
	}
}
