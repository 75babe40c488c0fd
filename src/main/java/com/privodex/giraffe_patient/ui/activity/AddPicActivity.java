/*
 * Screen that either uploads one image-type medical record item with a text description, or shows
 * an existing item read-only. initView picks the mode from intent extras. In view mode it loads
 * the remote image and remark and builds a one-item list for full-screen preview. In create mode,
 * tapping the tip or the image opens ChoosePhotoPopupWindow, and the chosen picture comes back
 * through onActivityResult into imageFile. Confirm checks the file and the description, reads ids
 * from shared preferences, passes them to the presenter and shows a progress dialog that
 * hideProgress closes. A non-null imageFile makes both back paths ask before discarding the
 * picture.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.ui.contract.AddPicContract;
import com.privodex.giraffe_patient.ui.model.AddPicModel;
import com.privodex.giraffe_patient.ui.presenter.AddPicPresenter;
import com.privodex.giraffe_patient.ui.view.ChoosePhotoPopupWindow;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片类型的病历资料页面
 */

public class AddPicActivity extends BaseActivity<AddPicPresenter, AddPicModel>
        implements AddPicContract.View{

    @Bind(R.id.ll_title)
    RelativeLayout llTitle;

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_right)
    TextView tvRight;

    @Bind(R.id.ll_tip)
    LinearLayout llTip;

    @Bind(R.id.iv_choose_img)
    ImageView ivChooseImg;

    @Bind(R.id.et_description)
    EditText etDescription;

    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Bind(R.id.tv_description)
    TextView tvDescription;

    @Bind(R.id.sl_tv)
    ScrollView slTv;
    /**
     * Created in both modes, but it is only shown in create mode.
     */
    private ChoosePhotoPopupWindow choosePhotoPopupWindow;
    /**
     * In view mode this holds the remote image entry. In create mode it holds the picker's result
     * and is used only to set imageFile.
     */
    private List<LocalMedia> selectList;
    /**
     * Stays null until a picture is chosen. Confirm needs it, and both back paths check it to
     * decide whether to ask before leaving.
     */
    private File imageFile;
    public static final String IS_FROM_APPT = "isFromAppt";
    public static final String IS_TO_CREATE_ATTR = "isToCreateAttr";
    public static final String ATTR_FILE_NAME = "attrFileName";
    public static final String ATTR_REMARK = "attrRemark";
    private String attrFileName;
    private String attrRemark;
    /**
     * The two flags default to false when the extra is absent, so a plain launch opens view mode,
     * not create mode.
     */
    private boolean isFromAppt = false;
    private boolean isToCreateAttr = false;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Both extras must be read before the branch, because later clicks rely on these flags
        // rather than on the intent.
        isFromAppt = getIntent().getBooleanExtra(IS_FROM_APPT, false);
        isToCreateAttr = getIntent().getBooleanExtra(IS_TO_CREATE_ATTR, false);
        if (!isToCreateAttr) {
            attrFileName = getIntent().getStringExtra(ATTR_FILE_NAME);
            attrRemark = getIntent().getStringExtra(ATTR_REMARK);
            // View mode shows the remark in a scroll view and hides the input and the confirm
            // button, so no upload can start from this mode.
            slTv.setVisibility(View.VISIBLE);
            etDescription.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            tvDescription.setText(attrRemark);
            ivChooseImg.setVisibility(View.VISIBLE);
            llTip.setVisibility(View.GONE);
            // The remote address is server URL slot 4 joined directly with the stored file name.
            // The same string is reused for the preview entry below.
            Glide.with(mContext).load(ServerUrls.getServerUrl(4) + attrFileName)
                    .placeholder(R.drawable.default_img)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.drawable.default_img)
                    .into(ivChooseImg);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(ServerUrls.getServerUrl(4) + attrFileName);
            localMedia.setPosition(1);
            // A fresh one-element list, so preview index 0 in onClick points to this image.
            selectList = new ArrayList<>();
            selectList.add(localMedia);
        } else {
            ivChooseImg.setVisibility(View.GONE);
            llTip.setVisibility(View.VISIBLE);
            slTv.setVisibility(View.GONE);
            etDescription.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
        }
        choosePhotoPopupWindow = new ChoosePhotoPopupWindow(mContext, this, null, 1);
        tvTitle.setText("病历资料上传");
    }

    @Override
    public void setListener() {
        llTip.setOnClickListener(this);
        ivChooseImg.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Calls super first, so base-class click handling runs before the cases below.
        switch (v.getId()) {
            case R.id.iv_back:
                // Same steps as onBackPressed, except the final branch calls finish instead of the
                // default back handling.
                if (choosePhotoPopupWindow != null &&
                        choosePhotoPopupWindow.isShowing()) {
                    choosePhotoPopupWindow.dismiss();
                } else if (imageFile != null) {
                    new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("是否要放弃上传此次选择的图片资料")
                            .setTitle("提示")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                } else {
                    finish();
                }
                break;

            case R.id.ll_tip:
            case R.id.iv_choose_img:
                // The tip and the image share one action: pick a new picture in create mode, or
                // preview the existing one in view mode.
                if (isToCreateAttr) {
                    choosePhotoPopupWindow.show(llTitle);
                } else {
                    if (selectList != null && selectList.size() > 0) {
                        PictureSelector.create(this).externalPicturePreview(0, selectList);
                    }
                }
                break;

            case R.id.tv_confirm:
                // Trimming makes a description of only spaces count as empty and get rejected.
                String des = etDescription.getText().toString().trim();
                String childId = (String) SharedPrefsUtils.getValue(mContext,
                        "child_sp", "childId", "");
                // The file must exist on disk, not just be set, before anything is submitted.
                if (imageFile == null || !imageFile.exists()) {
                    ToastUtil.showShort("请选择图片后提交");
                    return;
                }

                if (TextUtils.isEmpty(des)) {
                    ToastUtil.showShort("请添加图片描述");
                    return;
                }
                // An appointment item uses the stored appointment attachment id and the update
                // call. Otherwise the stored visit id goes to the submit call. The two calls take
                // their arguments in different orders.
                if (isFromAppt) {
                    String apptAttrId = (String) SharedPrefsUtils.getValue(mContext,
                            "child_sp", "createApptAttrId", "");
                    mPresenter.updateApptAttrPic(apptAttrId, childId, imageFile, des);
                } else {
                    String fvisitId = (String) SharedPrefsUtils.getValue(mContext,
                            "child_sp", "createFvisitId", "");
                    mPresenter.submitAttrPicWithRemark(imageFile, fvisitId, childId, des);
                }
                // Reached only after both checks pass. The dialog is opened once the request has
                // been sent, and hideProgress closes it.
                startProgressDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores cancelled picks and results from other requests.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // Each result overwrites imageFile and the preview, so with several results the last
            // one is the one uploaded.
            for(final LocalMedia media:selectList){
                String filePath;
                // A cropped picture is uploaded from its crop path. The log line below still
                // prints the original path.
                if (media.isCut()) {
                    filePath = media.getCutPath();
                } else {
                    filePath = media.getPath();
                }
                LogUtils.logi(media.getPath());
                ivChooseImg.setVisibility(View.VISIBLE);
                // Swaps the tip for the image, so later taps on the image reopen the picker.
                llTip.setVisibility(View.GONE);
                Glide.with(mContext).load(filePath)
                        .placeholder(R.drawable.default_img)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .crossFade()
                        .error(R.drawable.default_img)
                        .into(ivChooseImg);
                imageFile = new File(filePath);
            }
        }
    }

    /**
     * Loading and error callbacks are left empty. Progress on this screen is handled only by
     * startProgressDialog and hideProgress.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Called by the presenter to close the dialog opened on confirm.
     */
    @Override
    public void hideProgress() {
        stopProgressDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_add_pic;
    }

    /**
     * Handles the popup first, then an unsent picture. Only when neither applies does the default
     * back behaviour run.
     */
    @Override
    public void onBackPressed() {
        if (choosePhotoPopupWindow != null &&
                choosePhotoPopupWindow.isShowing()) {
            choosePhotoPopupWindow.dismiss();
        } else if (imageFile != null) {
            new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage("是否要放弃上传此次选择的图片资料")
                    .setTitle("提示")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        } else {
            super.onBackPressed();
        }
    }
}
