package com.privodex.giraffe_patient.utils.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 说明：旋转拍到的照片
 */
public class BitmapRotator {

    /**
     * A new bitmap turned clockwise by degrees; the source is left as it is.
     */
    public static Bitmap rotate(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
