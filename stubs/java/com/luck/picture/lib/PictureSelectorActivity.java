// Stand-in for PictureSelector 2.x (gallery/camera device: not served by any registry): the gallery/camera device: the pictures on it are the image files listed in the system property giraffe.pictures (path-separator list); it returns them at once and finishes.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MAX = "maxSelectNum";

    /**
     * Keeps the earlier selection, then picks the listed files that exist and are not selected
     * yet, in order, up to the maximum. Nothing new picked: cancelled, as when the user backs out.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<LocalMedia> selected = new ArrayList<>();
        List<LocalMedia> earlier = (List<LocalMedia>) getIntent().getSerializableExtra(PictureConfig.EXTRA_SELECT_LIST);
        if (earlier != null) {
            selected.addAll(earlier);
        }
        int before = selected.size();
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        for (String path : System.getProperty("giraffe.pictures", "").split(File.pathSeparator)) {
            if (selected.size() >= max) {
                break;
            }
            if (!path.isEmpty() && new File(path).isFile() && !contains(selected, path)) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                selected.add(media);
            }
        }
        if (selected.size() > before) {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, selected));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static boolean contains(List<LocalMedia> medias, String path) {
        for (LocalMedia media : medias) {
            if (path.equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }
}
