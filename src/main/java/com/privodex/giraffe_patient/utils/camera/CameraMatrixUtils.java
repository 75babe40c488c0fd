/*
 * Builds a Matrix that maps camera face coordinates (-1000..1000) onto a preview view, with
 * optional mirroring and rotation.
 */
package com.privodex.giraffe_patient.utils.camera;

import android.graphics.Matrix;

public class CameraMatrixUtils {
    public static void configureMatrix(Matrix matrix, boolean mirror, int rotation, int previewWidth, int previewHeight) {
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(rotation);
        float pw = (float) previewWidth;
        float ph = (float) previewHeight;
        // For width 1080, x=-1000 scales to -540, and the translate then shifts it to 0.
        matrix.postScale(pw / 2000, ph / 2000);
        matrix.postTranslate(pw / 2, ph / 2);
    }
}
