/*
 * A popup with three actions (choose from the gallery, take a photo, cancel) that launches
 * PictureSelector for images. The host is either an Activity or a support Fragment, depending on
 * which constructor was used. The popup holds both references but fills only one, and onClick
 * checks whether activity is null to pick the host. maxNum picks between single select with 9:16
 * cropping and multi-select up to maxNum, with the current medias preselected. Each launch uses
 * PictureConfig.CHOOSE_REQUEST, so the host's onActivityResult receives the result, and each
 * launch then dismisses the popup.
 */
package com.privodex.giraffe_patient.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ChoosePhotoPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Used only to inflate the layout; launches go through activity or fragment instead.
     */
    private Context context;
    /**
     * Set only by the Activity constructor; when it is null, clicks are routed to the fragment
     * variants.
     */
    private Activity activity;
    /**
     * Set only by the Fragment constructor; it is used whenever activity is null.
     */
    private Fragment fragment;

    /**
     * Above 1, gallery picking becomes multi-select capped at this value; 1 or less gives single
     * select with cropping. For example, 3 allows up to three images, while 1 and 0 both give the
     * single cropped picker.
     */
    private int maxNum;


    /**
     * Earlier picks passed to the multi-select picker as its starting selection. The single-select
     * and camera paths ignore them.
     */
    private List<LocalMedia> medias;


    private TextView tv_choose;
    private TextView tv_take;
    private TextView tv_cancel;

    /**
     * Replaces the starting selection used by the next multi-select launch; without it, the list
     * given to the constructor is reused.
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    /**
     * Activity host; fragment stays null. initView must run before setListeners, because it finds
     * the three buttons that setListeners uses.
     */
    public ChoosePhotoPopupWindow(Context context, Activity activity, List<LocalMedia> medias, int maxNum) {
        this.context = context;
        this.activity = activity;
        this.maxNum = maxNum;
        this.medias = medias;

        initView();

        init();

        setListeners();
    }

    /**
     * Fragment host; activity stays null, so every click takes the fragment branch.
     */
    public ChoosePhotoPopupWindow(Context context, Fragment fragment, List<LocalMedia> medias, int maxNum) {
        this.context = context;
        this.fragment = fragment;
        this.maxNum = maxNum;
        this.medias = medias;

        initView();

        init();

        setListeners();
    }

    private void setListeners() {
        tv_choose.setOnClickListener(this);
        tv_take.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    private void findViews(View v) {
        tv_choose = (TextView) v.findViewById(R.id.tv_choose);
        tv_take = (TextView) v.findViewById(R.id.tv_take);
        tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
    }

    /**
     * A non-focusable popup does not receive key events, so keys such as back go to the window
     * underneath.
     */
    private void init() {
        // 点击外部不取消
        setOutsideTouchable(false);
        // 弹出窗体不获取焦点
        setFocusable(false);
    }

    private void initView() {
        // Inflated with a null parent, so the root's XML layout params are not applied; the
        // popup's own width and height are set below instead.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_profile_avatar_bottom_popwindow, null, false);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        findViews(v);
    }

    /**
     * Acts as a toggle: calling it while the popup is showing closes it. With a null parent, a
     * hidden popup stays hidden.
     */
    public void show(View parent) {
        if (isShowing()) {
            dismiss();
        } else {

            if (parent != null) {
                // Anchors the popup directly below the parent view.
                showAsDropDown(parent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:

                // A null activity means the Fragment constructor was used.
                if (activity == null) {

                    // With maxNum 1 the single cropped picker opens; with 5 the multi picker
                    // opens, capped at 5, with medias preselected.
                    if (maxNum > 1) {
                        goToMultipleChoosePhotoWithFragment(maxNum, medias);
                    } else {
                        goToChoosePhotoWithFragment();
                    }
                } else {

                    if (maxNum > 1) {
                        goToMultipleChoosePhotoWithActivity(maxNum, medias);
                    } else {
                        goToChoosePhotoWithActivity();
                    }
                }
                break;
            // The camera path ignores maxNum and medias and always yields one cropped image.
            case R.id.tv_take:
                if (activity == null) {
                    goToTakePhotoWithFragment();
                } else {
                    goToTakePhotoWithActivity();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Picks one gallery image with cropping on. The crop starts at 9:16, and free-style crop lets
     * the user drag the frame. The in-picker camera button is hidden, and the result goes to the
     * activity's onActivityResult under CHOOSE_REQUEST.
     */
    public void goToChoosePhotoWithActivity() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(9, 16)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        // Dismissed right after the launch so the popup is not left showing when the picker
        // returns.
        dismiss();
    }

    /**
     * Same settings as the activity variant, but the result goes to the fragment's
     * onActivityResult.
     */
    public void goToChoosePhotoWithFragment() {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(9, 16)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        dismiss();
    }

    /**
     * Takes maxNum and medias as arguments; onClick passes in the fields. Cropping is off here, so
     * the aspect ratio and crop-frame settings do not come into play.
     */
    public void goToMultipleChoosePhotoWithFragment(int maxNum, List<LocalMedia> medias) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(9, 16)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(medias)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        dismiss();
    }

    /**
     * Activity counterpart of the multi-select launch above, with identical settings.
     */
    public void goToMultipleChoosePhotoWithActivity(int maxNum, List<LocalMedia> medias) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(9, 16)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(medias)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        dismiss();
    }

    /**
     * Opens the camera directly instead of the gallery, and still crops the shot starting at 9:16.
     */
    public void goToTakePhotoWithActivity() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(9, 16)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        dismiss();
    }

    /**
     * Fragment counterpart of the camera launch; the result goes to the fragment's
     * onActivityResult.
     */
    public void goToTakePhotoWithFragment() {
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(9, 16)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        dismiss();
    }
}
