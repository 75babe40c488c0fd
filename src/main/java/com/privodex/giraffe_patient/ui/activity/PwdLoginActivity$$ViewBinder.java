/*
 * Finds the seven views that PwdLoginActivity uses by resource id and assigns them to its fields
 * in bind, then sets all seven back to null in unbind. Each lookup throws if the id is missing
 * from the layout, so the layout ids and these fields must change together.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class PwdLoginActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.PwdLoginActivity> implements ButterKnife.ViewBinder<T> {
    public PwdLoginActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.etPhone = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_phone, "field \'etPhone\'"), R.id.et_phone, "field \'etPhone\'");
        target.etPwd = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_pwd, "field \'etPwd\'"), R.id.et_pwd, "field \'etPwd\'");
        target.tvForget = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_forget, "field \'tvForget\'"), R.id.tv_forget, "field \'tvForget\'");
        target.tvGoPhone = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_go_phone, "field \'tvGoPhone\'"), R.id.tv_go_phone, "field \'tvGoPhone\'");
        target.tvLogin = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_login, "field \'tvLogin\'"), R.id.tv_login, "field \'tvLogin\'");
        target.tvRegister = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_register, "field \'tvRegister\'"), R.id.tv_register, "field \'tvRegister\'");
        // viewShowFancy is declared as a plain View, so the found view is assigned without the
        // castView type check used for the other fields.
        target.viewShowFancy = (View)finder.findRequiredView(source, R.id.view_show_fancy, "field \'viewShowFancy\'");
    }

    @Override
    public void unbind(T target) {
        // After this the activity's view fields are null, so nothing may read them until bind runs
        // again.
        target.etPhone = null;
        target.etPwd = null;
        target.tvForget = null;
        target.tvGoPhone = null;
        target.tvLogin = null;
        target.tvRegister = null;
        target.viewShowFancy = null;
    }
}
