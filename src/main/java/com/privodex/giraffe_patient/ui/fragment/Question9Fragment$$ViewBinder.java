/*
 * Binds the commit text view and the two input fields of a Question9Fragment by id; a missing view
 * makes findRequiredView fail with the named field. unbind clears all three fields to null.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

@SuppressWarnings("unchecked")
public class Question9Fragment$$ViewBinder<T extends com.privodex.giraffe_patient.ui.fragment.Question9Fragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
		target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
		view = finder.findRequiredView(source, R.id.et_input1, "field 'etInput1'");
		target.etInput1 = (EditText) finder.castView(view, R.id.et_input1, "field 'etInput1'");
		view = finder.findRequiredView(source, R.id.et_input2, "field 'etInput2'");
		target.etInput2 = (EditText) finder.castView(view, R.id.et_input2, "field 'etInput2'");
	}

	@Override
	public void unbind(T target) {
		// All three fields are cleared together, so none keeps a reference into the released
		// layout.
		target.tvCommit = null;
		target.etInput1 = null;
		target.etInput2 = null;
	}
}
