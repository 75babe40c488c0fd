// Stand-in for PictureSelector 2.x (gallery/camera device: not served by any registry): the picker options; only those that change what is returned are kept, the others are looks.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private List<LocalMedia> selectionMedia;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Ignored here, so no lower limit is enforced, whereas PictureSelector will not let the user
     * confirm fewer pictures than this.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    /**
     * Ignored here, so no crop step runs and no returned item gets a cropped copy, whereas
     * PictureSelector crops the pick when this is true.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    /**
     * Starts the stand-in gallery (or camera) from the fragment when there is one, else from the
     * activity, so that its onActivityResult gets requestCode.
     */
    public void forResult(int requestCode) {
        boolean single = camera || selectionMode == PictureConfig.SINGLE;
        Intent intent = new Intent(selector.activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, single ? 1 : maxSelectNum);
        if (!single && selectionMedia != null) {
            intent.putExtra(PictureConfig.EXTRA_SELECT_LIST, new ArrayList<>(selectionMedia));
        }
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }
}
