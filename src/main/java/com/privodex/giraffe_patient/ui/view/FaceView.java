/*
 * Keeps the latest Camera.Face array and draws a stroked rectangle for each face. setFaces stores
 * the array and clearFaces drops it, and both trigger a redraw. On each draw the view asks
 * CameraManager for the camera id and mirrors when that camera faces front. CameraMatrixUtils then
 * builds the matrix that maps face rectangles into view coordinates.
 */
package com.privodex.giraffe_patient.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.privodex.giraffe_patient.utils.camera.CameraManager;
import com.privodex.giraffe_patient.utils.camera.CameraMatrixUtils;

/**
 * 说明：在预览上画出检测到的人脸框。人脸坐标从 -1000..1000 换算到本视图，前置摄像头做镜像。
 */
public class FaceView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private Camera.Face[] faces;

    public FaceView(Context context) {
        this(context, null);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF42ED45);
    }

    public void setFaces(Camera.Face[] faces) {
        // Only the array reference is stored; its contents are not copied.
        this.faces = faces;
        invalidate();
    }

    public void clearFaces() {
        faces = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (faces == null || faces.length == 0) {
            return;
        }
        int cameraId = CameraManager.getInstance(getContext()).getCameraId();
        boolean mirror = false;
        // With a negative id no camera info is read, so drawing goes ahead without mirroring.
        if (cameraId >= 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            mirror = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        // The preview is shown turned by 90 degrees (CameraManager.startPreview).
        CameraMatrixUtils.configureMatrix(matrix, mirror, 90, getWidth(), getHeight());
        for (Camera.Face face : faces) {
            // Copying face.rect into the reused RectF lets mapRect transform it in place while the
            // face's own rectangle stays untouched.
            rect.set(face.rect);
            matrix.mapRect(rect);
            canvas.drawRect(rect, paint);
        }
    }
}
