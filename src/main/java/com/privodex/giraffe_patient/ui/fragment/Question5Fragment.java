/*
 * Collects a yes/no answer and, under yes, either typed text or attached photos, and records it in
 * the "child_sp" preferences. initView reads the channel tag and related id from preferences and
 * seeds the photo list with an "add" placeholder tile. setListener wires the radios, the two mode
 * buttons, commit and the photo row. Picked photos come back through onActivityResult. tv_commit
 * leads to saveMsg, which either stores the answer at once or starts the upload at index 0 through
 * uploadPic and the presenter. Each finished path stores userAnswerPrescription and posts 5 on
 * "questionFragmentPage".
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.Question5FragmentContract;
import com.privodex.giraffe_patient.ui.model.Question5FragmentModel;
import com.privodex.giraffe_patient.ui.presenter.Question5FragmentPresenter;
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

public class Question5Fragment extends BaseFragment<Question5FragmentPresenter,Question5FragmentModel> implements CompoundButton.OnCheckedChangeListener,Question5FragmentContract.View {

    @Bind(R.id.rb_answer1)
    RadioButton rbAnswer1;
    @Bind(R.id.rb_answer2)
    RadioButton rbAnswer2;
    @Bind(R.id.rv_pic)
    RecyclerView rvPic;
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.tv_choose)
    TextView tvChoose;
    @Bind(R.id.tv_pic)
    TextView tvPic;
    @Bind(R.id.ll_tip)
    LinearLayout llTip;
    @Bind(R.id.ll_choose_pic)
    LinearLayout llChoosePic;
    @Bind(R.id.ll_has_prescription)
    CardView llHasPrescription;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Mirrors the real photos of selectList in the same order, without the placeholder. It is
     * handed to the popup and the previewer, and delete removes from both lists at one index, so
     * the two lists must stay aligned.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Displayed list: picked photos first, then exactly one placeholder whose path, cut path and
     * compress path are all "add". Real photos are therefore indices 0 to size-2, and a size of 1
     * means no photo.
     */
    private List<LocalMedia> selectList;
    private ChoosePhotoPopupWindow choosePhotoPopupWindow;
    private PicAdapter picAdapter;
    private InputMethodManager imm;

    //上传附件时需要file文件
    private File imagFile;

    private String method;//上传图片标识，fvisit--问诊类型，appt--预约类型

    private String relateId;//关联id，问诊id

    /**
     * Set by tv_choose and tv_pic so that at most one is true. Both stay false until one of them
     * is tapped, and in that state a yes answer makes saveMsg neither store nor post anything.
     */
    private boolean hasText;

    private boolean hasPic;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.question5_fragment;
    }

    @Override
    protected void initView() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The tag picks which stored id becomes relateId. For any tag other than "appt" or
        // "fvisit", both method and relateId stay null and are passed to the upload that way.
        String tag = (String) SharedPrefsUtils.getValue(getContext(),"child_sp","tagQuestionChannel","");

        if ("appt".equals(tag)){
            method = "appt";
            relateId  = (String) SharedPrefsUtils.getValue(getActivity(),"child_sp","createApptAttrId","");
        }else if ("fvisit".equals(tag)){
            method = "fvisit";
            relateId  = (String) SharedPrefsUtils.getValue(getActivity(),"child_sp","createFvisitId","");
        }

        choosePhotoPopupWindow = new ChoosePhotoPopupWindow(getContext(), Question5Fragment.this, mediaList, 9);

        // Seeds the placeholder tile, so the row first shows only the add button.
        selectList = new ArrayList<>();
        LocalMedia photo = new LocalMedia();
        photo.setPath("add");
        photo.setCutPath("add");
        photo.setCompressPath("add");
        selectList.add(photo);

        picAdapter = new PicAdapter();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPic.setLayoutManager(layoutManager1);
        rvPic.setAdapter(picAdapter);
        picAdapter.replaceData(selectList);
    }

    @Override
    protected void setListener() {
        rbAnswer1.setOnCheckedChangeListener(this);
        rbAnswer2.setOnCheckedChangeListener(this);
        tvCommit.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        tvPic.setOnClickListener(this);

        // The adapter shows selectList, so the click position indexes selectList directly.
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final LocalMedia media = selectList.get(position);
                switch (view.getId()) {
                    case R.id.iv_del:
                        // The delete icon is hidden on the placeholder, so position points at a
                        // real photo. Removing at the same index in both lists keeps them aligned.
                        selectList.remove(position);
                        mediaList.remove(position);
                        picAdapter.replaceData(selectList);
                        break;
                    case R.id.iv_image:
                        // The placeholder tile opens the photo popup with the current photos,
                        // anchored on rbAnswer1.
                        if ("add".equals(media.getPath()) && "add".equals(media.getCutPath()) && "add".equals(media.getCompressPath())) {
                            choosePhotoPopupWindow.setMedias(mediaList);
                            choosePhotoPopupWindow.show(rbAnswer1);
                        } else {
                            //预览图片
                            if (selectList != null && selectList.size() > 1) {
                                // Rebuilds mediaList from every entry except the trailing
                                // placeholder, so preview indexes line up. Tapping the second of
                                // three photos previews index 1 of a three-item list.
                                mediaList.clear();
                                for (int i = 0; i < selectList.size() - 1; i++) {
                                    mediaList.add(selectList.get(i));
                                }
                                PictureSelector.create(getActivity())
                                        .externalPicturePreview(position, mediaList);
                            }
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_choose:
                // Text mode shows the input, focuses it and raises the keyboard, and hides the
                // photo row.
                hasText = true;
                hasPic = false;
                etInput.setVisibility(View.VISIBLE);
                etInput.requestFocus();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                rvPic.setVisibility(View.GONE);
                llTip.setVisibility(View.GONE);
                llChoosePic.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pic:
                // Photo mode hides the input and closes its keyboard, then shows the photo row;
                // both modes hide llTip and show llChoosePic.
                hasText = false;
                hasPic = true;
                etInput.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                rvPic.setVisibility(View.VISIBLE);
                llTip.setVisibility(View.GONE);
                llChoosePic.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_commit:
                saveMsg();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // The result replaces the earlier selection. The list is reset to the lone
                    // placeholder, and the returned photos are inserted ahead of it: three photos
                    // give [p0, p1, p2, add], size 4.
                    if (selectList != null) {
                        selectList.clear();
                        LocalMedia photo = new LocalMedia();
                        photo.setPath("add");
                        photo.setCutPath("add");
                        photo.setCompressPath("add");
                        selectList.add(photo);
                    }
                    if (images != null) {
                        selectList.addAll(0, images);
                    }
                    picAdapter.replaceData(selectList);
                    // Rebuilt from the first size-1 entries, which in that example are the three
                    // photos.
                    mediaList.clear();
                    for (int i = 0; i < selectList.size() - 1; i++) {
                        mediaList.add(selectList.get(i));
                    }

                    break;
            }
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Calls with b false are ignored. Checking the first answer shows the llHasPrescription
        // card, and checking the second hides it.
        if (b){
            switch (compoundButton.getId()) {
                case R.id.rb_answer1:
                    llHasPrescription.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_answer2:
                    llHasPrescription.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void saveMsg(){
        // Anything other than the first answer, including neither radio checked, is stored as "0"
        // and moves on.
        if (rbAnswer1.isChecked()){
            if (hasText){
                // Text mode needs non-blank trimmed text; otherwise a toast appears and nothing is
                // stored. With text, it stores "2" plus the text.
                String info = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(info)){
                    ToastUtil.showShort("请填写用药情况");
                    return;
                }

                SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerPrescription", "2");
                SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerPrescriptionInfo", info);


                mRxManager.post("questionFragmentPage",5);
            }else if (hasPic){
                // More than one entry means at least one real photo. The dialog starts at 0 of N,
                // where N is the photo count, e.g. "0/2" for two photos.
                if (selectList != null && selectList.size()>1) {
                    startProgressDialog("正在上传0/"+(selectList.size()-1));
                    uploadPic(0);
                }else {
                    ToastUtil.showShort("请选择要上传的图片");
                }
            }
        }else {
            SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerPrescription", "0");
            mRxManager.post("questionFragmentPage",5);
        }
    }

    @Override
    public void uploadPic(final int position){
        // Index size-1 is the placeholder, so reaching it means every earlier photo has been
        // handed to the presenter. With two photos, positions 0 and 1 upload, and position 2
        // briefly shows "2/2", then stores "1" and posts 5.
        if (position == selectList.size()-1){
            stopProgressDialog();
            startProgressDialog("正在上传"+position+"/"+(selectList.size()-1));
            stopProgressDialog();
            SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerPrescription", "1");
            mRxManager.post("questionFragmentPage", 5);
        }else {
            // The dialog is restarted on each step so its text shows the current index over the
            // photo count.
            stopProgressDialog();
            startProgressDialog("正在上传"+position+"/"+(selectList.size()-1));

            LocalMedia media = selectList.get(position);
            String path;
            // A cropped photo uploads its cut file and any other photo its original path; the
            // compress path is not used here.
            if (media.isCut()) {
                path = media.getCutPath();
            } else {
                path = media.getPath();
            }
            imagFile = new File(path);
            // The related id and method come from initView, the child id is read from preferences,
            // and the upload type is fixed to "prescription".
            mPresenter.uploadAttrPicByType(position,imagFile, relateId, (String) SharedPrefsUtils.getValue(getContext(),"child_sp","childId",""),"prescription", method);
        }
    }


    /**
     * Renders selectList with one item_attr_image tile per entry. Both the image and the delete
     * icon report clicks to the fragment's child-click listener.
     */
    class PicAdapter extends BaseQuickAdapter<LocalMedia,BaseViewHolder>{
        public PicAdapter() {
            super(R.layout.item_attr_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            helper.addOnClickListener(R.id.iv_image);
            helper.addOnClickListener(R.id.iv_del);

            // The placeholder is recognised by all three paths being "add". It shows the add
            // drawable with no delete icon, while a real photo loads its cut or original path and
            // shows delete.
            if ("add".equals(item.getPath()) && "add".equals(item.getCutPath()) && "add".equals(item.getCompressPath())) {
                Glide.with(mContext)
                        .load(R.drawable.addimg_1x)
                        .placeholder(R.drawable.default_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .error(R.drawable.default_img)
                        .into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_del).setVisibility(View.GONE);
            } else {
                String path = "";
                if (item.isCut()) {
                    path = item.getCutPath();
                } else {
                    path = item.getPath();
                }
                Glide.with(mContext)
                        .load(path)
                        .placeholder(R.drawable.default_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .error(R.drawable.default_img)
                        .into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
            }
        }
    }

}
