// Stand-in for PictureSelector 2.x (gallery/camera device: not served by any registry): deletes the files left in the cache directory.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    /**
     * Deletes the plain files directly in the app's cache directory, where the picker leaves its
     * camera, crop and compress output; sub-directories are kept.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
