/*
 * Binds the commit text view and the single input field of a Question8Fragment by id, failing
 * through findRequiredView if either view is missing. unbind sets both fields back to null.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

@SuppressWarnings("unchecked")
public class Question8Fragment$$ViewBinder<T extends com.privodex.giraffe_patient.ui.fragment.Question8Fragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
		target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
		view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
		target.etInput = (EditText) finder.castView(view, R.id.et_input, "field 'etInput'");
	}

	@Override
	public void unbind(T target) {
		// Once cleared, the fragment's view fields are null until the next bind.
		target.tvCommit = null;
		target.etInput = null;
	}
}
