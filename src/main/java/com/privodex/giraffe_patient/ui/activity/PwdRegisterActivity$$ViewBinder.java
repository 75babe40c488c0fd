/*
 * Binds the four views of PwdRegisterActivity to the activity's fields and nulls them on unbind:
 * the back icon, the two password boxes and the confirm button. Each lookup throws if the layout
 * lacks the id or the view has another type, so the layout ids and field types must stay in step.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class PwdRegisterActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.PwdRegisterActivity> implements ButterKnife.ViewBinder<T> {
    public PwdRegisterActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivLeft = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_left, "field \'ivLeft\'"), R.id.iv_left, "field \'ivLeft\'");
        target.etPwd = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_pwd, "field \'etPwd\'"), R.id.et_pwd, "field \'etPwd\'");
        target.etPwdConfirm = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_pwd_confirm, "field \'etPwdConfirm\'"), R.id.et_pwd_confirm, "field \'etPwdConfirm\'");
        target.tvConfirm = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_confirm, "field \'tvConfirm\'"), R.id.tv_confirm, "field \'tvConfirm\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the click handler must not run after unbind, or it would read
        // null views.
        target.ivLeft = null;
        target.etPwd = null;
        target.etPwdConfirm = null;
        target.tvConfirm = null;
    }
}
