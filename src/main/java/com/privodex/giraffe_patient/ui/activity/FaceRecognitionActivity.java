/*
 * Registers the user's face. MainHandler message 1 starts the camera's hardware face detection,
 * and message 0 brings faces from FaceDetectionHandler to be drawn in faceView. The first face
 * frame after arming schedules one automatic capture two seconds later, and the static saveBitmap
 * sends the captured bitmap to the presenter for upload. When an error is shown, a retry button
 * re-arms capture and restarts detection. On cameras without face detection, a button captures by
 * hand instead.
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
import com.privodex.giraffe_patient.ui.contract.FaceRecognitionContract;
import com.privodex.giraffe_patient.ui.model.FaceRecognitionModel;
import com.privodex.giraffe_patient.ui.presenter.FaceRecognitionPresenter;
import com.privodex.giraffe_patient.ui.view.FaceView;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.privodex.giraffe_patient.utils.camera.CameraManager;
import com.privodex.giraffe_patient.utils.camera.FaceDetectionHandler;
import com.privodex.giraffe_patient.utils.camera.preview.CameraSurfaceView;
import com.nathan.common.base.BaseActivity;

import java.io.File;

/**
 * 人脸识别  注册人脸
 */
public class FaceRecognitionActivity extends BaseActivity<FaceRecognitionPresenter, FaceRecognitionModel> implements FaceRecognitionContract.View {

    @Bind(R.id.txt_Error)
    TextView txtError;
    @Bind(R.id.camera_surfaceview)
    CameraSurfaceView cameraSurfaceview;
    @Bind(R.id.face_view)
    FaceView faceView;
    @Bind(R.id.btn_face_conf)
    Button btnFaceConf;
    @Bind(R.id.btn_face_retry)
    Button btn_face_retry;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    private static final String DST_FOLDER_NAME = "FaceCamera";
    private static final String TAG = "FaceRecognition";
    private static final int CHOOSE_PICTURE = 0;
    private static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    private static String storagePath = "";
    private static final File parentPath = Environment.getExternalStorageDirectory();
    private static Uri tempUri;
    /**
     * Static so the static saveBitmap can reach it. It holds mPresenter from initPresenter onward.
     */
    private static FaceRecognitionPresenter presenter;
    float previewRate = -1f;
    private MainHandler mMainHandler = null;
    FaceDetectionHandler googleFaceDetect = null;
    /**
     * Re-armed only by the retry button, so each attempt allows one automatic capture.
     */
    private boolean startTakePicture = true;


    @Override
    public void initPresenter() {
        presenter = new FaceRecognitionPresenter();
        presenter = mPresenter;
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop releases the camera, so detection is started again on every resume.
        mMainHandler.removeMessages(1);
        // Together with the removal above, this leaves a single start queued 1500 ms ahead, even
        // when initView has just posted its own.
        mMainHandler.sendEmptyMessageDelayed(1, 1500);
    }

    @Override
    public void initView(){
        // FaceCompareActivity writes "Compare" under the same key, so the value reflects whichever
        // screen ran initView last.
        SharedPrefsUtils.putValue(mContext, "parent_sp", "saveBitmap", "Recognition");
        Log.d("facefaceface","initData");
        tv_title.setText("请录入人脸信息");
        iv_back.setVisibility(View.GONE);
        initViewParams();
        mMainHandler = new MainHandler();
        // The detector reports to mMainHandler, so the handler is created first. The first start
        // waits 1500 ms, the same delay onResume uses.
        googleFaceDetect = new FaceDetectionHandler(getApplicationContext(), mMainHandler);
        mMainHandler.sendEmptyMessageDelayed(1, 1500);
    }

    @Override
    public void setListener(){
        btnFaceConf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        btn_face_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sequence: hide the error, re-arm automatic capture, stop detection and
                // clear the boxes. After 2000 ms it closes the dialog and starts detection again,
                // so the next face frame schedules a fresh capture.
                showDialog("准备中...");
                hideError();
                startTakePicture = true;
                stopGoogleFaceDetect();
                Handler handler = new Handler();
                Runnable runnable = new Runnable(){
                    public void run() {
                        hideDialog();
                        startGoogleFaceDetect();
                    }
                };
                handler.postDelayed(runnable, 2000);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Camera.Face[] faces;
            switch (msg.what) {
                case 0:
                    // 更新人脸框，检测到人脸后自动拍照
                    if (startTakePicture) {
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable(){
                            public void run() {
                                takePicture();
                            }
                        };
                        handler.postDelayed(runnable, 2000);
                        startTakePicture = false;
                    }
                    // msg.obj is the Camera.Face array from the detector and is drawn on every
                    // frame.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. The crop result shows the registering dialog before
        // setImageToView, and null data is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    mPresenter.startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        showDialog("人脸注册中...");
                        mPresenter.setImageToView(data);
                    }
                    break;
            }
        }
    }

    @Override
    public void showError(String e) {
        // Making txtError visible also tells startGoogleFaceDetect to keep the manual photo button
        // hidden.
        btn_face_retry.setVisibility(View.VISIBLE);
        btn_face_retry.setText("重新录入");
        txtError.setVisibility(View.VISIBLE);
        txtError.setText(e);
    }

    @Override
    public void hideError() {
        // Once both error views are hidden, the next start on a camera without face detection
        // shows the photo button again.
        txtError.setVisibility(View.GONE);
        btn_face_retry.setVisibility(View.GONE);
    }

    @Override
    public void showTakePhoto() {
        btnFaceConf.setVisibility(View.VISIBLE);
        btnFaceConf.setText("拍照上传");
    }

    @Override
    public void hideTakePhoto() {
        btnFaceConf.setVisibility(View.GONE);
    }

    @Override
    public void showDialog(String msg) {
        // Delegates to BaseActivity's progress dialog, which hideDialog stops.
        startProgressDialog(msg);
    }

    @Override
    public void hideDialog() {
        stopProgressDialog();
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
        return R.layout.activity_face_recognition;
    }

    /**
     * 重新设置surfaceview的布局参数
     */
    private void initViewParams() {
        // Re-applying the unchanged params asks the preview surface for a new layout pass.
        ViewGroup.LayoutParams params = cameraSurfaceview.getLayoutParams();

        cameraSurfaceview.setLayoutParams(params);
    }

    // 上传人脸图片并回收bitmap
    public static void saveBitmap(Bitmap bm) {
        Log.d(TAG, "saveBitmap");
        // The bitmap is recycled as soon as uploadPic returns, so uploadPic must be done with its
        // pixels by then.
        presenter.uploadPic(bm);
        bm.recycle();
    }

    /**
     * 拍摄照片
     */
    private void takePicture() {
        // Posting message 1 1500 ms after the capture brings detection back.
        showDialog("人脸注册中...");
        CameraManager.getInstance(mContext).takePicture();
        mMainHandler.sendEmptyMessageDelayed(1, 1500);

    }

    /**
     * 切换前后摄像头
     */
    private void switchCamera() {
        // Order matters: detection stops and the old camera is released before the other camera
        // opens. Preview then restarts on the same surface holder, and detection resumes 1500 ms
        // later through message 1.
        stopGoogleFaceDetect();
        // Toggles between camera ids 0 and 1: id 1 gives (1+1)%2 = 0, and id 0 gives 1.
        int cameraId = (CameraManager.getInstance(mContext).getCameraId() + 1) % 2;
        CameraManager.getInstance(mContext).stopCamera();
        CameraManager.getInstance(mContext).openCamera(null, cameraId);
        CameraManager.getInstance(mContext).startPreview(cameraSurfaceview.getSurfaceHolder(), previewRate);
        mMainHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * 开启人脸识别
     */
    private void startGoogleFaceDetect() {
        Camera.Parameters params = CameraManager.getInstance(mContext).getParameters();
        Log.d("facefaceface", params != null ? params.getMaxNumDetectedFaces() + "" : "null");
        // Null parameters or a maximum of 0 faces mean there is no hardware face detection. In
        // that case the manual photo button is shown, unless an error is on screen.
        if (params != null && params.getMaxNumDetectedFaces() > 0) {
            hideTakePhoto();
            if (faceView != null) {
                faceView.clearFaces();
                faceView.setVisibility(View.VISIBLE);
            }
            CameraManager.getInstance(mContext).getCamera().setFaceDetectionListener(googleFaceDetect);
            CameraManager.getInstance(mContext).getCamera().startFaceDetection();
        }else {
            if(txtError.getVisibility() == View.VISIBLE){
                hideTakePhoto();
            }else {
                showTakePhoto();
            }
        }
    }

    /**
     * 停止人脸识别
     */
    private void stopGoogleFaceDetect() {
        Camera.Parameters params = CameraManager.getInstance(mContext).getParameters();
        // Acts only on face-detecting cameras: it detaches the listener, stops detection and
        // clears the drawn boxes.
        if (params.getMaxNumDetectedFaces() > 0) {
            CameraManager.getInstance(mContext).getCamera().setFaceDetectionListener(null);
            CameraManager.getInstance(mContext).getCamera().stopFaceDetection();
            faceView.clearFaces();

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the camera, and onResume later schedules detection again.
        CameraManager.getInstance(mContext).stopCamera();
    }
}
