/*
 * Runs face-based login: the presenter is linked to this view and model, and a face record is
 * requested through getFace for the stored parentId. MainHandler drives the loop: message 1 starts
 * the camera's hardware face detection, and message 0 carries faces from FaceDetectionHandler to
 * be drawn in faceView. Once openCamera has been called, the third face frame triggers one
 * automatic capture, and the static saveBitmap hands the captured bitmap to the presenter for
 * upload. If the camera cannot detect faces, an error button allows a manual capture, and a login
 * link falls back to password login.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.ui.contract.FaceCompareContract;
import com.privodex.giraffe_patient.ui.model.FaceCompareModel;
import com.privodex.giraffe_patient.ui.presenter.FaceComparePresenter;
import com.privodex.giraffe_patient.ui.view.FaceView;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.privodex.giraffe_patient.utils.camera.CameraManager;
import com.privodex.giraffe_patient.utils.camera.FaceDetectionHandler;
import com.privodex.giraffe_patient.utils.camera.preview.CameraSurfaceView;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.SPUtils;
import com.nathan.common.commonutils.ToastUtil;
import com.nathan.common.commonutils.UniqueIDUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;

/**
 * 特征值比对
 */
public class FaceCompareActivity extends BaseActivity<FaceComparePresenter, FaceCompareModel> implements FaceCompareContract.View {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.camera_surfaceview)
    CameraSurfaceView cameraSurfaceview;
    @Bind(R.id.face_view)
    FaceView faceView;
    @Bind(R.id.imageView6)
    ImageView imageView6;
    @Bind(R.id.btn_error)
    Button btnError;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    private static final String DST_FOLDER_NAME = "FaceCameraComp";
    private static final String TAG = "FaceCompare";
    private static final int CHOOSE_PICTURE = 0;
    private static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    private static String storagePath = "";
    private static final File parentPath = Environment.getExternalStorageDirectory();
    private static Uri tempUri;
    float previewRate = -1f;
    private MainHandler mMainHandler = null;
    FaceDetectionHandler googleFaceDetect = null;
    /**
     * Counts face frames seen while comparison is enabled. It is never reset, so only the first
     * three such frames matter.
     */
    private int frameCount;
    /**
     * Cleared once a capture is scheduled and never set back to true in this class, so automatic
     * capture happens at most once per activity instance.
     */
    private boolean startTakePicture = true;
    /**
     * Set by openCamera. Until then, face frames are drawn but not counted.
     */
    private boolean starFaceComp = false;
    /**
     * Ensures startFaceDetection runs only once per camera session. onStop clears it, and onResume
     * checks it to decide whether to schedule a restart.
     */
    private boolean isOpenStartFaceDetection = false;
    /**
     * Makes the no-face-detection error button appear only on the first failed start.
     */
    private boolean isShowError = true;
    private QMUITipDialog tipDialog;
    /**
     * Static so the static saveBitmap can reach the presenter. It holds mPresenter once
     * initPresenter has run, so saveBitmap must not be called before that.
     */
    public static FaceComparePresenter faceComparePresenter;
    private String parentId;

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText("人脸识别登录");
        // Schedules a start only when detection is not running, for example after onStop cleared
        // the flag. Removing any pending message 1 first leaves a single queued start instead of
        // two, such as when initView has already posted one.
        if (!isOpenStartFaceDetection) {
            mMainHandler.removeMessages(1);
            mMainHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    protected void initData() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initPresenter() {
        faceComparePresenter = new FaceComparePresenter();
        faceComparePresenter = mPresenter;
        // setVM has to run before initView, because initView calls mPresenter.getFace.
        mPresenter.setVM(this, mModel);
        initView();
        setListener();
        initData();
    }
    @Override
    public void initView(){
        // FaceRecognitionActivity writes "Recognition" under the same key, so the stored value
        // reflects whichever screen ran initView last.
        SharedPrefsUtils.putValue(mContext, "parent_sp", "saveBitmap", "Compare");
        parentId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");
        ivBack.setVisibility(View.GONE);
        initViewParams();
        mMainHandler = new MainHandler();
        // The detector posts its face results to mMainHandler, so the handler is created before
        // the detector.
        googleFaceDetect = new FaceDetectionHandler(getApplicationContext(), mMainHandler);
        mMainHandler.sendEmptyMessageDelayed(1, 500);
        mPresenter.getFace((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""),"2");
    }

    @Override
    public void setListener(){
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SPUtils.clear wipes the stored data, so the device UniqueID is written back
                // right away and survives the switch to password login.
                SPUtils.clear(mContext);
                SPUtils.setSharedStringData(AppApplication.getAppContext(), "UniqueID",
                        UniqueIDUtil.getUniqueID(AppApplication.getAppContext()));
                Intent intent =new Intent(mContext,PwdLoginActivity.class);
                // If PwdLoginActivity is already in the task, CLEAR_TOP removes the activities
                // above it. finish closes this screen in either case.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Camera.Face[] faces;
            Log.d(TAG, "UPDATE_FACE_RECT ");
            switch (msg.what) {
                case 0:
                    // 更新人脸框，连续检测到人脸后自动拍照
                    Log.d(TAG, "UPDATE_FACE_RECT starFaceComp=" + starFaceComp);
                    // Worked count with comparison on: frames 1 and 2 only increment frameCount.
                    // Frame 3 posts takePicture 100 ms later and clears startTakePicture. Later
                    // frames skip this block but still update faceView.
                    if (starFaceComp && startTakePicture) {
                        frameCount++;
                        Log.d(TAG, "i =" + frameCount);
                        if (frameCount == 3) {
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable(){
                                public void run() {
                                    takePicture();
                                }
                            };
                            handler.postDelayed(runnable, 100);
                            startTakePicture = false;
                        }
                    }
                    // msg.obj holds the Camera.Face array from the detector. It is drawn on every
                    // frame, whatever the capture state.
                    faces = (Camera.Face[]) msg.obj;
                    faceView.setFaces(faces);
                    break;
                case 1:
                    // 开启人脸检测
                    startGoogleFaceDetect();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public void openCamera() {
        // Only enables frame counting in MainHandler and does not touch the camera.
        starFaceComp = true;
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showError(String type, String e) {
        // The text is set before the type check, so other types still update the button label
        // without making the button visible.
        btnError.setText(e);
        // Type "1" offers a manual capture: the button calls takePicture and hides itself. Type
        // "2" shows the message as a toast, opens password login and closes this screen.
        if(type.equals("1")){
            btnError.setVisibility(View.VISIBLE);
            btnError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePicture();
                    btnError.setVisibility(View.GONE);
                }
            });
        }else if(type.equals("2")){
            ToastUtil.showShort(e);
            startActivity(PwdLoginActivity.class);
            finish();
        }

    }

    @Override
    public void showDialog(String msg) {
        // Each call builds a new tip dialog and keeps only the latest one in tipDialog, which is
        // the one hideDialog dismisses.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(1)
                .setTipWord(msg)
                .create();
        tipDialog.show();
    }

    @Override
    public void hideDialog() {
        tipDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled capture or crop leaves the screen
        // unchanged. TAKE_PICTURE sends tempUri on to cropping, and a crop result reaches
        // setImageToView only when its data is non-null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    mPresenter.startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        mPresenter.setImageToView(data);
                    }
                    break;
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_compare;
    }

    /**
     * 重新设置surfaceview的布局参数
     */
    private void initViewParams() {
        // Re-applying the unchanged params asks the preview surface for a new layout pass.
        ViewGroup.LayoutParams params = cameraSurfaceview.getLayoutParams();

        cameraSurfaceview.setLayoutParams(params);
    }

    /**
     * 拍摄照片
     */
    private void takePicture() {
        // After the capture, message 1 is posted again 500 ms later so that detection is checked
        // once more.
        showDialog("人脸验证中...");
        CameraManager.getInstance(this).takePicture();
        mMainHandler.sendEmptyMessageDelayed(1, 500);

    }

    /**
     * 开启人脸识别
     */
    private void startGoogleFaceDetect() {
        Camera.Parameters params = CameraManager.getInstance(mContext).getParameters();
        Log.d("startGoogleFaceDetect", params.getMaxNumDetectedFaces() + "  " + new Gson().toJson(params));

        // A maximum of 0 detected faces means the camera has no hardware face detection, so the
        // else branch falls back to the manual-capture button.
        if (params.getMaxNumDetectedFaces() > 0) {
            if (faceView != null) {
                faceView.clearFaces();
                faceView.setVisibility(View.VISIBLE);
            }
            // Android's startFaceDetection throws if detection is already running. The flag stops
            // repeated message-1 calls, such as the ones takePicture posts, from starting it
            // twice.
            if (!isOpenStartFaceDetection) {
                CameraManager.getInstance(this).getCamera().setFaceDetectionListener(googleFaceDetect);
                CameraManager.getInstance(this).getCamera().startFaceDetection();
                isOpenStartFaceDetection = true;
            }
        } else {
            if (isShowError) {
                showError("1", "点击开始人脸识别");
                isShowError = false;
            }

        }
    }

    /**
     * 停止人脸识别
     */
    private void stopGoogleFaceDetect() {
        // Acts only on face-detecting cameras: it detaches the listener, stops detection and
        // clears the drawn face boxes.
        Camera.Parameters params = CameraManager.getInstance(mContext).getParameters();
        if (params.getMaxNumDetectedFaces() > 0) {
            CameraManager.getInstance(mContext).getCamera().setFaceDetectionListener(null);
            CameraManager.getInstance(mContext).getCamera().stopFaceDetection();
            faceView.clearFaces();

        }
    }

    // 上传人脸图片并回收bitmap
    public static void saveBitmap(Bitmap bm) {
        Log.d(TAG, "saveBitmap");
        // The bitmap is recycled as soon as uploadPic returns, so uploadPic must finish reading
        // its pixels before it returns.
        faceComparePresenter.uploadPic(bm);
        bm.recycle();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing the camera also ends detection, so pending starts are dropped and the flag is
        // cleared, letting onResume schedule a fresh start.
        CameraManager.getInstance(mContext).stopCamera();
        mMainHandler.removeMessages(1);
        isOpenStartFaceDetection = false;
    }
}
