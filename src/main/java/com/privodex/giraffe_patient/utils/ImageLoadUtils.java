/*
 * Loads avatars and other images into an ImageView with Glide. Each public loader only picks a
 * placeholder drawable and hands off to load. load either shows that placeholder straight away
 * when there is no photo, or builds a URL and lets Glide fetch it, showing the same placeholder
 * while loading and on failure.
 */
package com.privodex.giraffe_patient.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;

/**
 * 说明：头像与图片加载。服务端返回的是文件名，拼在文件服务器地址后面；完整的 http 地址原样加载。
 * The sex argument is taken for every avatar, but there is one placeholder per role, so it does
 * not change what is shown.
 */
public class ImageLoadUtils {

    public static void loadDoctorAvatar(Context context, String photo, String sex, ImageView view) {
        load(context, photo, R.drawable.default_img, view);
    }

    public static void loadPatientAvatar(Context context, String photo, String sex, ImageView view) {
        load(context, photo, R.mipmap.icon_patient_normal_yellow, view);
    }

    public static void loadParentAvatar(Context context, String photo, String sex, ImageView view) {
        load(context, photo, R.drawable.icon_parent_male, view);
    }

    public static void loadImage(Context context, String photo, String sex, ImageView view) {
        load(context, photo, R.drawable.default_img, view);
    }

    private static void load(Context context, String photo, int placeholder, ImageView view) {
        // An empty or null photo never reaches Glide. Clearing first cancels any request still
        // bound to this view, so a late result cannot overwrite the placeholder.
        if (TextUtils.isEmpty(photo)) {
            Glide.clear(view);
            view.setImageResource(placeholder);
            return;
        }
        // Any value starting with "http" (so "https" too) is used as is. Anything else, e.g.
        // "a.jpg", is appended to the URL returned for 4, with no separator added.
        String url = photo.startsWith("http") ? photo : ServerUrls.getServerUrl(4) + photo;
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk.
        // dontAnimate swaps the placeholder straight to the image.
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(view);
    }
}
