/*
 * Binds the eight views of the child-sex screen to ChooseSexActivity's fields through
 * ButterKnife's Finder and nulls them on unbind. Each lookup is required, so the layout must
 * contain every id, including the right-side toolbar slots, even though the activity only wires up
 * some of these views.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ChooseSexActivity$$ViewBinder<T extends ChooseSexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for each lookup; the cast on the following line consumes each value before the
        // next lookup replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ll_male, "field 'llMale'");
        target.llMale = finder.castView(view, R.id.ll_male, "field 'llMale'");
        view = finder.findRequiredView(source, R.id.ll_female, "field 'llFemale'");
        target.llFemale = finder.castView(view, R.id.ll_female, "field 'llFemale'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind, so the two lists must stay in step.
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.toolbar = null;
        target.llMale = null;
        target.llFemale = null;
    }
}
