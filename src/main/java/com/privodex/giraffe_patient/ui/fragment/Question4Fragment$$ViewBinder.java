/*
 * Binds the fragment's five annotated view fields to views found by id in the given source and
 * clears them again on unbind. bind must run before the fragment uses any of these fields, and
 * after unbind they are all null.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class Question4Fragment$$ViewBinder<T extends Question4Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent from the source,
        // and the quoted field name identifies the field in that failure.
        view = finder.findRequiredView(source, R.id.rb_answer1, "field 'rbAnswer1'");
        target.rbAnswer1 = finder.castView(view, R.id.rb_answer1, "field 'rbAnswer1'");
        view = finder.findRequiredView(source, R.id.rb_answer2, "field 'rbAnswer2'");
        target.rbAnswer2 = finder.castView(view, R.id.rb_answer2, "field 'rbAnswer2'");
        view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
        target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
        view = finder.findRequiredView(source, R.id.ll_has_disease, "field 'llHasDisease'");
        target.llHasDisease = finder.castView(view, R.id.ll_has_disease, "field 'llHasDisease'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    }

    @Override
    public void unbind(T target) {
        // Drops each view reference so the fragment no longer holds its destroyed views.
        target.rbAnswer1 = null;
        target.rbAnswer2 = null;
        target.rvPic = null;
        target.llHasDisease = null;
        target.tvCommit = null;
    }
}
