/*
 * Forwards camera face-detection results to a Handler as message what 0, with the Face array as
 * obj, so the receiver handles them on the handler's thread.
 */
package com.privodex.giraffe_patient.utils.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class FaceDetectionHandler implements Camera.FaceDetectionListener {

    private Handler handler;
    private Context context;

    public FaceDetectionHandler(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        Log.i("GoogleFaceDetect", "onFaceDetection...");
        // A null array sends nothing, while an empty array is still sent.
        if (faces != null) {
            Message message = handler.obtainMessage();
            message.what = 0;
            message.obj = faces;
            message.sendToTarget();
        }
    }

}
