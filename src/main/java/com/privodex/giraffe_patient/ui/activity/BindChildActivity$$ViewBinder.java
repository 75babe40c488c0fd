/*
 * Wires the eleven view fields of BindChildActivity to views in its layout and clears them again.
 * bind repeats one pattern per field: findRequiredView looks the id up in the source and treats a
 * missing view as an error whose message names the field, then castView converts the result to the
 * field's declared type. unbind sets all eleven fields back to null so the activity no longer
 * holds the views.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class BindChildActivity$$ViewBinder<T extends BindChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each pair of lines must use the same id to
    // cast the view it just found.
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
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_bind, "field 'tvBind'");
    target.tvBind = finder.castView(view, R.id.tv_bind, "field 'tvBind'");
    // relationGrid is cast to GridView, so the relation_grid view in the layout has to be a
    // GridView or the cast fails.
    view = finder.findRequiredView(source, R.id.relation_grid, "field 'relationGrid'");
    target.relationGrid = finder.castView(view, R.id.relation_grid, "field 'relationGrid'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvPhone = null;
    target.tvGetcode = null;
    target.etCode = null;
    target.tvBind = null;
    target.relationGrid = null;
  }
}
