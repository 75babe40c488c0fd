/*
 * Picks camera preview and picture sizes and logs what the device supports. Both choose methods
 * run the same search: copy the sizes, sort them by width, return the first one that is wide
 * enough and close to the requested ratio, and otherwise fall back to the size whose ratio is
 * nearest. The check methods only write supported sizes and focus modes to the log.
 */
package com.privodex.giraffe_patient.utils.camera;

import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 说明：选择相机的预览、拍照尺寸，并记录设备支持的参数
 */
public class CameraConfigurator {

    private static final String TAG = "CameraConfigurator";
    private static CameraConfigurator instance;

    public static synchronized CameraConfigurator getInstance() {
        if (instance == null) {
            instance = new CameraConfigurator();
        }
        return instance;
    }

    /**
     * The smallest size at least minWidth wide whose width/height matches ratio (within 0.03).
     * Without such a size, the one closest to ratio; the sizes are not reordered in place.
     */
    public Camera.Size choosePreviewSize(List<Camera.Size> sizes, float ratio, int minWidth) {
        return choose(sizes, ratio, minWidth);
    }

    public Camera.Size choosePictureSize(List<Camera.Size> sizes, float ratio, int minWidth) {
        return choose(sizes, ratio, minWidth);
    }

    private Camera.Size choose(List<Camera.Size> sizes, float ratio, int minWidth) {
        // Sorting a copy leaves the caller's list in its order. An empty list makes sorted.get(0)
        // throw IndexOutOfBoundsException.
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                // Ascending width makes the first match the smallest acceptable size. Sizes of
                // equal width keep their list order because Collections.sort is stable.
                return a.width - b.width;
            }
        });
        Camera.Size closest = sorted.get(0);
        for (Camera.Size size : sorted) {
            float diff = Math.abs((float) size.width / size.height - ratio);
            // Example with ratio 16/9 ≈ 1.778 and minWidth 1280: 960x540 has the right ratio but
            // is too narrow and is passed over, and 1280x720 is returned.
            if (size.width >= minWidth && diff <= 0.03f) {
                return size;
            }
            // The fallback tracks the nearest ratio whatever the width. Because the comparison is
            // strict, the narrower of two equally close sizes is kept.
            if (diff < Math.abs((float) closest.width / closest.height - ratio)) {
                closest = size;
            }
        }
        return closest;
    }

    public void checkPreviewSizes(Camera.Parameters parameters) {
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            Log.i(TAG, "previewSize: " + size.width + "x" + size.height);
        }
    }

    public void checkPictureSizes(Camera.Parameters parameters) {
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            Log.i(TAG, "pictureSize: " + size.width + "x" + size.height);
        }
    }

    public void checkFocusModes(Camera.Parameters parameters) {
        Log.i(TAG, "focusModes: " + parameters.getSupportedFocusModes());
    }
}
