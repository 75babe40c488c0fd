/*
 * Drives the camera from this view's surface lifecycle. surfaceCreated opens the front camera
 * through the shared CameraManager, surfaceChanged starts the preview with the view's shape, and
 * surfaceDestroyed stops the camera. The view keeps no camera state itself; it only registers as
 * its holder's callback.
 */
package com.privodex.giraffe_patient.utils.camera.preview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.privodex.giraffe_patient.utils.camera.CameraManager;

/**
 * 说明：人脸采集的相机预览。界面出现时打开前置摄像头并开始预览，界面消失时释放相机。
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public SurfaceHolder getSurfaceHolder() {
        return getHolder();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stays 0 when no camera faces front, so the first camera listed is opened instead.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        CameraManager.getInstance(getContext()).openCamera(null, cameraId);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Camera sizes are landscape (width > height) while this view is portrait, so the
        // preview should have the view's height/width ratio.
        CameraManager.getInstance(getContext()).startPreview(holder, (float) height / width);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraManager.getInstance(getContext()).stopCamera();
    }
}
