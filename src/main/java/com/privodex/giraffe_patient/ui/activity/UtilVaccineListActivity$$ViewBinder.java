/*
 * Wires UtilVaccineListActivity's annotated view fields to the views of its layout, and releases
 * them again. ButterKnife calls bind once the layout is set, which fills all eight fields before
 * the activity's own setup code reads them. unbind clears the same eight fields afterwards.
 */
package com.privodex.giraffe_patient.ui.activity;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilVaccineListActivity$$ViewBinder<T extends UtilVaccineListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup searches source for the id and casts the view to the field's declared type.
        // findRequiredView fails when the id is absent, and the quoted field name is the text used
        // to report that failure.
        target.ivLeft = finder.castView(finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'"), R.id.iv_left, "field 'ivLeft'");
        target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.switchButton = finder.castView(finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'"), R.id.switch_button, "field 'switchButton'");
        target.elUtilVaccine = finder.castView(finder.findRequiredView(source, R.id.el_util_vaccine, "field 'elUtilVaccine'"), R.id.el_util_vaccine, "field 'elUtilVaccine'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to the view tree, so a field read
        // after unbind yields null.
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.toolbar = null;
        target.switchButton = null;
        target.elUtilVaccine = null;
    }
}
