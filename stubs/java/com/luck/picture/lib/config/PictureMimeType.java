// Stand-in for PictureSelector 2.x (gallery/camera device: not served by any registry): the kinds of media to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
