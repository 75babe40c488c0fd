/*
 * Connects Question5Fragment's layout to its package-private view fields and releases them again.
 * bind looks up each of the ten ids in the given source, casts the view to the field's declared
 * type and assigns it. unbind sets the same ten fields back to null. The fragment's listeners and
 * visibility changes all go through these fields, so bind has to run before its setup code, and
 * after unbind every one of them reads as null.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class Question5Fragment$$ViewBinder<T extends Question5Fragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each id is required: ButterKnife's findRequiredView fails with an error naming the quoted
     * field when the source lacks the id. castView fails the same way when the view's class
     * doesn't match the field, for example if rv_pic were not a RecyclerView.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rbAnswer1 = finder.castView((View) finder.findRequiredView(source, R.id.rb_answer1, "field 'rbAnswer1'"),R.id.rb_answer1, "field 'rbAnswer1'");
        target.rbAnswer2 = finder.castView((View) finder.findRequiredView(source, R.id.rb_answer2, "field 'rbAnswer2'"),R.id.rb_answer2, "field 'rbAnswer2'");
        target.rvPic = finder.castView((View) finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'"),R.id.rv_pic, "field 'rvPic'");
        target.etInput = finder.castView((View) finder.findRequiredView(source, R.id.et_input, "field 'etInput'"),R.id.et_input, "field 'etInput'");
        target.tvChoose = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose'"),R.id.tv_choose, "field 'tvChoose'");
        target.tvPic = finder.castView((View) finder.findRequiredView(source, R.id.tv_pic, "field 'tvPic'"),R.id.tv_pic, "field 'tvPic'");
        target.llTip = finder.castView((View) finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'"),R.id.ll_tip, "field 'llTip'");
        target.llChoosePic = finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_pic, "field 'llChoosePic'"),R.id.ll_choose_pic, "field 'llChoosePic'");
        target.llHasPrescription = finder.castView((View) finder.findRequiredView(source, R.id.ll_has_prescription, "field 'llHasPrescription'"),R.id.ll_has_prescription, "field 'llHasPrescription'");
        target.tvCommit = finder.castView((View) finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'"),R.id.tv_commit, "field 'tvCommit'");
    }

    /**
     * Only the field references are cleared; listeners set on those views are not detached here.
     */
    @Override
    public void unbind(T target) {
        target.rbAnswer1 = null;
        target.rbAnswer2 = null;
        target.rvPic = null;
        target.etInput = null;
        target.tvChoose = null;
        target.tvPic = null;
        target.llTip = null;
        target.llChoosePic = null;
        target.llHasPrescription = null;
        target.tvCommit = null;
    }
}
