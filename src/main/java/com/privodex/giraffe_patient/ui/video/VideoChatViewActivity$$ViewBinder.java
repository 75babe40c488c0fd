/*
 * Connects the video-call screen's views to fields of VideoChatViewActivity: bind looks up each
 * view in the given source by its resource ID, casts it to the field's widget type and stores it
 * on the target, and unbind sets those same fields back to null. The resource IDs match the @Bind
 * annotations on the activity's fields, so a field and its layout ID must be changed in both
 * places together. The quoted text passed with each lookup names the field and only serves to
 * describe a failed lookup or cast.
 */
package com.privodex.giraffe_patient.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.privodex.giraffe_patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by VideoChatViewActivity so the package-private view fields of that activity, or of
 * a subclass, can be assigned directly.
 */
public class VideoChatViewActivity$$ViewBinder<T extends VideoChatViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails at once if the ID is absent from the inflated layout, so every view
   * listed here must exist in the layout the activity uses. The single local variable is reused
   * because each found view is only needed until its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remote_video_view_container, "field 'remoteContainer'");
    target.remoteContainer = finder.<FrameLayout>castView(view, R.id.remote_video_view_container, "field 'remoteContainer'");
    view = finder.findRequiredView(source, R.id.local_video_view_container, "field 'container'");
    target.container = finder.<FrameLayout>castView(view, R.id.local_video_view_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.<RelativeLayout>castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.activity_video_chat_view, "field 'activityVideoChatView'");
    target.activityVideoChatView = finder.<RelativeLayout>castView(view, R.id.activity_video_chat_view, "field 'activityVideoChatView'");
    view = finder.findRequiredView(source, R.id.lly_btn, "field 'llyBtn'");
    target.llyBtn = finder.<LinearLayout>castView(view, R.id.lly_btn, "field 'llyBtn'");
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txtTip'");
    target.txtTip = finder.<TextView>castView(view, R.id.txt_tip, "field 'txtTip'");
    view = finder.findRequiredView(source, R.id.brn_onLocalVideoMute, "field 'brnOnLocalVideoMute'");
    target.brnOnLocalVideoMute = finder.<ImageView>castView(view, R.id.brn_onLocalVideoMute, "field 'brnOnLocalVideoMute'");
    view = finder.findRequiredView(source, R.id.btn_onLocalAudioMute, "field 'btnOnLocalAudioMute'");
    target.btnOnLocalAudioMute = finder.<ImageView>castView(view, R.id.btn_onLocalAudioMute, "field 'btnOnLocalAudioMute'");
    view = finder.findRequiredView(source, R.id.btn_SwitchCamera, "field 'btnSwitchCamera'");
    target.btnSwitchCamera = finder.<ImageView>castView(view, R.id.btn_SwitchCamera, "field 'btnSwitchCamera'");
    view = finder.findRequiredView(source, R.id.btn_end_call, "field 'btnEndCall'");
    target.btnEndCall = finder.<ImageView>castView(view, R.id.btn_end_call, "field 'btnEndCall'");
    // The field StartTime is filled from the view with ID time, so the two names differ here on
    // purpose of the binding and must not be aligned by renaming only one side.
    view = finder.findRequiredView(source, R.id.time, "field 'StartTime'");
    target.StartTime = finder.<TextView>castView(view, R.id.time, "field 'StartTime'");
    view = finder.findRequiredView(source, R.id.ci_doctor_head, "field 'ciDoctorHead'");
    target.ciDoctorHead = finder.<CircleImageView>castView(view, R.id.ci_doctor_head, "field 'ciDoctorHead'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.<TextView>castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_specialty_name, "field 'tvSpecialtyName'");
    target.tvSpecialtyName = finder.<TextView>castView(view, R.id.tv_specialty_name, "field 'tvSpecialtyName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    target.tvDoctorTitle = finder.<TextView>castView(view, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.<TextView>castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    // The field llyPatient is bound to the lly_doctor container; the activity measures and
    // animates that view under the field's name.
    view = finder.findRequiredView(source, R.id.lly_doctor, "field 'llyPatient'");
    target.llyPatient = finder.<LinearLayout>castView(view, R.id.lly_doctor, "field 'llyPatient'");
    view = finder.findRequiredView(source, R.id.txt_off, "field 'txtOff'");
    target.txtOff = finder.<TextView>castView(view, R.id.txt_off, "field 'txtOff'");
    view = finder.findRequiredView(source, R.id.cv_countdownViewTest2, "field 'cvCountdownViewTest2'");
    target.cvCountdownViewTest2 = finder.<CountdownView>castView(view, R.id.cv_countdownViewTest2, "field 'cvCountdownViewTest2'");
  }

  /**
   * Clears exactly the nineteen fields that bind assigned, so the activity stops holding
   * references to its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.remoteContainer = null;
    target.container = null;
    target.rlRoot = null;
    target.activityVideoChatView = null;
    target.llyBtn = null;
    target.txtTip = null;
    target.brnOnLocalVideoMute = null;
    target.btnOnLocalAudioMute = null;
    target.btnSwitchCamera = null;
    target.btnEndCall = null;
    target.StartTime = null;
    target.ciDoctorHead = null;
    target.tvDoctorName = null;
    target.tvSpecialtyName = null;
    target.tvDoctorTitle = null;
    target.tvHospitalName = null;
    target.llyPatient = null;
    target.txtOff = null;
    target.cvCountdownViewTest2 = null;
  }
}
