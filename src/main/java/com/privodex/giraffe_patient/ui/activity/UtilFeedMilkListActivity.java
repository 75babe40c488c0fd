/*
 * Shows the current child's milk-feeding records as a vertical list grouped by calendar day. On
 * each resume the child id is read from shared preferences and handed to the presenter, which
 * answers through updateView. That method groups the records by day in a LinkedHashMap, flags the
 * first and last record of each day, and replaces the adapter's data with the flattened list.
 * MilkAdapter then draws each row from those flags and from the JSON text held in the record. The
 * add menu item opens the screen for entering a new feed.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.AllMilkResBean;
import com.privodex.giraffe_patient.bean.demobean.UtilFeedAddBean;
import com.privodex.giraffe_patient.ui.contract.UtilFeedMilkListContract;
import com.privodex.giraffe_patient.ui.model.UtilFeedMilkListModel;
import com.privodex.giraffe_patient.ui.presenter.UtilFeedMilkListPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UtilFeedMilkListActivity extends BaseActivity<UtilFeedMilkListPresenter, UtilFeedMilkListModel> implements UtilFeedMilkListContract.View {

    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.rv_feed_milk)
    RecyclerView rvFeedMilk;


    /**
     * The adapter, the flattened list and the day map are reused across updates; both collections
     * are cleared before each regrouping.
     */
    private MilkAdapter milkAdapter;
    private List<AllMilkResBean.FeedListBean> feedListData = new ArrayList<>();
    /**
     * Keyed by the "yyyy-MM-dd" part of recordDate; insertion order decides the order of the day
     * groups on screen.
     */
    private Map<String, List<AllMilkResBean.FeedListBean>> map = new LinkedHashMap<>();
    private AllMilkResBean resBean;

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so getFeedRecord results come back
        // through updateView.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.util_feed_milk_list_activity;
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        milkAdapter = new MilkAdapter();
        rvFeedMilk.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvFeedMilk.addItemDecoration(new SpacesItemDecoration(10));
        rvFeedMilk.setAdapter(milkAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initView reloads the list each time the screen returns
        // to the front, such as after a record is added. With no saved child, the id falls back to
        // an empty string.
        String child_id = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
        mPresenter.getFeedRecord(child_id);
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

    //加号
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Clearing before inflating keeps a single add item if the menu is rebuilt.
        if (menu != null) {
            menu.clear();
            menuInflater.inflate(R.menu.menu_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.add) {
            startActivity(UtilFeedMilkAddActivity.class);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateView(AllMilkResBean milkResBean) {
        // A null response, or an empty or null feed list, leaves the previous rows on screen.
        if (milkResBean == null) {
            return;
        }
        resBean = milkResBean;
        List<AllMilkResBean.FeedListBean> feedListBeanList = resBean.getFeedList();
        if (feedListBeanList != null && feedListBeanList.size() > 0) {
            map.clear();
            feedListData.clear();
            for (int i = 0; i < feedListBeanList.size(); i++) {
                AllMilkResBean.FeedListBean feedListBean = feedListBeanList.get(i);
                String recordDate = feedListBean.getRecordDate();
                // Parsing the full timestamp and printing only the date turns all records from one
                // day into one key.
                Date date = TimeUtil.getDateByFormat(recordDate, "yyyy-MM-dd HH:mm:ss");
                recordDate = TimeUtil.getStringByFormat(date, "yyyy-MM-dd");
                // Records arriving as day A, day B, day A give A:[r1, r3] and B:[r2], so same-day
                // records are gathered even when they are not adjacent.
                if (map.containsKey(recordDate)) {
                    map.get(recordDate).add(feedListBean);
                } else {
                    List<AllMilkResBean.FeedListBean> listBeanList = new ArrayList<>();
                    listBeanList.add(feedListBean);
                    map.put(recordDate, listBeanList);
                }
            }
            Iterator<Map.Entry<String, List<AllMilkResBean.FeedListBean>>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<AllMilkResBean.FeedListBean>> entry = iterator.next();
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                List<AllMilkResBean.FeedListBean> beanList = entry.getValue();
                // After flattening, the list reads r1, r3, r2. r1 is first of A, r3 is last of A,
                // and r2, alone in B, is both first and last. A group always holds at least one
                // record here, so get(0) exists.
                beanList.get(0).setFirst(true);
                beanList.get(beanList.size() - 1).setLast(true);
                feedListData.addAll(beanList);
            }
            // replaceData swaps the whole adapter list for the regrouped one.
            milkAdapter.replaceData(feedListData);
        }

    }

    /**
     * Binds one FeedListBean per row using the util_feed_milk_list_item layout.
     */
    public class MilkAdapter extends BaseQuickAdapter<AllMilkResBean.FeedListBean, BaseViewHolder> {

        public MilkAdapter() {
            super(R.layout.util_feed_milk_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllMilkResBean.FeedListBean bean) {

            String record = bean.getRecord();
            String recordDate = bean.getRecordDate();
            // The record field holds JSON for a UtilFeedAddBean; its feedType chooses the row
            // text.
            UtilFeedAddBean utilFeedAddBean = new Gson().fromJson(record, UtilFeedAddBean.class);
            String feedType = utilFeedAddBean.getFeedType();
            // "1" shows the bottle label with the amount from feedValue; "0" shows the breast-milk
            // label and hides the amount. Other values set neither text.
            if (feedType.equals("1")) {
                helper.getView(R.id.tv_feed_value).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_feed_type, "奶瓶 ")
                        .setText(R.id.tv_feed_value, utilFeedAddBean.getFeedValue());
            } else if (feedType.equals("0")) {
                helper.getView(R.id.tv_feed_value).setVisibility(View.GONE);
                helper.setText(R.id.tv_feed_type, "母乳");
            }

            // The one timestamp is split into a year-month label, a day label and an hour-minute
            // label.
            Date date = TimeUtil.getDateByFormat(recordDate, "yyyy-MM-dd HH:mm:ss");
            String outDate = TimeUtil.getStringByFormat(date, "yyyy年MM月");
            String outDay = TimeUtil.getStringByFormat(date, "dd日");
            String outTime = TimeUtil.getStringByFormat(date, "HH:mm");
            helper.setText(R.id.tv_feed_date, outDate)
                    .setText(R.id.tv_feed_day, outDay)
                    .setText(R.id.tv_feed_time, outTime);
            // Only the last row of a day shows the closing line; every other row shows the normal
            // connector. Both branches set both views because row views are reused for other
            // beans.
            if (bean.isLast()) {
                helper.getView(R.id.view_last_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_normal_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.view_last_line).setVisibility(View.GONE);
                helper.getView(R.id.view_normal_line).setVisibility(View.VISIBLE);
            }

            // The date and day labels show on the first row of each day only. INVISIBLE rather
            // than GONE keeps their space, so the time column stays aligned.
            if (bean.isFirst()) {
                helper.getView(R.id.tv_feed_date).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_feed_day).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_feed_date).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_feed_day).setVisibility(View.INVISIBLE);
            }

        }
    }

}
