/*
 * Connects the seven views of Question6Fragment's layout to its fields. bind finds each required
 * id in the source, casts it to the field's type and assigns it, and unbind sets the same seven
 * fields to null. The fragment's setListener reads these fields, so binding has to happen before
 * it.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class Question6Fragment$$ViewBinder<T extends Question6Fragment> implements ButterKnife.ViewBinder<T> {

    /**
     * A missing id, or a view whose class differs from the field, makes ButterKnife fail with a
     * message naming the quoted field, e.g. if ll_passDisease were not a CardView.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rbAnswer1 = finder.castView((View) finder.findRequiredView(source, R.id.rb_answer1, "field 'rbAnswer1'"),R.id.rb_answer1, "field 'rbAnswer1'");
        target.rbAnswer2 = finder.castView((View) finder.findRequiredView(source, R.id.rb_answer2, "field 'rbAnswer2'"),R.id.rb_answer2, "field 'rbAnswer2'");
        target.cbItem1 = finder.castView((View) finder.findRequiredView(source, R.id.cb_item1, "field 'cbItem1'"),R.id.cb_item1, "field 'cbItem1'");
        target.cbItem2 = finder.castView((View) finder.findRequiredView(source, R.id.cb_item2, "field 'cbItem2'"),R.id.cb_item2, "field 'cbItem2'");
        target.cbItem3 = finder.castView((View) finder.findRequiredView(source, R.id.cb_item3, "field 'cbItem3'"),R.id.cb_item3, "field 'cbItem3'");
        target.llPassDisease = finder.castView((View) finder.findRequiredView(source, R.id.ll_passDisease, "field 'llPassDisease'"),R.id.ll_passDisease, "field 'llPassDisease'");
        target.tvCommit = finder.castView((View) finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'"),R.id.tv_commit, "field 'tvCommit'");
    }

    @Override
    public void unbind(T target) {
        target.rbAnswer1 = null;
        target.rbAnswer2 = null;
        target.cbItem1 = null;
        target.cbItem2 = null;
        target.cbItem3 = null;
        target.llPassDisease = null;
        target.tvCommit = null;
    }
}
