/*
 * Wires the face-compare screen's views into FaceCompareActivity. bind looks up each required view
 * by its resource id in the source, casts it to the field's type and stores it in the matching
 * package-visible field. unbind nulls the same eight fields so the activity drops its view
 * references.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class FaceCompareActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.FaceCompareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup goes through findRequiredView, so a layout missing any of these ids makes
    // binding fail. The quoted field name is only the label used in that failure message.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.camera_surfaceview, "field 'cameraSurfaceview'");
    target.cameraSurfaceview = finder.castView(view, R.id.camera_surfaceview, "field 'cameraSurfaceview'");
    view = finder.findRequiredView(source, R.id.face_view, "field 'faceView'");
    target.faceView = finder.castView(view, R.id.face_view, "field 'faceView'");
    view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
    view = finder.findRequiredView(source, R.id.btn_error, "field 'btnError'");
    target.btnError = finder.castView(view, R.id.btn_error, "field 'btnError'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, leaving every bound view field of the activity
    // null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cameraSurfaceview = null;
    target.faceView = null;
    target.imageView6 = null;
    target.btnError = null;
    target.tvLogin = null;
  }
}
