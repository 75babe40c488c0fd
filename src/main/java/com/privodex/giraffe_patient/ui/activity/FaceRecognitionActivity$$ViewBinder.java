/*
 * Wires the face-registration screen's views into FaceRecognitionActivity. bind finds each
 * required view by id in the source, casts it to the field's type and assigns it. unbind nulls the
 * same seven fields.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class FaceRecognitionActivity$$ViewBinder<T extends com.privodex.giraffe_patient.ui.activity.FaceRecognitionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id makes findRequiredView fail binding. The quoted names follow the target's mixed
    // field naming, such as btn_face_retry next to btnFaceConf, and serve only to label that
    // failure.
    View view;
    view = finder.findRequiredView(source, R.id.txt_Error, "field 'txtError'");
    target.txtError = finder.castView(view, R.id.txt_Error, "field 'txtError'");
    view = finder.findRequiredView(source, R.id.camera_surfaceview, "field 'cameraSurfaceview'");
    target.cameraSurfaceview = finder.castView(view, R.id.camera_surfaceview, "field 'cameraSurfaceview'");
    view = finder.findRequiredView(source, R.id.face_view, "field 'faceView'");
    target.faceView = finder.castView(view, R.id.face_view, "field 'faceView'");
    view = finder.findRequiredView(source, R.id.btn_face_conf, "field 'btnFaceConf'");
    target.btnFaceConf = finder.castView(view, R.id.btn_face_conf, "field 'btnFaceConf'");
    view = finder.findRequiredView(source, R.id.btn_face_retry, "field 'btn_face_retry'");
    target.btn_face_retry = finder.castView(view, R.id.btn_face_retry, "field 'btn_face_retry'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  @Override
  public void unbind(T target) {
    // Releases every view reference that bind set, in the same order.
    target.txtError = null;
    target.cameraSurfaceview = null;
    target.faceView = null;
    target.btnFaceConf = null;
    target.btn_face_retry = null;
    target.tv_title = null;
    target.iv_back = null;
  }
}
