/*
 * A process-wide singleton wraps a legacy android.hardware.Camera: it opens a camera by id,
 * configures picture and preview sizes and focus, runs the preview and takes JPEG pictures. The
 * expected order is openCamera, then startPreview with a surface, then takePicture while
 * previewing, then stopCamera to release. The camera, previewing flag and cached parameters are
 * shared between these methods and jpegCallback. Each taken picture is decoded, rotated and handed
 * to one of two activities chosen by a stored preference.
 */
package com.privodex.giraffe_patient.utils.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.privodex.giraffe_patient.ui.activity.FaceCompareActivity;
import com.privodex.giraffe_patient.ui.activity.FaceRecognitionActivity;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;

import java.io.IOException;

public class CameraManager {

    /**
     * Only the context from the first getInstance call is kept; contexts passed later are ignored.
     */
    private final Context appContext;
    private boolean previewing = false;
    private float previewRatio = -1.0f;

    private Camera.Parameters parameters;
    private Camera camera;
    private static CameraManager instance;
    private int cameraId = -1;
    private boolean ready = false;

    private CameraManager(Context context) {
        this.appContext = context;
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public synchronized static CameraManager getInstance(Context context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
        return instance;
    }

    public void openCamera(CameraOpenCallback callback, int cameraId) {
        Log.i("CameraInterface", "Camera open....");
        // Camera.open throws a RuntimeException when it cannot connect. In that case the id is not
        // stored and the callback does not run.
        camera = Camera.open(cameraId);
        this.cameraId = cameraId;
        if (callback != null) {
            callback.onOpened();
        }
    }

    public void startPreview(SurfaceHolder holder, float previewRatio) {
        Log.i("CameraInterface", "doStartPreview...");
        // A running preview is stopped before the parameters are changed.
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
        // With no open camera nothing is configured, and previewing stays false.
        if (camera != null) {
            parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            CameraConfigurator.getInstance().checkPictureSizes(parameters);
            CameraConfigurator.getInstance().checkPreviewSizes(parameters);

            Camera.Size pictureSize = CameraConfigurator.getInstance().choosePictureSize(parameters.getSupportedPictureSizes(), previewRatio, 320);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);

            Camera.Size previewSize = CameraConfigurator.getInstance().choosePreviewSize(parameters.getSupportedPreviewSizes(), previewRatio, 320);
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            camera.setDisplayOrientation(90);
            CameraConfigurator.getInstance().checkFocusModes(parameters);
            // Continuous-video focus is set only when the device lists it, so setParameters is not
            // handed an unsupported mode.
            if (parameters.getSupportedFocusModes().contains("continuous-video")) {
                parameters.setFocusMode("continuous-video");
            }
            camera.setParameters(parameters);
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                // If attaching the surface throws, previewing stays false and takePicture does
                // nothing.
                previewing = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.previewRatio = previewRatio;
            // Parameters are reread so the logs show the sizes the camera actually accepted.
            parameters = camera.getParameters();
            Log.i("CameraInterface", "最终设置:PreviewSize--With = " + parameters.getPreviewSize().width
                    + "Height = " + parameters.getPreviewSize().height);
            Log.i("CameraInterface", "最终设置:PictureSize--With = " + parameters.getPictureSize().width
                    + "Height = " + parameters.getPictureSize().height);
        }
    }

    public void stopCamera() {
        Log.d("CameraInterface", "doStopCamera");
        if (camera != null) {
            // Detaches the preview callback before stopping and releasing. Nulling camera
            // afterwards makes the other methods skip it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
            previewRatio = -1f;
            camera.release();
            camera = null;
        }
    }

    public void takePicture() {
        if (previewing && (camera != null)) {
            // Only the JPEG callback is passed, so only that callback receives picture data.
            camera.takePicture(null, null, jpegCallback);
        }
    }


   Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        public void onShutter() {
            Log.i("CameraInterface", "myShutterCallback:onShutter...");
        }
    };
    Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i("CameraInterface", "myRawCallback:onPictureTaken...");
        }
    };
    /**
     * After the data is decoded, the preview is stopped. The bitmap, rotated by 270 degrees, goes
     * to the activity selected by the preference, and the preview is restarted so another picture
     * can be taken.
     */
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i("CameraInterface", "myJpegCallback:onPictureTaken...");
            Bitmap b = null;
            if (null != data) {
                b = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (CameraManager.this.camera != null) {
                    CameraManager.this.camera.stopPreview();
                }
                previewing = false;
            }
            if (b != null) {
                Bitmap bitmap = BitmapRotator.rotate(b, 270);

                // The stored "saveBitmap" value picks the receiver. Any other value, including the
                // "" default, drops the bitmap.
                if (SharedPrefsUtils.getValue(appContext, "parent_sp", "saveBitmap", "").equals("Recognition")) {
                    FaceRecognitionActivity.saveBitmap(bitmap);
                } else if (SharedPrefsUtils.getValue(appContext, "parent_sp", "saveBitmap", "").equals("Compare")) {
                    FaceCompareActivity.saveBitmap(bitmap);
                }
            }
            if (CameraManager.this.camera != null) {
                CameraManager.this.camera.startPreview();
                // Set even when decoding failed, as long as a camera is still open.
                previewing = true;
            }
        }
    };

    /**
     * Refreshes the cached parameters from the camera and returns null when none is open.
     */
    public Camera.Parameters getParameters() {
        if (camera != null) {
            parameters = camera.getParameters();
            return parameters;
        }
        return null;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Returns -1 until openCamera has been called.
     */
    public int getCameraId() {
        return cameraId;
    }

    public interface CameraOpenCallback {
        void onOpened();
    }


}
