/*
 * The parenting home page: a four-button grid built from the article list passed in through the
 * arguments, an image banner and a recommended-article list that both come from the presenter, and
 * a vertical scrolling banner of the same recommended articles. getInstance stores the list in the
 * arguments, and initView reads it, creates the adapters and asks the presenter for data. The
 * presenter answers through updateViewPager and updateArticle. Each time the fragment is shown
 * again, onHiddenChanged asks for the data once more. articleListBannerBeans is shared: the
 * article list click handler reads it by position, and both the list adapter and the vertical
 * banner are fed from it.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.demobean.ArticleResBean;
import com.privodex.giraffe_patient.bean.demobean.HomeViewPagerResBean;
import com.privodex.giraffe_patient.bean.demobean.HotArticleResBean;
import com.privodex.giraffe_patient.ui.activity.ArticleDetailActivity;
import com.privodex.giraffe_patient.ui.activity.ArticleListActivity;
import com.privodex.giraffe_patient.ui.contract.HomeParentingContract;
import com.privodex.giraffe_patient.ui.model.HomeParentingModel;
import com.privodex.giraffe_patient.ui.presenter.HomeParentingPresenter;
import com.privodex.giraffe_patient.ui.view.DividerItemDecoration;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.nathan.common.base.BaseFragment;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 首页育儿fragment一级页面
 */

@SuppressLint("ValidFragment")
public class HomeParentingA1Fragment extends BaseFragment<HomeParentingPresenter, HomeParentingModel>
        implements HomeParentingContract.View{


    @Bind(R.id.parenting_banner)
    BGABanner parentingBanner;
    @Bind(R.id.rv_button)
    RecyclerView rvButton;
    @Bind(R.id.rv_article)
    RecyclerView rvArticle;
    @Bind(R.id.banner_vertical)
    VerticalBannerView bannerVertical;

    private BannerAdapter bannerAdapter;
    private ButtonAdapter buttonAdapter;
    private ArticleAdapter articleAdapter;
    private VerticalBannerAdapter verticalBannerAdapter;
    private List<HomeViewPagerResBean.ViewPagerBean> viewpager ;
    private HomeViewPagerResBean pagerResBean;

    public static final String ARTICLE_LIST = "articleList";
    private List<ArticleResBean.ArticleListBean> articleList;

    private List<HotArticleResBean.ArticleListBean> articleListBannerBeans = new ArrayList<>();

    /**
     * The list is cast to Serializable, so callers must pass a list type that implements it, such
     * as ArrayList; otherwise the cast throws before the fragment is created.
     */
    public static HomeParentingA1Fragment getInstance(List<ArticleResBean.ArticleListBean> articleList){
        HomeParentingA1Fragment fragment = new HomeParentingA1Fragment();
        Bundle args = new Bundle();
        args.putSerializable(ARTICLE_LIST, (Serializable) articleList);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view, together with the model, so that its
        // results arrive at updateViewPager and updateArticle.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_parenting;
    }

    @Override
    protected void setListener() {
        // Uses the adapters that initView creates, so this method must run after initView.
        buttonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes articleList, the same list that initView gives to
                // buttonAdapter, so index and button match. Only tempCode b1 opens the list
                // screen, with the article id as the articleId extra; any other code does nothing.
                ArticleResBean.ArticleListBean articleListBean = articleList.get(position);
                String tempCode = articleListBean.getTempCode();
                articleListBean.getIsFree();

                if ("b1".equals(tempCode)){
                    Intent intent = new Intent(getActivity(), ArticleListActivity.class);
                    intent.putExtra("articleId", articleListBean.getId());
                    startActivity(intent);

                }
            }
        });

        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list that updateArticle last gave to articleAdapter, so
                // clicks stay matched to the rows on screen.
                HotArticleResBean.ArticleListBean articleListBean = articleListBannerBeans.get(position);
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("articleUrl", articleListBean.getUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        // Reads the list that getInstance stored; a fragment made without getInstance has no
        // arguments here.
        articleList = (List<ArticleResBean.ArticleListBean>) getArguments().getSerializable(ARTICLE_LIST);

        viewpager = new ArrayList<>();
        bannerAdapter = new BannerAdapter();
        parentingBanner.setAdapter(bannerAdapter);

        buttonAdapter = new ButtonAdapter();
        // Four columns, so the four icons that ButtonAdapter assigns by position fill one row.
        rvButton.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvButton.addItemDecoration(new SpacesItemDecoration(20, 273));
        rvButton.setAdapter(buttonAdapter);
        buttonAdapter.replaceData(articleList);

        articleAdapter = new ArticleAdapter();
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
        rvArticle.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvArticle.setAdapter(articleAdapter);
        // Turns off nested scrolling so the list does not handle scroll gestures on its own inside
        // a scrolling parent.
        rvArticle.setNestedScrollingEnabled(false);


        // Both requests answer through the update callbacks, which fill the banner, the list and
        // the vertical banner.
        mPresenter.getArticleViwepager();
        mPresenter.getRecommendArticle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Asks again for both data sets each time the fragment becomes visible; updateArticle then
        // swaps the data into the existing adapters.
        if (!hidden){
            mPresenter.getArticleViwepager();
            mPresenter.getRecommendArticle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    public class BannerAdapter implements BGABanner.Adapter<ImageView,HomeViewPagerResBean.ViewPagerBean>{
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, HomeViewPagerResBean.ViewPagerBean model, int position) {
            // The image URL is the server base from ServerUrls.getServerUrl(4) plus the item's pic
            // path; default_img is shown while loading and on error.
            Glide.with(HomeParentingA1Fragment.this).load(ServerUrls.getServerUrl(4)+ model.getPic())
                    .placeholder(R.drawable.default_img).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade()
                    .error(R.drawable.default_img).into(itemView);

        }
    }

    public class ButtonAdapter extends BaseQuickAdapter<ArticleResBean.ArticleListBean,BaseViewHolder> {

        public ButtonAdapter() {
            super(R.layout.parenting_button_a1_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ArticleResBean.ArticleListBean articleListBean) {

            // The icon is chosen by adapter position, not by the item's data, so only positions 0
            // to 3 get one of the four drawables.
            int drawableId = 0;
            switch (holder.getPosition()){
                case 0: //专家说课
                    drawableId = R.drawable.icon_expert_course_png;
                    break;
                case 1:
                    drawableId = R.drawable.icon_parenting_course_png;
                    break;
                case 2: //父亲学堂
                    drawableId = R.drawable.icon_father_parenting_png;
                    break;
                case 3://母亲学堂
                    drawableId = R.drawable.icon_mother_parenting_png;
                    break;
            }

            Glide.with(HomeParentingA1Fragment.this).load(drawableId)
                    .crossFade().placeholder(R.drawable.default_img).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_img).into((ImageView) holder.getView(R.id.iv_icon));

            holder.setText(R.id.tv_name, articleListBean.getTitle());
        }
    }

    /**
     * Each row shows an article's title, read count and picture, which is loaded from the same
     * server base as the banner.
     */
    public class ArticleAdapter extends BaseQuickAdapter<HotArticleResBean.ArticleListBean,BaseViewHolder> {

        public ArticleAdapter() {
            super(R.layout.today_hot_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, HotArticleResBean.ArticleListBean articleListBean) {
            holder.setText(R.id.tv_article_title, articleListBean.getTitle())
                    .setText(R.id.tv_read_num, articleListBean.getReadCount());

            Glide.with(mContext).load(ServerUrls.getServerUrl(4)+ articleListBean.getPic())
                    .crossFade().placeholder(R.drawable.default_img).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_img).into((ImageView) holder.getView(R.id.iv_article_img));
        }
    }

    /**
     * 文章广告 adapter
     */
    public class VerticalBannerAdapter extends BaseBannerAdapter<HotArticleResBean.ArticleListBean>{

        private List<HotArticleResBean.ArticleListBean> mDatas;


        /**
         * The vertical banner rotates through this list, which BaseBannerAdapter keeps.
         */
        public VerticalBannerAdapter(List<HotArticleResBean.ArticleListBean> data) {
            super(data);
        }

        @Override
        public View getView(VerticalBannerView parent) {
            // Creates a new item view for each banner slot; setItem then fills it.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_article_item, null);
        }

        @Override
        public void setItem(View view, final HotArticleResBean.ArticleListBean data) {
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_article_title);
            tvTitle.setText(data.getTitle());

            // A tap opens ArticleDetailActivity with the article's URL in the articleUrl extra,
            // the same as a tap on a row in the article list.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                    intent.putExtra("articleUrl", data.getUrl());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void updateViewPager(HomeViewPagerResBean viewPagerResBean) {
        // A null response is ignored, so the banner keeps its earlier images.
        if (viewPagerResBean == null)
            return;

        pagerResBean = viewPagerResBean;
        // Passes null as the second argument, so the banner gets its images and no tip texts.
        parentingBanner.setData(pagerResBean.getViewpager(),null);

    }

    @Override
    public void updateArticle(List<HotArticleResBean.ArticleListBean> articleListBeen) {
        // An empty response leaves the list and the vertical banner unchanged.
        if (articleListBeen.isEmpty())
            return;

        articleListBannerBeans = articleListBeen;
        articleAdapter.replaceData(articleListBannerBeans);

        // The first non-empty response creates the vertical banner adapter and starts the
        // scrolling; later responses only replace its data, so start is called only once.
        if (verticalBannerAdapter == null){
            verticalBannerAdapter = new VerticalBannerAdapter(articleListBannerBeans);
            bannerVertical.setAdapter(verticalBannerAdapter);
            bannerVertical.start();
        }else {
            verticalBannerAdapter.setData(articleListBannerBeans);
        }
    }
}
