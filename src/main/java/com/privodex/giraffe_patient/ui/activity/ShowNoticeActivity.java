/*
 * Shows a parent's children in a horizontal scaling gallery and, for the selected child, a pager
 * of notice lists with one page per notice type. initView asks the presenter for the children of
 * the parentId stored in parent_sp. updateView fills the gallery and scrolls to the child stored
 * in child_sp. Selecting a gallery item requests that child's notices, and setViewPager builds the
 * pages on the first response and refreshes them in place afterwards.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.NoticeResBean;
import com.privodex.giraffe_patient.ui.contract.ShowNoticeContract;
import com.privodex.giraffe_patient.ui.fragment.NoticeListFragment;
import com.privodex.giraffe_patient.ui.model.ShowNoticeModel;
import com.privodex.giraffe_patient.ui.presenter.ShowNoticePresenter;
import com.privodex.giraffe_patient.ui.view.ScaleTransformer;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShowNoticeActivity extends BaseActivity<ShowNoticePresenter,ShowNoticeModel> implements ShowNoticeContract.View{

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
    @Bind(R.id.rv_children)
    RecyclerView rvChildren;
    @Bind(R.id.tl_notice)
    TabLayout tlNotice;
    @Bind(R.id.vp_notice)
    ViewPager vpNotice;

    private GalleryLayoutManager layoutManager;//画廊效果实现
    /**
     * Set by updateView and indexed by gallery position in onItemSelected, so selection handling
     * depends on updateView having run first.
     */
    private List<ChildListResultBean.ChildBean> children;
    private ChildAdapter childAdapter;
    /**
     * Id of the child currently selected in the gallery; passed to every notice fragment when
     * pages are built or refreshed.
     */
    private String selectChildId;
    private String readNoticeId;

    private Adapter adapter;
    private List<NoticeResBean.NoticeInfo> noticeInfos;

    @Override
    public int getLayoutId() {
        return R.layout.layout_show_notice;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The gallery starts at position 0 with a scale transformer and a spacing of 20. The child
     * list itself arrives later, when updateView fills the adapter.
     */
    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        childAdapter = new ChildAdapter();
        layoutManager = new GalleryLayoutManager(0);
        layoutManager.attach(rvChildren, 0);
        layoutManager.setItemTransformer(new ScaleTransformer(0.5f));
        rvChildren.addItemDecoration(new SpacesItemDecoration(20));
        rvChildren.setAdapter(childAdapter);

        mPresenter.getChildRenByParentId((String) SharedPrefsUtils.getValue(mContext,"parent_sp","parentId",""));

    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        // Selection, not tapping, is what loads notices: it records the child id and asks the
        // presenter for that child's notices with type "2".
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {

            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                //选中的元素位置
                ChildListResultBean.ChildBean childBean = children.get(position);
                selectChildId = childBean.getId();
                mPresenter.getNoticeInfo(childBean.getId(), "2");
            }
        });

        // A tap only scrolls the gallery to the item; notices load through the selection listener
        // above once that item becomes selected.
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rvChildren.smoothScrollToPosition(position);
            }
        });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * A null response leaves the pager as it was. The tab strip is linked to the pager each time
     * but kept hidden, so pages change only by swiping.
     */
    @Override
    public void setViewPager(NoticeResBean noticeResBean) {
        if (noticeResBean==null){
            return;
        }

        this.noticeInfos = noticeResBean.getNotice();

        if (adapter==null){
            adapter = new Adapter(getSupportFragmentManager());
            for (int i=0;i<noticeInfos.size();i++){
                NoticeResBean.NoticeInfo noticeInfo = noticeInfos.get(i);
                adapter.addFragment(new NoticeListFragment(noticeInfo.getNoticeTypeId(),noticeInfo.getNoticeList(),selectChildId),noticeInfo.getName());
            }

            vpNotice.setAdapter(adapter);
        } else {
            updateResMessage(noticeResBean);
        }

        tlNotice.setupWithViewPager(vpNotice);
        tlNotice.setVisibility(View.GONE);
    }

    /**
     * Updates fragment i with entry i of the new response, so it relies on notice types arriving
     * in the same order as when the pages were built. A response with more entries than existing
     * fragments makes getSelectFragment fail, and fragments beyond the new entry count keep their
     * old data.
     */
    @Override
    public void updateResMessage(NoticeResBean noticeResBean) {
        this.noticeInfos = noticeResBean.getNotice();
        for (int i=0;i<noticeInfos.size();i++){
            NoticeResBean.NoticeInfo noticeInfo = noticeInfos.get(i);
            adapter.getSelectFragment(i).updateView(noticeInfo.getNoticeTypeId(),noticeInfo.getNoticeList(),selectChildId);
        }
    }

    /**
     * The loading and error callbacks are empty, so a failed request leaves the screen unchanged
     * and shows no message.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Ignores a null list. Otherwise it replaces the gallery data and scrolls to the first child
     * whose id equals childId in child_sp; if none matches, the gallery keeps its position.
     */
    @Override
    public void updateView(List<ChildListResultBean.ChildBean> list) {
        if (list == null) {
            return;
        }
        this.children = list;
        childAdapter.replaceData(children);

        String currentUser = (String) SharedPrefsUtils.getValue(mContext,"child_sp","childId","");
        for (int i=0;i<list.size();i++){
            if (currentUser.equals(list.get(i).getId())){
                rvChildren.smoothScrollToPosition(i);
                break;
            }
        }


    }

    class ChildAdapter extends BaseQuickAdapter<ChildListResultBean.ChildBean, BaseViewHolder> {

        public ChildAdapter() {
            super(R.layout.item_notice_child);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ChildListResultBean.ChildBean childBean) {
            baseViewHolder.setText(R.id.tv_child_name, childBean.getName());
            // The birthday is parsed as yyyy-MM-dd. The label is TimeUtil.getOffectDay of the
            // current time and that date, followed by the day unit 天.
            Date date = TimeUtil.getDateByFormat(childBean.getBirthday(), "yyyy-MM-dd");

            baseViewHolder.setText(R.id.tv_child_day, TimeUtil.getOffectDay(System.currentTimeMillis(), date.getTime()) + "天");
            ImageLoadUtils.loadPatientAvatar(mContext, childBean.getPhoto(), childBean.getSex(), (ImageView) baseViewHolder.getView(R.id.ci_child_head));
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment and clearFragment change both
     * together, so index i of one matches index i of the other, and getCount follows the fragment
     * list.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<NoticeListFragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(NoticeListFragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        public void clearFragment() {
            mFragments.clear();
            mFragmentTitles.clear();
        }

        public NoticeListFragment getSelectFragment(int position){
            return mFragments.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }



}
