/*
 * Shows the list of articles that belong to the article id passed in the launching intent.
 * initView sets up the toolbar, asks the presenter for the list and prepares the RecyclerView. The
 * presenter answers through updateParenting, which sets the collapsing title and fills the
 * adapter. setListener fades the tvBlue label as the app bar collapses and opens
 * ArticleDetailActivity with the tapped article's URL; it uses the adapter, so it relies on
 * initView having run first. articleList holds the same list that was given to the adapter, so
 * click positions can be looked up in it.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.demobean.ArticleResBean;
import com.privodex.giraffe_patient.ui.contract.ArticleListContract;
import com.privodex.giraffe_patient.ui.model.ArticleListModel;
import com.privodex.giraffe_patient.ui.presenter.ArticleListPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;

import java.util.List;

public class ArticleListActivity extends BaseActivity<ArticleListPresenter, ArticleListModel> implements ArticleListContract.View {

    /**
     * Intent extra key for the id; when the extra is missing or empty no request is sent and the
     * list stays empty.
     */
    public final static String ARTICLE_ID = "articleId";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.rv_article)
    RecyclerView rvArticle;
    @Bind(R.id.tv_blue)
    TextView tvBlue;

    private String articleId;

    private ArticleItemAdapter articleItemAdapter;
    /**
     * Last non-empty list received; it stays null until one arrives, and item clicks index into
     * it.
     */
    private List<ArticleResBean.ArticleListBean> articleList;

    private ArticleResBean articleResBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.article_list_activity;
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        articleId = getIntent().getStringExtra(ARTICLE_ID);
        if (!TextUtils.isEmpty(articleId)) {
            mPresenter.getArticleList(articleId, "b");
        }


        articleItemAdapter = new ArticleItemAdapter();
        rvArticle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvArticle.addItemDecoration(new SpacesItemDecoration(15));
        rvArticle.setAdapter(articleItemAdapter);


    }

    @Override
    public void setListener() {

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int virticalOffset) {
                // Alpha is 1 minus the share of the scroll range used: with a range of 300 and an
                // offset of -150 it is 1 - 150/300 = 0.5, logged as 127.5 on a 0-255 scale; at
                // offset 0 the label is opaque, and at -300 it is fully transparent.
                LogUtils.logi("virticalOffset--------------" + (float) (1 - (Math.abs(virticalOffset) * 1.0f / appbarLayout.getTotalScrollRange())) * 255);
                tvBlue.setAlpha((float) (1 - (Math.abs(virticalOffset) * 1.0f / appbarLayout.getTotalScrollRange())));
            }
        });

        articleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match articleList because the adapter was filled from that same list
                // in updateParenting.
                ArticleResBean.ArticleListBean articleListBean = articleList.get(position);
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                intent.putExtra("articleUrl", articleListBean.getUrl());
                startActivity(intent);
            }
        });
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
    public void updateParenting(ArticleResBean resBean) {
        // A null response leaves the screen unchanged; a null or empty article list keeps whatever
        // list was shown before, while the title still updates if the article is present.
        if (resBean == null) {
            return;
        }
        this.articleResBean = resBean;

        if (resBean.getArticle() != null) {
            String title = resBean.getArticle().getTitle();
            collapsingToolbar.setTitle(title);
        }


        List<ArticleResBean.ArticleListBean> articleListBeans = resBean.getArticleList();


        if (articleListBeans != null && articleListBeans.size() > 0) {
            // 初始化文章列表
            this.articleList = articleListBeans;
            articleItemAdapter.replaceData(articleListBeans);
        }
    }

    public class ArticleItemAdapter extends BaseQuickAdapter<ArticleResBean.ArticleListBean, BaseViewHolder> {


        public ArticleItemAdapter() {
            super(R.layout.parenting_article_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArticleResBean.ArticleListBean item) {
            helper.setText(R.id.tv_author_name, "")
                    .setText(R.id.tv_article_title, item.getTitle())
                    .setText(R.id.tv_read_num, item.getReadCount())
                    .setText(R.id.tv_hospital_name, "");

            Glide.with(mContext)
                    .load(ServerUrls.getServerUrl(4) + item.getPic())
                    .crossFade().placeholder(R.drawable.default_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_img)
                    .into((ImageView) helper.getView(R.id.iv_article_img));
        }
    }
}
