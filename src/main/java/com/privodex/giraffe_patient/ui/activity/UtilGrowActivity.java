/*
 * Shows a child's growth records in four tabs: a record list and height, weight and head charts.
 * On every resume it reads the stored child id and asks the presenter for records in ascending
 * order. The presenter answers through updateGrowList. The first answer builds the pager adapter
 * with the four fragments and links the tabs. Later answers push the new list into the existing
 * fragments instead of rebuilding them, which relies on page 0 being the list fragment and every
 * later page being a chart. The toolbar's add item opens the add screen.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.UtilGrowListResBean;
import com.privodex.giraffe_patient.ui.contract.UtilGrowListContract;
import com.privodex.giraffe_patient.ui.fragment.BaseGrowChartFragment;
import com.privodex.giraffe_patient.ui.fragment.UtilGrowHeadChartFragment;
import com.privodex.giraffe_patient.ui.fragment.UtilGrowHeightChartFragment;
import com.privodex.giraffe_patient.ui.fragment.UtilGrowListFragment;
import com.privodex.giraffe_patient.ui.fragment.UtilGrowWeightChartFragment;
import com.privodex.giraffe_patient.ui.model.UtilGrowListModel;
import com.privodex.giraffe_patient.ui.presenter.UtilGrowListPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UtilGrowActivity extends BaseActivity<UtilGrowListPresenter, UtilGrowListModel> implements UtilGrowListContract.View {
    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.tl_grow)
    TabLayout tlGrow;
    @Bind(R.id.vp_grow)
    ViewPager vpGrow;
    /**
     * Refers to the list from the latest update itself, not a copy.
     */
    private List<UtilGrowListResBean.GrowBean> growDatas = new ArrayList<>();
    /**
     * Null until the first update; its state selects build or refresh in updateGrowList.
     */
    private Adapter adapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
        // The "asc" argument asks for ascending order, the same data given to the list and to each
        // chart.
        mPresenter.getGrowupRecord(childId, "asc");
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A limit of 3 with four pages keeps every fragment alive, so the refresh loop can reach
        // all four.
        vpGrow.setOffscreenPageLimit(3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.util_grow_activity;
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (menu != null) {
            menu.clear();
            // Clearing first keeps the add item from being inflated twice.
            inflater.inflate(R.menu.menu_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add) {
            startActivity(UtilGrowAddActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateGrowList(List<UtilGrowListResBean.GrowBean> growBeenList) {
        growDatas.clear();
        // After clear, the field is pointed at the incoming list.
        growDatas = growBeenList;
        if (adapter == null) {
            adapter = new Adapter(getSupportFragmentManager());
            // Insertion order fixes page positions: 0 list, 1 height, 2 weight, 3 head
            // circumference.
            adapter.addFragment(new UtilGrowListFragment(growBeenList), "记录列表");
            // Sex defaults to "1" when none is stored and is passed to each chart fragment.
            String childSex = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childSex", "1");
            UtilGrowHeightChartFragment utilGrowHeightChartFragment = new UtilGrowHeightChartFragment(childSex, growBeenList);
            UtilGrowWeightChartFragment utilGrowWeightChartFragment = new UtilGrowWeightChartFragment(childSex, growBeenList);
            UtilGrowHeadChartFragment utilGrowHeadChartFragment = new UtilGrowHeadChartFragment(childSex, growBeenList);
            adapter.addFragment(utilGrowHeightChartFragment, "身高曲线");
            adapter.addFragment(utilGrowWeightChartFragment, "体重曲线");
            adapter.addFragment(utilGrowHeadChartFragment, "头围曲线");
            // The adapter must be set before setupWithViewPager so the tabs take their titles from
            // getPageTitle.
            vpGrow.setAdapter(adapter);
            tlGrow.setupWithViewPager(vpGrow);
        } else {
            // page 0 is the record list, the rest are charts
            for (int i = 0; i < adapter.getCount(); i++) {
                // The casts depend on the insertion order above; reordering the pages would make
                // them throw ClassCastException.
                if (i == 0) {
                    ((UtilGrowListFragment) (adapter.getSelectFragment(i))).UpdateGrowList(growBeenList);
                } else {
                    ((BaseGrowChartFragment) (adapter.getSelectFragment(i))).updateChart(growBeenList);
                }
            }
        }
    }

    /**
     * Holds fragments and titles in two parallel lists indexed by page position; addFragment
     * appends to both so they stay aligned. Being static, it keeps no reference to the activity.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        /**
         * Returns the same stored instance as getItem, for direct updates outside paging.
         */
        public Fragment getSelectFragment(int position) {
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
