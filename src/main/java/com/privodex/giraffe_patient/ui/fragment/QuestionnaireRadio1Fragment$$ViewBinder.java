/*
 * Binds the list view and the question text view of a QuestionnaireRadio1Fragment by id through
 * findRequiredView, which fails naming the field if the layout lacks it. unbind nulls both fields.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

@SuppressWarnings("unchecked")
public class QuestionnaireRadio1Fragment$$ViewBinder<T extends com.privodex.giraffe_patient.ui.fragment.QuestionnaireRadio1Fragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lv_main_date, "field 'lvMainDate'");
		target.lvMainDate = (ListView) finder.castView(view, R.id.lv_main_date, "field 'lvMainDate'");
		view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
		target.tvQuestion = (TextView) finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
	}

	@Override
	public void unbind(T target) {
		// Cleared in unbind, so the fragment no longer holds the list once its view is gone.
		target.lvMainDate = null;
		target.tvQuestion = null;
	}
}
