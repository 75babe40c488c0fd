/*
 * Binds the question text, the two answer cards and their labels of a
 * QuestionnaireWhether1Fragment by id; findRequiredView fails on a missing view and names the
 * field. unbind sets all five fields back to null.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

@SuppressWarnings("unchecked")
public class QuestionnaireWhether1Fragment$$ViewBinder<T extends com.privodex.giraffe_patient.ui.fragment.QuestionnaireWhether1Fragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
		target.tvQuestion = (TextView) finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
		// Cards and their labels are bound as separate fields because the fragment recolors both
		// the card background and the label text.
		view = finder.findRequiredView(source, R.id.cv_true, "field 'cvTrue'");
		target.cvTrue = (CardView) finder.castView(view, R.id.cv_true, "field 'cvTrue'");
		view = finder.findRequiredView(source, R.id.cv_false, "field 'cvFalse'");
		target.cvFalse = (CardView) finder.castView(view, R.id.cv_false, "field 'cvFalse'");
		view = finder.findRequiredView(source, R.id.tv_true, "field 'tvTrue'");
		target.tvTrue = (TextView) finder.castView(view, R.id.tv_true, "field 'tvTrue'");
		view = finder.findRequiredView(source, R.id.tv_false, "field 'tvFalse'");
		target.tvFalse = (TextView) finder.castView(view, R.id.tv_false, "field 'tvFalse'");
	}

	@Override
	public void unbind(T target) {
		target.tvQuestion = null;
		target.cvTrue = null;
		target.cvFalse = null;
		target.tvTrue = null;
		target.tvFalse = null;
	}
}
