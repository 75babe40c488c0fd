package com.privodex.giraffe_patient.ui.view;

import android.view.View;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

/**
 * 说明：画廊效果，居中的条目原大，越往两边越小
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    private final float shrink;

    /**
     * shrink is how much smaller an item one full slot from the centre is, e.g. 0.5f for half
     * size.
     */
    public ScaleTransformer(float shrink) {
        this.shrink = shrink;
    }

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1 - shrink * Math.min(1f, Math.abs(fraction));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
