/*
 * Lets the user write a diary entry, attach pictures, pick a record date, and then submit.
 * initView asks the presenter to create the entry, and the presenter returns the entry's id
 * through updateDairyId. Commit is refused until that id exists. selectList holds the chosen
 * pictures followed by a final "add" placeholder tile. mediaList mirrors selectList without the
 * placeholder and is used for previews and the photo popup. After commit, uploadImage starts at
 * index 0, and each uploadPic call either sends one picture through the presenter or, at the
 * placeholder's index, closes the screen.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.UtilDiaryAddContract;
import com.privodex.giraffe_patient.ui.model.UtilDiaryAddModel;
import com.privodex.giraffe_patient.ui.presenter.UtilDiaryAddPresenter;
import com.privodex.giraffe_patient.ui.view.ChoosePhotoPopupWindow;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UtilDiaryAddActivity extends BaseActivity<UtilDiaryAddPresenter, UtilDiaryAddModel> implements UtilDiaryAddContract.View {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_img)
    RecyclerView rvImg;
    @Bind(R.id.et_dairy_record)
    EditText etDairyRecord;
    @Bind(R.id.ll_record_date)
    LinearLayout llRecordDate;
    @Bind(R.id.tv_record_date)
    TextView tvRecordDate;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Backing list of the picture grid, kept with the "add" placeholder as its last element, so
     * size() - 1 is the number of real pictures.
     */
    private List<LocalMedia> selectList;

    /**
     * selectList without its placeholder. The two lists are kept index-aligned so that a grid
     * position also addresses the same picture here.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private PicAdapter picAdapter;
    private ChoosePhotoPopupWindow choosePhotoPopupWindow;


    private TextView tvCancel;
    private TextView tvConfirm;
    private com.bigkoo.pickerview.TimePickerView pvTime;
    /**
     * Starts as today's date in yyyy-MM-dd and changes only when the user confirms a date in the
     * picker. This value is sent with submitBigEvent.
     */
    private String recordDate = getTime(new Date());

    /**
     * Null until updateDairyId delivers the id of the entry created in initView. Both commit and
     * the picture uploads depend on it.
     */
    private String dairyId;
    private File imagFile;

    @Override
    public int getLayoutId() {
        return R.layout.util_diary_add_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // Shows today's date before any choice is made in the picker.
        tvRecordDate.setText(recordDate);

        // Asks the presenter to create the entry, using the stored child and parent ids with an
        // empty string as the default. The id arrives later through updateDairyId.
        mPresenter.createBigEvent((String)SharedPrefsUtils.getValue(mContext,"child_sp","childId",""),(String)SharedPrefsUtils.getValue(mContext,"parent_sp","parentId",""));

        // The popup is handed mediaList, and setMedias passes that list again before each show.
        choosePhotoPopupWindow = new ChoosePhotoPopupWindow(mContext, this, mediaList, 9);

        selectList = new ArrayList<>();
        // Placeholder tile. Having all three paths equal to "add" is how convert and the click
        // handler tell it apart from a real picture.
        LocalMedia defaultImg = new LocalMedia();
        defaultImg.setPath("add");
        defaultImg.setCutPath("add");
        defaultImg.setCompressPath("add");

        selectList.add(defaultImg);
        picAdapter = new PicAdapter();
        // Four tiles per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rvImg.setLayoutManager(layoutManager);
        rvImg.setAdapter(picAdapter);
        picAdapter.replaceData(selectList);

        initTimePicker();
    }

    /**
     * Builds a picker that shows only year, month and day. It opens on today and is limited to a
     * range from January 1st, one hundred years back, up to today. Confirming writes the chosen
     * date into recordDate and the label.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startauto = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 with day 1 is January 1st of the year a
        // hundred years before the current one.
        startauto.set(selectedDate.get(Calendar.YEAR) - 100, 0, 1);
        pvTime = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                recordDate = getTime(date);
                tvRecordDate.setText(getTime(date));
            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isCyclic(false)
                .setContentSize(18)
                .setDate(selectedDate)
                .isDialog(false)
                .setBgColor(-1)
                .setDividerColor(-1)
                .setTitleBgColor(-1)
                .setRangDate(startauto, selectedDate)
                .setDecorView((ViewGroup) null)
                .setLayoutRes(R.layout.diary_add_time_dialog, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom dialog layout supplies its own cancel and confirm buttons,
                        // which are wired here.
                        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current date to onTimeSelect, and
                                // that is what updates recordDate. Cancel only dismisses, leaving
                                // the previous date in place.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                }).build();

    }

    /**
     * Formats as a four-digit year, two-digit month and two-digit day, joined by dashes. This is
     * the same format shown in the label and submitted.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        llRecordDate.setOnClickListener(this);
        // Child-click positions come from the adapter, which is always given selectList, so they
        // index selectList directly.
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final LocalMedia media = selectList.get(position);
                switch (view.getId()) {
                    case R.id.iv_image:
                        // Tapping the placeholder opens the photo popup with the current real
                        // pictures, so earlier picks are shown there again.
                        if ("add".equals(media.getPath()) && "add".equals(media.getCutPath()) && "add".equals(media.getCompressPath())) {
                            choosePhotoPopupWindow.setMedias(mediaList);
                            choosePhotoPopupWindow.show(toolbar);
                        } else {
                            // Tapping a real picture rebuilds mediaList from every element except
                            // the trailing placeholder, so position points at the same picture in
                            // the preview.
                            if (selectList != null && selectList.size() > 1) {
                                mediaList.clear();
                                for (int i = 0; i < selectList.size() - 1; i++) {
                                    mediaList.add(selectList.get(i));
                                }
                                PictureSelector.create(UtilDiaryAddActivity.this).externalPicturePreview(position, mediaList);
                            }
                        }
                        break;
                    case R.id.iv_del:
                        // Removing at the same position in both lists keeps them aligned. The
                        // placeholder's delete button is hidden in convert, so this position
                        // refers to a real picture.
                        selectList.remove(position);
                        mediaList.remove(position);
                        picAdapter.replaceData(selectList);
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful picture-selector result. The returned list replaces all
        // earlier picks rather than adding to them.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectL = PictureSelector.obtainMultipleResult(data);

            // Resets to just the placeholder, then inserts the picks before it at index 0, so the
            // placeholder stays last. For example, three picks give [p1, p2, p3, add] and then
            // mediaList [p1, p2, p3].
            if (selectList != null) {
                selectList.clear();

                LocalMedia defaultImg = new LocalMedia();
                defaultImg.setPath("add");
                defaultImg.setCutPath("add");
                defaultImg.setCompressPath("add");

                selectList.add(defaultImg);
            }
            if (selectL != null) {
                selectList.addAll(0, selectL);
            }
            picAdapter.replaceData(selectList);
            mediaList.clear();
            for (int i = 0; i < selectList.size() - 1; i++) {
                mediaList.add(selectList.get(i));
            }

        }
    }


    /**
     * With only the placeholder there is nothing to upload, so the entry counts as submitted and
     * the screen closes. Otherwise the dialog starts at 0/n, where n is the picture count.
     */
    @Override
    public void uploadImage() {
        if (selectList != null && selectList.size() > 1) {
            startProgressDialog("正在上传0/" + (selectList.size() - 1));
            uploadPic(0);
        } else {
            ToastUtil.showShort("提交成功");
            finish();
        }
    }

    /**
     * An index equal to size() - 1 is the placeholder's position, meaning every real picture has
     * been sent. For example, with two pictures, indexes 0 and 1 upload and index 2 reports
     * success and finishes.
     */
    @Override
    public void uploadPic(int index) {
        if(index == selectList.size() - 1){
            stopProgressDialog();
            startProgressDialog("正在上传" + index + "/" + (selectList.size() - 1));
            stopProgressDialog();
            ToastUtil.showShort("提交成功");
            finish();
        } else {
            // Replaces the dialog so its text reads index/n. It uploads the cropped file if the
            // picture was cut and the original path otherwise, tagged with dairyId and the stored
            // child id.
            stopProgressDialog();
            startProgressDialog("正在上传" + index + "/" + (selectList.size() - 1));
            LocalMedia localMedia = selectList.get(index);
            String uploadPath = "";
            if (localMedia.isCut()) {
                uploadPath = localMedia.getCutPath();
            } else {
                uploadPath = localMedia.getPath();
            }
            imagFile = new File(uploadPath);
            mPresenter.uploadBigEventFile(index, dairyId, imagFile,(String)SharedPrefsUtils.getValue(mContext,"child_sp","childId", ""));
        }
    }

    /**
     * Receives the id of the entry created in initView. From then on, commit can proceed.
     */
    @Override
    public void updateDairyId(String dairyId) {
        this.dairyId = dairyId;
    }

    /**
     * The contract's loading and error callbacks have no effect on this screen.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_record_date:
                pvTime.show();
                break;
            case R.id.tv_commit:
                // Commit needs the created entry id, plus either at least one real picture (size
                // above 1) or non-blank text. Only the id, the trimmed text and recordDate go to
                // submitBigEvent, and the pictures are sent separately by uploadPic.
                String record = etDairyRecord.getText().toString().trim();
                if (TextUtils.isEmpty(dairyId)) {
                    ToastUtil.showShort("日记尚未创建，请稍后重试");
                } else if ((selectList != null && selectList.size() > 1) || !TextUtils.isEmpty(record)) {
                    mPresenter.submitBigEvent(dairyId,record,recordDate);
                } else {
                    ToastUtil.showShort("请填写内容或者选择图片");
                }
                break;
        }
    }


    /**
     * Grid tiles for selectList. The placeholder shows the add icon with its delete button hidden.
     * Real pictures load from the crop path if cut, or the original path otherwise, with delete
     * shown.
     */
    class PicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public PicAdapter() {
            super(R.layout.item_diray_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            // Registers both child views so their clicks reach the OnItemChildClickListener set in
            // setListener.
            helper.addOnClickListener(R.id.iv_image);
            helper.addOnClickListener(R.id.iv_del);
            if ("add".equals(item.getPath()) && "add".equals(item.getCutPath()) && "add".equals(item.getCompressPath())) {
                //默认添加的
                Glide.with(mContext).load(R.drawable.addimg_1x).placeholder(R.drawable.default_img).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).crossFade().error(R.drawable.default_img).into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_del).setVisibility(View.GONE);
            } else {
                String path;
                if (item.isCut()) {
                    path = item.getCutPath();
                } else {
                    path = item.getPath();
                }
                Glide.with(mContext).load(path).placeholder(R.drawable.default_img).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).crossFade().error(R.drawable.default_img).into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
            }
        }
    }

}
