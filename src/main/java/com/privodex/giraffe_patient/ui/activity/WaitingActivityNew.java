/*
 * Shows a patient's waiting room while a doctor is matched for a video visit. It reads the doctor
 * and appointment ids from the launching Intent, asks the presenter whether that doctor is online,
 * and on each resume asks for the doctor's profile, while a chronometer and a looping progress
 * circle run. A "matchDoctor" event through mRxManager carries JSON whose values are saved to
 * preferences and passed to the model's acceptDoctor. A later "acceptDoctor" event with status 200
 * opens the video chat screen and finishes this one. Back, the left icon and the leave button all
 * call patientOutWaitingRoom with the appointment id.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.AnimationState;
import at.grabner.circleprogress.AnimationStateChangedListener;
import at.grabner.circleprogress.CircleProgressView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.AcceptDoctorBean;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.ui.contract.WaitingContract;
import com.privodex.giraffe_patient.ui.model.WaitingModel;
import com.privodex.giraffe_patient.ui.presenter.WaitingPresenter;
import com.privodex.giraffe_patient.ui.video.VideoChatViewActivity;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.JsonUtils;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

public class WaitingActivityNew extends BaseActivity<WaitingPresenter, WaitingModel> implements
        WaitingContract.View {

    /**
     * Intent extra keys read in initView. Callers starting this activity must put the ids under
     * these names.
     */
    public static final String DOCTOR_ID = "doctorId";
    public static final String APPT_ID = "apptId";

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ci_doctor_head)
    CircleImageView ciDoctorHead;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @Bind(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @Bind(R.id.collapsing_toolbar)
    FrameLayout collapsingToolbar;
    @Bind(R.id.tv_has_doctor)
    TextView tvHasDoctor;
    @Bind(R.id.circleView)
    CircleProgressView circleView;
    @Bind(R.id.chronometer)
    Chronometer chronometer;
    @Bind(R.id.tv_out_wait)
    TextView tvOutWait;

    private String doctorId;
    private String apptId;
    /**
     * Set by updateProfile and serialized into preferences on a match. If no profile has arrived
     * yet, Gson writes it as null.
     */
    private DoctorProfileResult.DoctorProfile doctorInfo;
    /**
     * Ensures repeated matchDoctor events register the acceptDoctor subscription only once.
     */
    private boolean acceptDoctorListening;
    /**
     * Latest match values. The single acceptDoctor handler reads these fields rather than captured
     * locals, so it opens the most recent match, not the first one.
     */
    private String matchedDoctorId;
    private String matchedRoomId;
    private String matchedVisitId;

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logi("WaitingActivity onResume");
        // Runs on every resume, so the profile is fetched again after returning from another
        // screen. It uses the doctorId that initView read from the Intent.
        mPresenter.getDoctorProfileById(doctorId);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Keeps the display on while waiting, in line with the reminder dialog below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Animates from 0 to 100 over 100000 ms, which is 100 seconds. The listener set in
        // setListener starts it over once it reaches 100.
        circleView.setValueAnimated(0.0F, 100.0F, 100000L);

        Intent intent = this.getIntent();

        doctorId = intent.getStringExtra(DOCTOR_ID);
        apptId = intent.getStringExtra(APPT_ID);

        resetTime();
        mPresenter.checkDoctorOnLine(doctorId);

        // The reminder appears unless an earlier "不再提醒" click stored true under isRemindScreenOut.
        // The default is false, so a first visit always shows it.
        boolean isRemindScreenOut = (boolean) SharedPrefsUtils.getValue(mContext, "child_sp", "isRemindScreenOut", false);

        if (!isRemindScreenOut) {
            new QMUIDialog.MessageDialogBuilder(mContext).setTitle("提示").setMessage("等待室中请不要退出应用或关闭手机屏幕")
                    .addAction("不再提醒", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            SharedPrefsUtils.putValue(mContext, "child_sp", "isRemindScreenOut", true);
                            dialog.dismiss();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).show();
        }
        // Each matchDoctor message is a JSON string decoded into AcceptDoctorBean, and every value
        // used below comes from that bean.
        mRxManager.on("matchDoctor", new Action1<String>() {
            @Override
            public void call(String s) {
                //先解析json
                Gson gson = new Gson();

                AcceptDoctorBean acceptDoctorBean = gson.fromJson(s, AcceptDoctorBean.class);

                //保存医生ID
                final String doctorId = acceptDoctorBean.getDoctorId();
                SharedPrefsUtils.putValue(mContext, "child_sp", "videoDoctorId", doctorId);

                //保存视频接收参数
                final String roomId = acceptDoctorBean.getRoomId();
                final String visitId = acceptDoctorBean.getVisitId();
                String key = acceptDoctorBean.getKey();
                // The video key is written through the application context, unlike the other
                // values, which use mContext.
                SharedPrefsUtils.putValue(AppApplication.getInstance(), "child_sp", "videoKey",
                        key);

                //保存医生信息
                String json = gson.toJson(doctorInfo);
                SharedPrefsUtils.putValue(mContext, "child_sp", "doctorInf", json);

                matchedDoctorId = doctorId;
                matchedRoomId = roomId;
                matchedVisitId = visitId;
                // acceptDoctor is sent on every match event, even when the listener below is
                // already registered.
                mModel.acceptDoctor(roomId, visitId);
                if (acceptDoctorListening) {
                    return;
                }
                acceptDoctorListening = true;
                mRxManager.on("acceptDoctor", new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String status = JsonUtils.getValue(s, "status");
                        String return_msg = JsonUtils.getValue(s, "return_msg");
                        // status is compared as the string "200". For any other value, return_msg
                        // is shown as a toast and the activity stays in the waiting room.
                        if (status.equals("200")) {
                            openVC(matchedDoctorId, matchedRoomId, matchedVisitId);
                        } else {
                            ToastUtil.showShort(return_msg);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setListener() {
        tvOutWait.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        circleView.setOnAnimationStateChangedListener(new AnimationStateChangedListener() {
            @Override
            public void onAnimationStateChanged(AnimationState state) {
                // cases fall through so that every listed state ends in the restart check
                switch (state) {
                    case IDLE:
                        LogUtils.logi("waiting............IDLE" + circleView.getCurrentValue());
                    case ANIMATING:
                        LogUtils.logi("waiting............ANIMATING" + circleView.getCurrentValue());
                    case START_ANIMATING_AFTER_SPINNING:
                        LogUtils.logi("waiting............START_ANIMATING_AFTER_SPINNING" + circleView.getCurrentValue());
                        // The exact comparison restarts only when the value has landed on 100.
                        // Setting 0 first resets the circle before the same 100-second animation
                        // runs again.
                        if (circleView.getCurrentValue() == 100.0F) {
                            circleView.setValue(0.0F);
                            circleView.setValueAnimated(0.0F, 100.0F, 100000L);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void updateProfile(DoctorProfileResult result) {
        // Replaces any profile cached on an earlier resume. This is the object saved to
        // preferences on a match.
        doctorInfo = result.getDoctor();

        tvDoctorName.setText(doctorInfo.getName());
        tvDoctorTitle.setText(doctorInfo.getTitle());
        tvDoctorHospital.setText(doctorInfo.getHospitalName());

        // Passes the doctor's sex along with the photo to the avatar loader.
        ImageLoadUtils.loadDoctorAvatar(mContext, doctorInfo.getPhoto(),
                doctorInfo.getSex(), ciDoctorHead);
    }

    @Override
    public void showDialog(String msg) {
        // The only action dismisses the dialog, so the patient stays in the waiting room.
        new QMUIDialog.MessageDialogBuilder(mContext).setTitle("提示").setMessage(msg)
                .addAction("等待一会", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * These three callbacks are left empty, so error tips and loading calls from the presenter
     * change nothing on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void setHasDoctor(boolean hasDoctor) {
        // Updates only the status text, and it does so for both true and false.
        if (hasDoctor) {
            tvHasDoctor.setText("医生在线");
        } else {
            tvHasDoctor.setText("医生不在线");
        }
    }

    public void resetTime() {
        // Setting the base to the current elapsedRealtime makes the display count from zero at
        // this moment.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.waiting_activity_new;
    }

    /**
     * super is not called, so back does not finish the activity directly. Leaving goes through the
     * presenter's patientOutWaitingRoom.
     */
    @Override
    public void onBackPressed() {
        mPresenter.patientOutWaitingRoom(apptId);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, then the ids handled here.
        super.onClick(v);
        switch (v.getId()) {
            // The icon and the text button share one case, so both trigger the same exit request.
            case R.id.iv_left:
            case R.id.tv_out_wait:
                mPresenter.patientOutWaitingRoom(apptId);
                break;
        }
    }

    /**
     * Passes the matched values as extras under doctorId, roomId and visitId. It then finishes, so
     * going back from the video chat does not return to the waiting room.
     */
    private void openVC(String doctorId, String roomId, String visitId) {
        Intent intent = new Intent(mContext, VideoChatViewActivity.class);

        intent.putExtra("doctorId", doctorId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("visitId", visitId);
        startActivity(intent);

        finish();
    }
}
