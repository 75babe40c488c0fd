/*
 * Shows one child's profile: avatar, name, sex, birthday, mother's name and an age in days. It
 * also lets the user change the avatar, edit the profile or remove the child. Each onResume asks
 * the presenter for the child identified by the parentId and childId stored in shared preferences;
 * updateView receives the result, keeps it in child and repaints the screen through updateData. A
 * picked photo arrives in onActivityResult, is shown at once and is uploaded via changeAvatar
 * behind a progress dialog; hideProgress closes that dialog and fetches the child again. Edit and
 * delete come from NormalEditDeleteDialog callbacks and do nothing until a child has loaded.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.privodex.giraffe_patient.ui.contract.ChildProfileNewContract;
import com.privodex.giraffe_patient.ui.model.ChildProfileNewModel;
import com.privodex.giraffe_patient.ui.presenter.ChildProfileNewPresenter;
import com.privodex.giraffe_patient.ui.view.ChoosePhotoPopupWindow;
import com.privodex.giraffe_patient.ui.view.NormalEditDeleteDialog;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.TimeUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * @description 个人信息页（新）
 */

public class ChildProfileActivityNew extends BaseActivity<ChildProfileNewPresenter, ChildProfileNewModel> implements ChildProfileNewContract.View, NormalEditDeleteDialog.OnNormalDialogClickListener {

    /**
     * Fields bound to layout views by the matching view binder; they stay package-private so that
     * binder can assign them directly.
     */
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ci_child_head)
    CircleImageView ciChildHead;
    @Bind(R.id.tv_child_name)
    TextView tvChildName;
    @Bind(R.id.tv_child_sex)
    TextView tvChildSex;
    @Bind(R.id.tv_child_birthday)
    TextView tvChildBirthday;
    @Bind(R.id.ll_child_birthday)
    LinearLayout llChildBirthday;
    @Bind(R.id.tv_mother_name)
    TextView tvMotherName;
    @Bind(R.id.ll_mother_name)
    LinearLayout llMotherName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;

    /**
     * Photo-source popup, created in initView and shown anchored to the toolbar when the avatar is
     * tapped; both the back arrow and the back key close it first while it is showing.
     */
    private ChoosePhotoPopupWindow choosePhotoPopupWindow;
    /**
     * Menu dialog whose edit and delete choices come back through clickEdit and clickDelete, since
     * this activity is registered as its listener.
     */
    private NormalEditDeleteDialog normalEditDeleteDialog;

    /**
     * Last child delivered by updateView; it is null until the first successful load, which
     * clickEdit and clickDelete check before using it.
     */
    private GetChildInfoResultBean.ChildInfoBean child;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        choosePhotoPopupWindow = new ChoosePhotoPopupWindow(mContext, this, null, 1);

        normalEditDeleteDialog = new NormalEditDeleteDialog(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the edit screen show up when the user
        // returns here.
        mPresenter.getChildInfoById((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""),
                (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""));
    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        ciChildHead.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
    }

    /**
     * Maps the stored sex code to a display word: "1" gives 男 and "2" gives 女. Any other value,
     * null included, gives an empty string, because equals is called on the literal rather than on
     * the argument.
     */
    private String getSex(String sex) {
        String s = "";
        if ("1".equals(sex)) {
            s = "男";
        } else if ("2".equals(sex)) {
            s = "女";
        }
        return s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // The back arrow behaves like the back key: it closes the photo popup if that is
                // open, and only otherwise leaves the screen.
                if (choosePhotoPopupWindow != null && choosePhotoPopupWindow.isShowing()) {
                    choosePhotoPopupWindow.dismiss();
                } else {
                    finish();
                }
                break;
            case R.id.ci_child_head:
                choosePhotoPopupWindow.show(toolbar);
                break;
            case R.id.iv_menu:
                normalEditDeleteDialog.show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.child_profile_new_activity;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void updateView(GetChildInfoResultBean.ChildInfoBean b) {

        // A null result is ignored, leaving the previous child and the screen contents as they
        // were.
        if (b == null)
            return;

        this.child = b;


        updateData();

    }

    @Override
    public void hideProgress() {
        // Closes the progress dialog opened in onActivityResult and refetches the child with the
        // same stored ids as onResume, so the screen shows the photo the server now returns.
        stopProgressDialog();

        mPresenter.getChildInfoById((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""),
                (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""));
    }

    private void updateData() {

        // Each text field is set only when its value is non-empty, so an empty or null value
        // leaves whatever the view showed before.
        if (!TextUtils.isEmpty(child.getName())) {
            tvChildName.setText(child.getName());
            tvName.setText(child.getName());
        }

        if (!TextUtils.isEmpty(child.getBirthday())) {
            tvChildBirthday.setText(child.getBirthday());
        }

        if (!TextUtils.isEmpty(child.getSex())) {
            tvChildSex.setText(getSex(child.getSex()));
        }

        if (!TextUtils.isEmpty(child.getMotherName())) {
            tvMotherName.setText(child.getMotherName());
        }

        // The birthday is parsed with the yyyy-MM-dd pattern and handed, with the current time, to
        // TimeUtil.getOffectDay; the day count it returns is shown with the 天 suffix. After that
        // the avatar is loaded using the child's sex, and the photo value is written to child_sp
        // under childPhoto.
        Date date = TimeUtil.getDateByFormat(child.getBirthday(), "yyyy-MM-dd");

        tvDay.setText(TimeUtil.getOffectDay(System.currentTimeMillis(), date.getTime()) + "天");


        //图片加载
        ImageLoadUtils.loadPatientAvatar(mContext, child.getPhoto(), child.getSex(), ciChildHead);

        //保存childPhoto
        SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto", child.getPhoto());
    }

    /**
     * 捕获back键事件
     */
    @Override
    public void onBackPressed() {
        //当popWindow可见，点击back按键则关闭popWindow
        if (choosePhotoPopupWindow != null && choosePhotoPopupWindow.isShowing()) {
            choosePhotoPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker leaves the avatar untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Each selected item is shown and uploaded in turn. With several items the
                    // avatar ends on the last one, and one upload and one progress dialog start
                    // per item.
                    for (LocalMedia localMedia : selectList) {
                        String path;
                        // A cropped image's cut path is used in preference to the original path;
                        // the log line below still prints the original path either way.
                        if (localMedia.isCut()) {
                            path = localMedia.getCutPath();
                        } else {
                            path = localMedia.getPath();
                        }

                        LogUtils.logi(localMedia.getPath());

                        //图片加载
                        Glide.with(mContext)
                                .load(path)
                                .placeholder(R.drawable.icon_parent_male)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .crossFade()
                                .error(R.drawable.icon_parent_male)
                                .into(ciChildHead);

                        File file = new File(path);

                        // The upload uses the childId from preferences rather than child.getId(),
                        // so it works even before the first load has filled child.
                        mPresenter.changeAvatar((String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""), file);

                        // The dialog stays up until hideProgress closes it.
                        startProgressDialog();
                    }
                    break;
            }
        }
    }

    @Override
    public void clickEdit() {
        // Opens ChangeChildProfileActivity with the child's id and a child_sp flag of 1, then
        // closes the menu dialog.
        if (child == null) return;
        Bundle parms = new Bundle();
        parms.putString("childId", child.getId());
        parms.putInt("child_sp", 1);
        startActivity(ChangeChildProfileActivity.class, parms);

        normalEditDeleteDialog.dismiss();
    }

    @Override
    public void clickDelete() {

        // Asks for confirmation first. Cancel has no listener, while confirming sends the delete
        // request for this child's id and closes the menu dialog.
        if (child == null) return;
        startMsgDialog("提示", "你确定要把宝宝" + child.getName() + "从列表中移除嘛？这会导致你不能继续查看宝宝相关内容", "取消", "确定",
                null, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        mPresenter.netDeleteChild(child.getId());
                        normalEditDeleteDialog.dismiss();
                    }
                });
    }
}
