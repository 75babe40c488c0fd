/*
 * Looks up each of the ten views that PhoneLoginActivity uses by its resource id and stores it in
 * the matching field of the target. unbind later clears every one of those fields. bind must run
 * before any code on the activity touches those fields. After unbind, a click handler or timer
 * callback would find every one of these views null.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * The type parameter T lets the same binder fill PhoneLoginActivity or any subclass, since only
 * the fields declared on PhoneLoginActivity are written.
 */
public class PhoneLoginActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
    public PhoneLoginActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the layout has no view with this id, and castView throws if
        // the found view is not the field's type. The quoted field name is the description used in
        // that error.
        target.etPhone = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_phone, "field \'etPhone\'"), R.id.et_phone, "field \'etPhone\'");
        target.tvGetcode = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_getcode, "field \'tvGetcode\'"), R.id.tv_getcode, "field \'tvGetcode\'");
        target.etCode = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_code, "field \'etCode\'"), R.id.et_code, "field \'etCode\'");
        target.tvLogin = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_login, "field \'tvLogin\'"), R.id.tv_login, "field \'tvLogin\'");
        target.ivLeft = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_left, "field \'ivLeft\'"), R.id.iv_left, "field \'ivLeft\'");
        target.tvLeft = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_left, "field \'tvLeft\'"), R.id.tv_left, "field \'tvLeft\'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        target.tvRight = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_right, "field \'tvRight\'"), R.id.tv_right, "field \'tvRight\'");
        target.ivRight = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_right, "field \'ivRight\'"), R.id.iv_right, "field \'ivRight\'");
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'"), R.id.toolbar, "field \'toolbar\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the target's references to the bound views, so they must not be
        // read again until bind runs.
        target.etPhone = null;
        target.tvGetcode = null;
        target.etCode = null;
        target.tvLogin = null;
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.toolbar = null;
    }
}
