/*
 * Lists diary entries for the child whose id is stored in shared preferences, on a screen with a
 * collapsing app bar. Each onResume asks the presenter for that child's entries, and the results
 * arrive through updateView, which swaps the adapter's data and keeps the same list for click
 * lookups. Tapping a row opens the detail screen with that entry's id. The menu's add item opens
 * the add screen, and scrolling the app bar fades the tvBlue text.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.DiaryListResBean;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.ui.contract.UtilDiaryListContract;
import com.privodex.giraffe_patient.ui.model.UtilDiaryListModel;
import com.privodex.giraffe_patient.ui.presenter.UtilDiaryListPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;

import java.util.List;

public class UtilDiaryListActivity extends BaseActivity<UtilDiaryListPresenter, UtilDiaryListModel> implements UtilDiaryListContract.View {


    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.tv_blue)
    TextView tvBlue;
    @Bind(R.id.rv_diary)
    RecyclerView rvDiary;

    private DiaryListAdapter diaryListAdapter;
    /**
     * Holds the last non-empty list passed to updateView; item clicks index into it by adapter
     * position.
     */
    private List<DiaryListResBean.BigEventListBean> bigEventList;

    @Override
    protected void onResume() {
        super.onResume();
        // Reading this on every resume makes the list load again whenever the screen returns to
        // the front. When the key is unset, an empty string is still passed to the presenter.
        String readChildId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
        mPresenter.getBigEvent(readChildId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.util_diary_list_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The toolbar must become the action bar before getSupportActionBar is called, or that
        // call would return null here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        diaryListAdapter = new DiaryListAdapter();
        // Rows are spaced with a value of 20 in a vertical list that is not reversed, and the
        // adapter stays empty until updateView supplies data.
        rvDiary.addItemDecoration(new SpacesItemDecoration(20));
        rvDiary.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        rvDiary.setAdapter(diaryListAdapter);
    }

    @Override
    public void setListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // v is the fraction collapsed, because verticalOffset runs from 0 when expanded
                // down to minus the total scroll range. With a range of 300 and an offset of -150,
                // v is 0.5 and v1 is 127.5 on a 0 to 255 scale; v1 is only logged.
                float v = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
                float v1 = (1.0f - v) * 255;
                LogUtils.logi("virticalOffset--------------" + v1);
                // The same fraction sets the alpha: 1 when fully expanded, 0 when fully collapsed,
                // and 0.5 in the example above.
                tvBlue.setAlpha(1 - (Math.abs(verticalOffset * 1.0f / appBarLayout.getTotalScrollRange())));
            }
        });


        diaryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position lines up with the row because updateView gives the adapter the same
                // list it stores here.
                DiaryListResBean.BigEventListBean bigEventListBean = bigEventList.get(position);
                Intent intent = new Intent(mContext, UtilDiaryDetailActivity.class);
                intent.putExtra("chooseDiaryId", bigEventListBean.getId());
                startActivity(intent);
            }
        });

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
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Clearing the menu first keeps the add item from appearing twice if the menu is rebuilt;
        // returning true shows the menu.
        if (menu != null) {
            menu.clear();
            menuInflater.inflate(R.menu.menu_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // The selection still goes to the superclass whatever the item is.
            startActivity(UtilDiaryAddActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void updateView(DiaryListResBean diaryListResBean) {
        // A null or empty list is ignored, so the previous rows and bigEventList stay as they were
        // instead of being cleared.
        List<DiaryListResBean.BigEventListBean> bigEventList = diaryListResBean.getBigEventList();
        if (bigEventList != null && bigEventList.size() > 0) {
            this.bigEventList = bigEventList;
            diaryListAdapter.replaceData(bigEventList);
        }

    }

    /**
     * Binds each entry to util_diary_item in one of three forms, chosen by whether the entry has
     * an attachment and whether its text is empty.
     */
    public class DiaryListAdapter extends BaseQuickAdapter<DiaryListResBean.BigEventListBean, BaseViewHolder> {

        public DiaryListAdapter() {
            super(R.layout.util_diary_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, DiaryListResBean.BigEventListBean item) {

            DiaryListResBean.BigEventListBean.AttrBean attr = item.getAttr();
            String record = item.getRecord();
            String recordDate = item.getRecordDate();

            // With no attachment, the text view is shown even when record is empty.
            if (attr == null) { //纯文字


                holder.getView(R.id.iv_diary_img).setVisibility(View.GONE);
                holder.getView(R.id.tv_diary_content).setVisibility(View.VISIBLE);


                holder.setText(R.id.tv_diary_content, record)
                        .setText(R.id.tv_diary_date, recordDate);


            } else {

                // An attachment with null or empty text shows only the image and the date.
                if (TextUtils.isEmpty(record)) {//纯图片
                    holder.getView(R.id.iv_diary_img).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_diary_content).setVisibility(View.GONE);

                    holder.setText(R.id.tv_diary_date, recordDate);

                    // The URL joins the base from getServerUrl(4) with the attachment's file name.
                    // default_img shows while the image loads and if loading fails, and all
                    // results are cached on disk.
                    Glide.with(mContext).load(ServerUrls.getServerUrl(4) + attr.getFileName()).centerCrop().crossFade()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.default_img).error(R.drawable.default_img)
                            .into((ImageView) holder.getView(R.id.iv_diary_img));

                } else {//图文

                    // Every branch sets both visibilities because holders are reused for other
                    // rows, which may have hidden either view.
                    holder.getView(R.id.iv_diary_img).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_diary_content).setVisibility(View.VISIBLE);

                    holder.setText(R.id.tv_diary_content, record)
                            .setText(R.id.tv_diary_date, recordDate);

                    Glide.with(mContext).load(ServerUrls.getServerUrl(4) + attr.getFileName()).centerCrop().crossFade()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.default_img).error(R.drawable.default_img)
                            .into((ImageView) holder.getView(R.id.iv_diary_img));

                }


            }


        }
    }


}
