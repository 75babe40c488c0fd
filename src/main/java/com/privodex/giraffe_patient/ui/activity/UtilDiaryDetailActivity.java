/*
 * Shows one saved diary entry, with its text, date and pictures, and lets the user delete it.
 * initView reads the entry id from the launching intent under CHOOSE_DIARY_ID and asks the
 * presenter to load that entry. The presenter answers through updateView, which fills the text
 * views and turns each attachment's file name into a full URL stored in mediaList. That same list
 * feeds both the vertical picture list and the full-screen preview, so a tapped position matches
 * in both. The delete icon asks for confirmation before handing the id to the presenter.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.demobean.OneDiaryResBean;
import com.privodex.giraffe_patient.ui.contract.UtilDiaryDetailContract;
import com.privodex.giraffe_patient.ui.model.UtilDiaryDetailModel;
import com.privodex.giraffe_patient.ui.presenter.UtilDiaryDetailPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

public class UtilDiaryDetailActivity extends BaseActivity<UtilDiaryDetailPresenter, UtilDiaryDetailModel> implements UtilDiaryDetailContract.View {

    /**
     * Intent extra key under which callers pass the id of the entry to show.
     */
    public static final String CHOOSE_DIARY_ID = "chooseDiaryId";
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
    @Bind(R.id.rv_img)
    RecyclerView rvImg;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_date)
    TextView tvDate;

    private String diaryId;

    private DiaryImgAdapter diaryImgAdapter;
    /**
     * Remote pictures of the entry as LocalMedia objects whose path is a URL. The list is cleared
     * and refilled when an entry with attachments arrives.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private OneDiaryResBean oneDiaryResBean;

    @Override
    public int getLayoutId() {
        return R.layout.util_diary_detail_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The right toolbar icon serves as the delete button.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_delete);

        mediaList = new ArrayList<>();
        diaryId = getIntent().getStringExtra(CHOOSE_DIARY_ID);
        // Loading starts before the adapter is created, so updateView relies on diaryImgAdapter
        // being set by the time the presenter answers.
        mPresenter.getOneBigEvent(diaryId);

        diaryImgAdapter = new DiaryImgAdapter();
        rvImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvImg.addItemDecoration(new SpacesItemDecoration(15));
        rvImg.setAdapter(diaryImgAdapter);
        // With nested scrolling off, the list does not scroll by itself and moves with its parent.
        rvImg.setNestedScrollingEnabled(false);
    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);

        diaryImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds mediaList itself, so position indexes the preview list
                // directly.
                PictureSelector.create(UtilDiaryDetailActivity.this).externalPicturePreview(position, mediaList);
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Deletion happens only through the confirm action. Cancel just closes the dialog,
                // and this screen does not finish itself after deleting.
                new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("确定删除此条记录？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", 2, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                                mPresenter.deleteBigEvent(diaryId);
                                dialog.dismiss();
                            }
                        })
                        .show();

                break;
        }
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

    @Override
    public void updateView(OneDiaryResBean oneDiaryResBean) {
        // A null result leaves the screen as it was.
        if (oneDiaryResBean == null) {
            return;
        }
        this.oneDiaryResBean = oneDiaryResBean;
        OneDiaryResBean.BigEventBean bigEvent = oneDiaryResBean.getBigEvent();
        /**
         * 处理上面文字相关的信息
         */
        String content = bigEvent.getRecord();
        String date = bigEvent.getRecordDate();
        // An empty text or date hides its view rather than showing a blank line.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        if (TextUtils.isEmpty(date)) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(date);
        }
        List<OneDiaryResBean.BigEventBean.AttrBean> attrs = bigEvent.getAttr();
        // With no attachments the list is hidden. Otherwise each file name is appended to the base
        // from ServerUrls.getServerUrl(4), so a name like a.jpg becomes that base followed by
        // a.jpg.
        if (attrs != null && attrs.size() > 0) {
            rvImg.setVisibility(View.VISIBLE);
            mediaList.clear();
            for (int i = 0; i < attrs.size(); i++) {
                OneDiaryResBean.BigEventBean.AttrBean attrBean = attrs.get(i);
                LocalMedia localMedia = new LocalMedia();
                String fileName = attrBean.getFileName();
                localMedia.setPath(ServerUrls.getServerUrl(4) + fileName);
                mediaList.add(localMedia);
            }
            diaryImgAdapter.replaceData(mediaList);
        } else {
            rvImg.setVisibility(View.GONE);
        }
    }


    /**
     * Loads each item's path, a URL here, centre-cropped, with the default image as both
     * placeholder and error fallback.
     */
    public class DiaryImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public DiaryImgAdapter() {
            super(R.layout.util_diary_img_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            String path = item.getPath();
            Glide.with(mContext).load(path).centerCrop().crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img).into((ImageView) helper.getView(R.id.img));
        }
    }

}
