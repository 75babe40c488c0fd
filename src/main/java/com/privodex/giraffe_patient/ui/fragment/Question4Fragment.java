/*
 * Collects a yes/no answer to a disease question and, for yes, pictures to upload. initView takes
 * the channel and related id from shared preferences and seeds the picture strip with a
 * placeholder tile whose three paths are "add". That tile stays last, so the real picture count is
 * the list size minus one. mediaList mirrors the real tiles for preview and for the photo popup.
 * On commit, no stores answer "0" and posts page 4 on the RxManager. Yes calls uploadPic(0), which
 * sends each file with its index to the presenter, and once the index equals the count it stores
 * "1" and posts page 4.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.Question4FragmentContract;
import com.privodex.giraffe_patient.ui.model.Question4FragmentModel;
import com.privodex.giraffe_patient.ui.presenter.Question4FragmentPresenter;
import com.privodex.giraffe_patient.ui.view.ChoosePhotoPopupWindow;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 疾病档案
 */
public class Question4Fragment extends BaseFragment<Question4FragmentPresenter, Question4FragmentModel> implements CompoundButton.OnCheckedChangeListener, Question4FragmentContract.View {
    @Bind(R.id.rb_answer1)
    RadioButton rbAnswer1;
    @Bind(R.id.rb_answer2)
    RadioButton rbAnswer2;
    @Bind(R.id.rv_pic)
    RecyclerView rvPic;
    @Bind(R.id.ll_has_disease)
    CardView llHasDisease;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Tiles shown in the strip: the chosen pictures first, then the "add" placeholder as the last
     * element.
     */
    private List<LocalMedia> selectList;
    private PicAdapter picAdapter;
    private ChoosePhotoPopupWindow choosePhotoPopupWindow;
    private File imagFile;
    /**
     * Channel name sent with each upload, "appt" or "fvisit"; it stays null when the stored
     * channel is neither.
     */
    private String method;
    private String relateId;
    /**
     * Real pictures only, in selectList order without the placeholder, so the same index names the
     * same image in both lists.
     */
    private List<LocalMedia> mediaList = new ArrayList<LocalMedia>();

    @Override
    protected int getLayoutResource() {
        return R.layout.question4_fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // createApptAttrId becomes relateId for "appt" and createFvisitId for "fvisit"; any other
        // value leaves both method and relateId null.
        String tagQuestionChannel = (String) SharedPrefsUtils.getValue(getContext(), "child_sp", "tagQuestionChannel", "");
        if ("appt".equals(tagQuestionChannel)) {
            method = "appt";
            relateId = (String) SharedPrefsUtils.getValue(getActivity(), "child_sp", "createApptAttrId", "");
        } else if ("fvisit".equals(tagQuestionChannel)) {
            method = "fvisit";
            relateId = (String) SharedPrefsUtils.getValue(getActivity(), "child_sp", "createFvisitId", "");
        }
        choosePhotoPopupWindow = new ChoosePhotoPopupWindow(getContext(), this, mediaList, 9);
        selectList = new ArrayList<>();
        // The adapter and the click handler treat a tile as the placeholder only when its path,
        // cut path and compress path all equal "add".
        LocalMedia addImg = new LocalMedia();
        addImg.setPath("add");
        addImg.setCutPath("add");
        addImg.setCompressPath("add");
        selectList.add(addImg);
        picAdapter = new PicAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPic.setLayoutManager(manager);
        rvPic.setAdapter(picAdapter);
        picAdapter.replaceData(selectList);
    }


    @Override
    protected void setListener() {
        rbAnswer1.setOnCheckedChangeListener(this);
        rbAnswer2.setOnCheckedChangeListener(this);
        tvCommit.setOnClickListener(this);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LocalMedia localMedia = selectList.get(position);
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Removes the same index from both lists, which works because the
                        // placeholder is last and real tiles share indices with mediaList. The
                        // placeholder's delete icon is hidden, so this branch is not reached for
                        // it.
                        selectList.remove(position);
                        mediaList.remove(position);
                        picAdapter.replaceData(selectList);
                        break;
                    case R.id.iv_image:
                        if ("add".equals(localMedia.getPath()) && "add".equals(localMedia.getCutPath()) &&
                                "add".equals(localMedia.getCompressPath())) {
                            // Tapping the placeholder opens the photo chooser and hands it the
                            // current real pictures.
                            choosePhotoPopupWindow.setMedias(mediaList);
                            choosePhotoPopupWindow.show(rbAnswer1);
                        } else {
                            // Rebuilds mediaList from every tile except the last, then previews
                            // from the tapped index. For example, two pictures give three tiles,
                            // and position 1 opens the second picture.
                            if (selectList != null && selectList.size() > 1) {
                                mediaList.clear();
                                for (int i = 0; i < selectList.size() - 1; i++) {
                                    mediaList.add(selectList.get(i));
                                }
                                PictureSelector.create(getActivity()).externalPicturePreview(position, mediaList);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:

                saveMsg();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button acts, so each toggle is handled once: yes shows the
        // disease card and no hides it.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_answer1:
                    llHasDisease.setVisibility(View.VISIBLE);

                    break;

                case R.id.rb_answer2:
                    llHasDisease.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK leaves the strip unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        // The picker result replaces all real tiles rather than adding to them.
                        // The list is reset to the placeholder and the picks are inserted before
                        // it, so three picks give four tiles with the placeholder at index 3.
                        selectList.clear();
                        LocalMedia addImg = new LocalMedia();
                        addImg.setPath("add");
                        addImg.setCutPath("add");
                        addImg.setCompressPath("add");
                        selectList.add(addImg);
                    }
                    if (images != null) {
                        selectList.addAll(0, images);
                    }
                    picAdapter.replaceData(selectList);
                    // Resyncs mediaList with the real tiles so later deletes and previews use
                    // matching indices.
                    mediaList.clear();
                    for (int i = 0; i < selectList.size() - 1; i++) {
                        mediaList.add(selectList.get(i));
                    }

                    break;

            }
        }
    }

    /**
     * 提交
     */
    private void saveMsg() {
        // Yes needs at least one real picture. The dialog then starts at zero of the count, e.g.
        // "0/3" for three pictures.
        if (rbAnswer1.isChecked()) {
            if (selectList == null || selectList.size() <= 1) {
                ToastUtil.showShort("请选择要上传的图片");
                return;
            }
            startProgressDialog("正在上传0/" + (selectList.size() - 1));
            uploadPic(0);
        } else {
            // No records answer "0" and moves on without uploading anything.
            SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerDiseaseData", "0");
            mRxManager.post("questionFragmentPage", 4);

        }
    }


    /**
     * Renders each selectList entry with item_attr_image. Clicks on the image and delete icons go
     * to the child-click listener set in setListener.
     */
    class PicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public PicAdapter() {
            super(R.layout.item_attr_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            helper.addOnClickListener(R.id.iv_image);
            helper.addOnClickListener(R.id.iv_del);
            if ("add".equals(item.getPath()) && "add".equals(item.getCutPath()) &&
                    "add".equals(item.getCompressPath())) {
                // The placeholder shows the add drawable, loaded by resource id, and hides its
                // delete icon.
                Glide.with(mContext).load(Integer.valueOf(R.drawable.addimg_1x))
                        .placeholder(R.drawable.default_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存
                        .crossFade()
                        .error(R.drawable.default_img)
                        .into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_del).setVisibility(View.GONE);
            } else {
                // Cropped pictures show the crop output and others the original path; uploadPic
                // chooses the file the same way.
                String path = item.isCut() ? item.getCutPath() : item.getPath();
                Glide.with(mContext).load(path)
                        .placeholder(R.drawable.default_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存
                        .crossFade()
                        .error(R.drawable.default_img)
                        .into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void uploadPic(int n) {
        // Reaching the placeholder's index means no real picture is left to send; the placeholder
        // itself is never uploaded.
        if (n == selectList.size() - 1) {
            //全部上传成功
            stopProgressDialog();
            startProgressDialog("正在上传" + n + "/" + (selectList.size() - 1));
            stopProgressDialog();
            // Records answer "1" and advances to page 4, the same post as the no branch.
            SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerDiseaseData", "1");
            mRxManager.post("questionFragmentPage", 4);
            return;
        }
        // Replaces the dialog so its text shows n of the total for this step.
        stopProgressDialog();
        startProgressDialog("正在上传" + n + "/" + (selectList.size() - 1));
        LocalMedia localMedia = selectList.get(n);
        String path = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath();
        imagFile = new File(path);
        // The index n goes to the presenter together with the file, relateId, the stored childId,
        // the fixed type "disease" and the channel.
        mPresenter.uploadAttrPicByType(n, imagFile, relateId, (String) SharedPrefsUtils.getValue(getContext(), "child_sp", "childId", ""),
                "disease", method);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
