/*
 * Runs a one-to-one video consultation with a doctor over an Agora RtcEngine: on start it shows
 * the stored doctor profile, asks for microphone then camera permission, and only when both are
 * granted creates the engine, shows the local preview and joins the room passed in the intent.
 * Engine callbacks are moved to the UI thread, where they draw the first remote user, hide or show
 * that user's video and start reconnection countdowns when the doctor drops. A CountdownView
 * counts to the stored appointment end time, warns at five and two minutes, and at zero leaves the
 * channel. The flags isUserJoined, isUserOffline, isFinish and isDestroy are shared by the
 * callbacks, dialogs and timers to choose which prompt to show; every exit path goes through
 * toActivity, which opens the grading screen and finishes this one.
 */
package com.privodex.giraffe_patient.ui.video;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.iwgang.countdownview.CountdownView;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.VideoLogBean;
import com.privodex.giraffe_patient.ui.activity.GradeActivity;
import com.privodex.giraffe_patient.utils.CountdownUtils;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.TimeUtil;
import com.nathan.common.commonwidget.StatusBarCompat;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.Timer;

import rx.Subscriber;
import rx.functions.Action1;

public class VideoChatViewActivity extends BaseActivity {

    private static final String LOG_TAG = "VideoChatViewActivity";

    /**
     * Request codes let onRequestPermissionsResult tell the two sequential permission requests
     * apart; the camera code is one above the audio code.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;

    @Bind(R.id.local_video_view_container)
    FrameLayout container;
    @Bind(R.id.remote_video_view_container)
    FrameLayout remoteContainer;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.activity_video_chat_view)
    RelativeLayout activityVideoChatView;
    @Bind(R.id.lly_btn)
    LinearLayout llyBtn;
    @Bind(R.id.txt_tip)
    TextView txtTip;
    @Bind(R.id.brn_onLocalVideoMute)
    ImageView brnOnLocalVideoMute;
    @Bind(R.id.btn_onLocalAudioMute)
    ImageView btnOnLocalAudioMute;
    @Bind(R.id.btn_SwitchCamera)
    ImageView btnSwitchCamera;
    @Bind(R.id.btn_end_call)
    ImageView btnEndCall;
    @Bind(R.id.time)
    TextView StartTime;
    @Bind(R.id.ci_doctor_head)
    CircleImageView ciDoctorHead;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_specialty_name)
    TextView tvSpecialtyName;
    @Bind(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.lly_doctor)
    LinearLayout llyPatient;
    @Bind(R.id.txt_off)
    TextView txtOff;
    @Bind(R.id.cv_countdownViewTest2)
    CountdownView cvCountdownViewTest2;

    /**
     * Created only after both permissions are granted, so it stays null if either is refused and
     * is set to null again in onDestroy.
     */
    private RtcEngine mRtcEngine;

    private String roomId;
    private String visitId;
    private String doctorId;
    private QMUITipDialog tipDialog;

    private String channelKey = "";
    private String recordingKey = "";
    private int time = 0;
    private int time4Free = 5 * 60;
    private Timer timer;
    private AlertDialog alertDialogCancel;
    /**
     * Full heights of the button bar and the doctor bar, measured once in initView and used as the
     * start or end value of the hide and show animations.
     */
    private static int tabLayoutHeight;
    private static int tabLayoutHeight2;
    private String appID;
    private String appCertificate;

    /**
     * Engine callbacks do not touch views directly; each one that changes the screen posts its
     * work with runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Attaches a renderer for the first remote user whose video is decoded;
                    // setupRemoteVideo ignores later users while a surface is present.
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, final int reason) {
            // The bean is filled with the visit ID, a value read from preferences and the
            // disconnect reason converted to text.
            VideoLogBean videoLogBean = new VideoLogBean();
            videoLogBean.setVisitId(visitId);
            videoLogBean.setPatientId((String) SharedPrefsUtils.getValue(mContext, "child_sp", "doctorId", ""));
            videoLogBean.setErrorMessage(reason+"");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Removing the remote surface lets the next decoded user get a fresh renderer
                    // through setupRemoteVideo.
                    onRemoteUserLeft();
                    LogUtils.logi(LOG_TAG + " onUserOffline uid=" + uid);
                    isUserOffline = true;
                    // isFinish is set by the visitEnd bus event. Both branches run the same
                    // 30-second countdown, but after the visit has ended the prompt wording
                    // differs and the dialog is also skipped once the screen is destroyed.
                    if (!isFinish) {
                        CountdownUtils.countdown(30).subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {
                                txtTip.setVisibility(View.GONE);
                                LogUtils.logi(isUserJoined + "");
                                // The wait-or-exit dialog is shown only while isUserJoined is true
                                // when the 30 ticks end; choosing to wait sets it to true again,
                                // and choosing to exit goes through exitVideo.
                                if (isUserJoined) {
                                    btnEndCall.setVisibility(View.VISIBLE);
                                    txtOff.setVisibility(View.VISIBLE);
                                    new QMUIDialog.MessageDialogBuilder(VideoChatViewActivity.this)
                                            .setTitle("")
                                            .setMessage("医生可能还在重新连接，是否稍等片刻")
                                            .addAction("", new QMUIDialogAction.ActionListener() {
                                                @Override
                                                public void onClick(QMUIDialog dialog, int index) {
                                                    //监听医生视频接入
                                                    isUserJoined = true;
                                                    dialog.dismiss();
                                                }
                                            })
                                            .addAction(0, "", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                                @Override
                                                public void onClick(QMUIDialog dialog, int index) {
                                                    exitVideo();
                                                    dialog.dismiss();

                                                }
                                            }).show();
                                }


                            }

                            @Override
                            public void onNext(Integer integer) {
                                // Each tick replaces the tip text with the remaining number of
                                // seconds appended in parentheses.
                                txtTip.setText("医生可能正在重新连接中...\n请不要退出视频（" + integer + ")");
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
                    } else {
                        CountdownUtils.countdown(30).subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {
                                txtTip.setVisibility(View.GONE);
                                LogUtils.logi(isUserJoined + "");
                                if (isUserJoined && !isDestroy) {
                                    btnEndCall.setVisibility(View.VISIBLE);
                                    txtOff.setVisibility(View.VISIBLE);
                                    new QMUIDialog.MessageDialogBuilder(VideoChatViewActivity.this)
                                            .setTitle("")
                                            .setMessage("医生现在未连接，您可以选择退出视频")
                                            .addAction("", new QMUIDialogAction.ActionListener() {
                                                @Override
                                                public void onClick(QMUIDialog dialog, int index) {
                                                    //监听医生视频接入
                                                    isUserJoined = true;
                                                    dialog.dismiss();
                                                }
                                            })
                                            .addAction(0, "", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                                @Override
                                                public void onClick(QMUIDialog dialog, int index) {
                                                    exitVideo();
                                                    dialog.dismiss();

                                                }
                                            }).show();
                                }


                            }

                            @Override
                            public void onNext(Integer integer) {
                                txtTip.setText("医生可能正在重新连接中...\n请不要退出视频（" + integer + ")");
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });


                    }
                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVideoMuted(uid, muted);
                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            // Written here on the engine's callback thread and read on the UI thread, which is why
            // the field is volatile; it is set before posting so a countdown finishing on the UI
            // thread sees the join.
            isUserJoined = true;
            LogUtils.logi(LOG_TAG + " onUserJoined uid=" + uid + "isUserJoined=" + isUserJoined);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the connecting tip; the countdown that writes to it keeps ticking, but
                    // its completion finds isUserJoined true.
                    txtTip.setVisibility(View.GONE);
                }
            });
        }
    };
    /**
     * 标识医生是否接入视频
     */
    private volatile boolean isUserJoined = false;
    /**
     * 标识医生是否断开视频
     */
    private boolean isUserOffline = false;
    /**
     * 标识页面是否被销毁
     */
    private boolean isDestroy = false;
    /**
     * 标识问诊流程是否结束
     */
    private boolean isFinish = false;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_chat_view;
    }

    @Override
    public void initView() {
        // The bus subscription is registered before anything else so a visitEnd event is handled
        // even while the rest of the setup runs.
        initRx();
        QMUIStatusBarHelper.translucent(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        activityVideoChatView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        roomId = getIntent().getStringExtra("roomId");
        visitId = getIntent().getStringExtra("visitId");
        doctorId = getIntent().getStringExtra("doctorId");
        Gson gson = new Gson();
        // Assumes a doctor profile in JSON form was saved under doctorInf before this screen
        // opens; its fields are used straight away without a null check.
        DoctorProfileResult.DoctorProfile doctorProfile = gson.fromJson((String) SharedPrefsUtils.getValue(mContext, "child_sp", "doctorInf", ""), DoctorProfileResult.DoctorProfile.class);
        ImageLoadUtils.loadDoctorAvatar(mContext, doctorProfile.getPhoto(), doctorProfile.getSex(), ciDoctorHead);
        tvDoctorName.setText(doctorProfile.getName());
        tvSpecialtyName.setText(doctorProfile.getSpecialtyName());
        tvDoctorTitle.setText(doctorProfile.getTitle());
        tvHospitalName.setText(doctorProfile.getHospitalName());
        // Ask for permissions at runtime.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO) &&
                checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
            initAgoraEngineAndJoinChannel();
        }

        //初始化倒计时控件
        long now = System.currentTimeMillis();
        // The remaining whole minutes come from the stored appointment end time compared with now.
        // One minute is subtracted and the seconds left in the current minute are added back, so
        // the count ends on a whole-minute boundary. For example, with 10 minutes returned and a
        // current second of 15, the values become 9 and 45, giving (9*60+45)*1000 = 585000 ms.
        int countDownTime = TimeUtil.getOffectMinutes(TimeUtil.getDatelongMills("yyyy-MM-dd HH:mm:ss", (String) SharedPrefsUtils.getValue(mContext, "child_sp", "tag_apptendtime", "")), now);
        int nowTimeSecond = TimeUtil.convertToSecond(now);//当前秒数
        countDownTime -= 1;
        nowTimeSecond = 60 - nowTimeSecond;
        LogUtils.logd("countDownTime=" + countDownTime + "   nowTimeSecond=" + nowTimeSecond);
        cvCountdownViewTest2.setTag("test2");

        // The 1000L multiplier makes the product a long; the seconds sum itself is computed in
        // int.
        long times = (countDownTime * 60 + nowTimeSecond) * 1000L;
        LogUtils.logd("time2   " + times);
        cvCountdownViewTest2.start(times);
        cvCountdownViewTest2.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView countdownView, long remainTime) {
                Log.d("MainActivity", remainTime + "");

                // The range is 120000 to 300000 ms and the flags make each warning appear at most
                // once. If the countdown starts below two minutes, for instance at 100000 ms, only
                // the second warning is shown.
                if (remainTime <= 5 * 60 * 1000 && remainTime >= 2 * 60 * 1000 && !isShowDialog1) {
                    QMUIDialog.MessageDialogBuilder packageDialog = new QMUIDialog.MessageDialogBuilder(VideoChatViewActivity.this)
                            .setTitle("")
                            .setMessage("")
                            .addAction("", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            });
                    packageDialog.show();
                    isShowDialog1 = true;
                }
                if (remainTime <= 2 * 60 * 1000 && !isShowDialog2) {
                    QMUIDialog.MessageDialogBuilder packageDialog = new QMUIDialog.MessageDialogBuilder(VideoChatViewActivity.this)
                            .setTitle("")
                            .setMessage("剩余2分钟问诊时间，时间结束将会关闭视频，请抓紧时间问诊！")
                            .addAction("", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            });
                    packageDialog.show();
                    isShowDialog2 = true;
                }
            }
        });
        cvCountdownViewTest2.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // The call ends here; the engine, still used by the dialog, is destroyed with the
                // screen.
                leaveChannel();
                QMUIDialog.MessageDialogBuilder packageDialog = new QMUIDialog.MessageDialogBuilder(VideoChatViewActivity.this)
                        .setTitle("")
                        .setMessage("已经到达预约结束时间，请结束视频")
                        .addAction(0, "", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Unmutes both local streams before moving to the grading screen;
                                // leaving the channel already happened when the countdown ended.
                                mRtcEngine.muteLocalVideoStream(false);
                                mRtcEngine.muteLocalAudioStream(false);
                                toActivity();
                                dialog.dismiss();
                            }
                        });
                packageDialog.show();
            }
        });
        // measure(0, 0) asks each bar for its natural size before layout has run, so the
        // animations have a non-zero height to grow back to.
        llyBtn.measure(0, 0);
        tabLayoutHeight = llyBtn.getMeasuredHeight();
        llyPatient.measure(0, 0);
        tabLayoutHeight2 = llyPatient.getMeasuredHeight();
        // Disables taps on the root view at start; taps toggle the bars and are later allowed
        // again only through the delay in the click listener.
        activityVideoChatView.setClickable(false);

        // Gives the doctor 30 seconds to join. If nobody has joined when it ends, the end-call
        // button and the off text are shown together with a wait-or-exit dialog; if someone has
        // joined, only the tip is hidden.
        CountdownUtils.countdown(30).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                txtTip.setVisibility(View.GONE);
                LogUtils.logi(isUserJoined + "");
                if (isUserJoined) {
                    //有医生接入视频
                } else {

                    btnEndCall.setVisibility(View.VISIBLE);
                    txtOff.setVisibility(View.VISIBLE);
                    new QMUIDialog.MessageDialogBuilder(VideoChatViewActivity.this)
                            .setTitle("")
                            .setMessage("医生可能还在重新连接，是否稍等片刻")
                            .addAction("", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    //监听医生视频接入
                                    isUserJoined = true;
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    exitVideo();
                                    dialog.dismiss();

                                }
                            }).show();

                }


            }

            @Override
            public void onNext(Integer integer) {
                txtTip.setText("医生正在连接中...\n请不要退出视频（" + integer + ")");
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 初始化消息总线
     */
    private void initRx() {
        // A visitEnd message marks the visit as finished and leaves at once for grading;
        // mRxManager.clear in onDestroy removes this subscription.
        mRxManager.on("visitEnd", new Action1<String>() {
            @Override
            public void call(String s) {
                isFinish = true;
                toActivity();
            }
        });
    }

    @Override
    public void setListener() {
        // The local preview follows the finger while it moves; returning true keeps the rest of
        // the gesture coming to this listener.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveViewWithFinger(container, event.getRawX(), event.getRawY());
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        // Taps alternate between hiding and showing both bars. isStartAnimation starts false, so
        // the first tap hides them, and showing them again re-applies the fullscreen flag. Clicks
        // are turned off and then back on after a 2-tick countdown, which stops taps from starting
        // a new pair of animations until that countdown completes.
        activityVideoChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //自定义点击事件的响应代码
                activityVideoChatView.setClickable(false);

                if (isStartAnimation) {
                    isStartAnimation = false;
                    startAnimation(true);
                    activityVideoChatView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                } else {
                    isStartAnimation = true;
                    startAnimation(false);
                }
                CountdownUtils.countdown(2).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        activityVideoChatView.setClickable(true);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
            }
        });
        /**
         * 切换本地视频流的静音状态，并隐藏或显示本地预览
         */
        brnOnLocalVideoMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's selected state is the single record of whether local video is
                // muted; the colour filter just mirrors it.
                if (brnOnLocalVideoMute.isSelected()) {
                    brnOnLocalVideoMute.setSelected(false);
                    brnOnLocalVideoMute.clearColorFilter();
                } else {
                    brnOnLocalVideoMute.setSelected(true);
                    brnOnLocalVideoMute.setColorFilter(getResources().getColor(R.color.colorDivison), PorterDuff.Mode.MULTIPLY);
                }

                mRtcEngine.muteLocalVideoStream(brnOnLocalVideoMute.isSelected());

                // Relies on child 0 of the local container being the preview surface that
                // setupLocalVideo added. When muted, the surface is hidden and removed from the
                // media overlay layer.
                SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);
                surfaceView.setZOrderMediaOverlay(!brnOnLocalVideoMute.isSelected());
                surfaceView.setVisibility(brnOnLocalVideoMute.isSelected() ? View.GONE : View.VISIBLE);
            }
        });
        btnOnLocalAudioMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same selected-state toggle as the video button, but only the audio
                // stream is muted; nothing in the view changes apart from the tint.
                if (btnOnLocalAudioMute.isSelected()) {
                    btnOnLocalAudioMute.setSelected(false);
                    btnOnLocalAudioMute.clearColorFilter();
                } else {
                    btnOnLocalAudioMute.setSelected(true);
                    btnOnLocalAudioMute.setColorFilter(getResources().getColor(R.color.colorDivison), PorterDuff.Mode.MULTIPLY);
                }

                mRtcEngine.muteLocalAudioStream(btnOnLocalAudioMute.isSelected());
            }
        });
        btnSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRtcEngine.switchCamera();
            }
        });
        /**
         * 主动退出视频
         */
        btnEndCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases decide the end-call response. After a disconnect it offers to wait
                // or exit; with a doctor joined it asks for confirmation; before anyone has joined
                // it refuses with a tip dialog that is dismissed after 2000 ms.
                if (isUserOffline) {
                    new QMUIDialog.MessageDialogBuilder(VideoChatViewActivity.this)
                            .setTitle("")
                            .setMessage("医生可能还在重新连接，是否稍等片刻")
                            .addAction("", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    exitVideo();
                                    dialog.dismiss();

                                }
                            }).show();
                } else {
                    LogUtils.logi(isUserOffline + " onUserJoined =" + isUserJoined);
                    if (isUserJoined) {
                        new QMUIDialog.MessageDialogBuilder(VideoChatViewActivity.this)
                                .setTitle("")
                                .setMessage("是否结束视频")
                                .addAction("", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction(0, "", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {

                                        exitVideo();
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        tipDialog = new QMUITipDialog.Builder(VideoChatViewActivity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                                .setTipWord("暂时无法退出")
                                .create();
                        tipDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                tipDialog.dismiss();
                            }
                        }, 2000);
                    }

                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies fullscreen on every return to the foreground, since the flag is cleared
        // whenever the system bars are brought back.
        activityVideoChatView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * True while the bars are hidden; flipped before each animation is started.
     */
    private boolean isStartAnimation = false;

    /**
     * 开始动画
     */
    private void startAnimation(boolean isShow) {
        // Called from a tap and from the flag flip, so it checks isDestroy to avoid animating
        // views after teardown.
        if (isDestroy) return;

        int start;
        int end;
        ValueAnimator mAnimator;
        ObjectAnimator alpha;
        // The layout params object is captured once and changed on each frame, so both height and
        // alpha change together over 800 ms.
        final ViewGroup.LayoutParams layoutParams = llyBtn.getLayoutParams();
        if (!isShow) {
            start = tabLayoutHeight;
            end = 0;
            mAnimator = ValueAnimator.ofInt(start, end);
            alpha = ObjectAnimator.ofFloat(llyBtn, "alpha", 1, 0);

        } else {
            start = 0;
            end = tabLayoutHeight;
            mAnimator = ValueAnimator.ofInt(start, end);
            alpha = ObjectAnimator.ofFloat(llyBtn, "alpha", 0, 1);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int h = (int) valueAnimator.getAnimatedValue();
                // 修改高度
                layoutParams.height = h;
                llyBtn.setLayoutParams(layoutParams);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.setDuration(800);
        set.playTogether(mAnimator, alpha);
        set.start();


        // Runs the same height and alpha animation on the doctor bar, as a separate set with the
        // same duration so both bars move in step.
        int start2;
        int end2;
        ValueAnimator mAnimator2;
        ObjectAnimator alpha2;
        final ViewGroup.LayoutParams layoutParams2 = llyPatient.getLayoutParams();
        if (!isShow) {
            start2 = tabLayoutHeight2;
            end2 = 0;
            mAnimator2 = ValueAnimator.ofInt(start2, end2);
            alpha2 = ObjectAnimator.ofFloat(llyPatient, "alpha", 1, 0);

        } else {
            start2 = 0;
            end2 = tabLayoutHeight2;
            mAnimator2 = ValueAnimator.ofInt(start2, end2);
            alpha2 = ObjectAnimator.ofFloat(llyPatient, "alpha", 0, 1);
        }
        mAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int h = (int) valueAnimator.getAnimatedValue();
                // 修改高度
                layoutParams2.height = h;
                llyPatient.setLayoutParams(layoutParams2);
            }
        });
        AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(800);
        set2.playTogether(mAnimator2, alpha2);
        set2.start();
    }

    private boolean isShowDialog1 = false;
    private boolean isShowDialog2 = false;

    /**
     * Places the view so its centre sits under the finger, using raw screen coordinates as
     * margins. For a 200x300 container and a touch at (500, 800), the margins become 400 and 650.
     * The cast assumes the view's parent is a RelativeLayout.
     */
    private void moveViewWithFinger(View view, float rawX, float rawY) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = (int) rawX - container.getWidth() / 2;
        lp.topMargin = (int) rawY - container.getHeight() / 2;

        view.setLayoutParams(lp);
    }

    /**
     * The order matters: the engine must exist before video is enabled, and the local canvas is
     * set up before joining so the preview is ready when the call starts.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();
    }

    public void onEncCallClicked(View view) {
    }

    public void onLocalAudioMuteClicked(View view) {
    }

    public void onLocalVideoMuteClicked(View view) {
    }

    public void onSwitchCameraClicked(View view) {
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts a request and
     * returns false, and the answer arrives later in onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i(LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(LOG_TAG, "onRequestPermissionsResult " + grantResults[0] + " " + requestCode);

        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                // Refusing either permission shows a toast and closes the screen without creating
                // an engine. Granting audio goes on to request the camera, and granting the camera
                // creates the engine and joins.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA);
                } else {
                    showLongToast("No permission for " + Manifest.permission.RECORD_AUDIO);
                    finish();
                }
                break;
            }
            case PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel();
                } else {
                    showLongToast("No permission for " + Manifest.permission.CAMERA);
                    finish();
                }
                break;
            }
        }
    }

    @Override
    public final void showLongToast(final String msg) {
        // Posted to the UI thread so it can be called from any thread, and uses the application
        // context so the toast can outlive this screen, which finish may close right after.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Teardown order: isDestroy is set before the channel is left and the engine destroyed,
        // then the field is cleared so leaveChannel's null check stops any later calls.
        super.onDestroy();
        mRxManager.clear();
        isDestroy = true;
        leaveChannel();
        RtcEngine.destroy();
        mRtcEngine = null;
        cvCountdownViewTest2.stop();


    }

    private void initializeAgoraEngine() {
        try {
            // A failure to create the engine is logged and then rethrown as an unchecked
            // exception, which ends the screen instead of leaving a null engine to be used.
            mRtcEngine = RtcEngine.create(getBaseContext(), "", mRtcEventHandler);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setupVideoProfile() {
        mRtcEngine.enableVideo();
        // The first value is the engine's video profile constant and the second is passed as the
        // swap width-height flag.
        mRtcEngine.setVideoProfile(33, false);
    }

    private void setupLocalVideo() {
        // The preview surface is placed in the media overlay layer so it draws above the
        // full-screen remote surface.
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        container.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, 3, 0));
    }

    private void joinChannel() {
        Log.d("joinChannel", "key=***");
        // The channel key is read from preferences under videoKey and the channel name is the
        // roomId taken from the intent.
        mRtcEngine.joinChannel((String) SharedPrefsUtils.getValue(AppApplication.getAppContext(), "child_sp", "videoKey", ""), roomId, "OpenVCall", 0);
    }

    private void setupRemoteVideo(int uid) {
        // Only one remote view is kept: while a surface is present, further users are not
        // rendered.
        if (remoteContainer.getChildCount() >= 1) {
            return;
        }

        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        remoteContainer.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, 3, uid));
        // Storing the uid on the surface lets onRemoteUserVideoMuted ignore mute events from any
        // other user.
        surface.setTag(uid);
    }

    private void leaveChannel() {
        // No engine exists when the camera or microphone was refused.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    private void onRemoteUserLeft() {
        remoteContainer.removeAllViews();

    }

    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        FrameLayout container = remoteContainer;
        SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);
        // Returns early when no remote surface exists yet, for example when a mute event arrives
        // before the first frame is decoded.
        if (surfaceView == null) return;
        Object tag = surfaceView.getTag();
        if (tag != null && (int) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the call can only be left through the end-call or countdown
        // dialogs.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 退出视频
     */
    private void exitVideo() {
        // When the visit has already ended, grading opens straight away. Otherwise the user must
        // pick one of two outcomes, and each reports the end to the server with a different flag,
        // "0" for the button labelled as a problem with the visit and "1" for the other, before
        // leaving.
        if (!isFinish)
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("")
                    .setMessage("请确认此次约诊已经完成")
                    .addAction(0, "问诊有问题（如医生掉线） ", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            HttpApi.getInstance().init2().apptEndByPatient(visitId, (String) SharedPrefsUtils.getValue(mContext, "child_sp", "apptId", ""), "0");

                            dialog.dismiss();
                            toActivity();

                        }
                    })
                    .addAction("", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            HttpApi.getInstance().init2().apptEndByPatient(visitId, (String) SharedPrefsUtils.getValue(mContext, "child_sp", "apptId", ""), "1");

                            dialog.dismiss();
                            toActivity();

                        }
                    })
                    .show();
        else {
            toActivity();
        }

    }

    /**
     * The visit ID travels to the grading screen, and finish closes this screen, which leads to
     * onDestroy and its teardown.
     */
    private void toActivity() {
        Intent intent2 = new Intent(this, GradeActivity.class);
        intent2.putExtra("visitId", visitId);
        startActivity(intent2);
        finish();
    }
}
