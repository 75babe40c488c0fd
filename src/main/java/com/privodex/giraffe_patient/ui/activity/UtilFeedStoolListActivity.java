/*
 * Shows a child's stool records as a vertical list grouped by calendar day. On every resume it
 * reads the stored child id and asks the presenter for records, which arrive through updateView.
 * updateView groups the records by day, marks each day's first and last record, flattens the
 * groups into one list and hands it to StoolAdapter. The adapter uses those marks to show the date
 * only on a day's first row and to pick the divider style on its last row. The toolbar's add item
 * opens the add screen, and the list is fetched again when this screen resumes.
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
import com.privodex.giraffe_patient.bean.demobean.AllStoolResBean;
import com.privodex.giraffe_patient.bean.demobean.UtilStoolAddBean;
import com.privodex.giraffe_patient.ui.contract.UtilFeedStoolListContract;
import com.privodex.giraffe_patient.ui.model.UtilFeedStoolListModel;
import com.privodex.giraffe_patient.ui.presenter.UtilFeedStoolListPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UtilFeedStoolListActivity extends BaseActivity<UtilFeedStoolListPresenter, UtilFeedStoolListModel> implements UtilFeedStoolListContract.View {
    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.rv_feed_stool)
    RecyclerView rvFeedStool;
    private StoolAdapter stoolAdapter;

    /**
     * Keeps the latest non-null response; it is only stored here.
     */
    private AllStoolResBean resBean;
    /**
     * Flattened rows in display order, rebuilt from map on each non-empty update.
     */
    private List<AllStoolResBean.SmellyListBean> feedListData = new ArrayList<>();
    /**
     * Day key (yyyy-MM-dd) to that day's records; insertion order keeps days in the order they
     * first appear in the response.
     */
    private Map<String, List<AllStoolResBean.SmellyListBean>> map = new LinkedHashMap<>();

    @Override
    public void initPresenter() {
        // Wires the presenter to this view and the model; onResume's request depends on it.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        stoolAdapter = new StoolAdapter();
        rvFeedStool.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds a fixed spacing of 10 between rows.
        rvFeedStool.addItemDecoration(new SpacesItemDecoration(10));
        rvFeedStool.setAdapter(stoolAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to an empty string when no child id is stored; the value is passed on
        // unchanged.
        String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
        mPresenter.getSmellyRecord(childId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.util_feed_stool_list_activity;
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
    public void updateView(AllStoolResBean resBean) {
        // A null response leaves the current list as it is.
        if (resBean == null)
            return;
        this.resBean = resBean;
        List<AllStoolResBean.SmellyListBean> smellyList = resBean.getSmellyList();
        // A null or empty record list also returns early, so the rows already shown stay on
        // screen.
        if (smellyList != null && smellyList.size() > 0) {
            // Both collections are cleared because onResume triggers a fresh load each time;
            // without this, rows would repeat.
            feedListData.clear();
            map.clear();
            // group records by day, keeping insertion order
            for (int i = 0; i < smellyList.size(); i++) {
                AllStoolResBean.SmellyListBean smellyListBean = smellyList.get(i);
                // Parsing the full timestamp and reformatting without the time makes records at
                // 08:15 and 21:40 on the same day share one key.
                Date date = TimeUtil.getDateByFormat(smellyListBean.getRecordDate(), "yyyy-MM-dd HH:mm:ss");
                String formatDate = TimeUtil.getStringByFormat(date, "yyyy-MM-dd");
                if (map.containsKey(formatDate)) {
                    map.get(formatDate).add(smellyListBean);
                } else {
                    List<AllStoolResBean.SmellyListBean> tempList = new ArrayList<>();
                    tempList.add(smellyListBean);
                    map.put(formatDate, tempList);
                }
            }
            for (Map.Entry entry : map.entrySet()) {
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                List<AllStoolResBean.SmellyListBean> smellyListBeen = (List<AllStoolResBean.SmellyListBean>) entry.getValue();
                // For a day with three records, index 0 gets first and index 2 gets last; a day
                // with one record gets both flags on the same bean.
                smellyListBeen.get(0).setFirst(true);
                smellyListBeen.get(smellyListBeen.size() - 1).setLast(true);
                feedListData.addAll(smellyListBeen);
            }
            // Replaces the adapter's whole data set with the regrouped rows.
            stoolAdapter.replaceData(feedListData);
        }
    }

    /**
     * Binds one record per row; it relies on the first and last flags set in updateView.
     */
    public class StoolAdapter extends BaseQuickAdapter<AllStoolResBean.SmellyListBean, BaseViewHolder> {

        public StoolAdapter() {
            super(R.layout.util_feed_stool_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllStoolResBean.SmellyListBean item) {
            String mRecord = item.getRecord();
            String mRecordDate = item.getRecordDate();
            // The record field holds JSON, parsed on every bind into UtilStoolAddBean; only its
            // stool value is shown.
            UtilStoolAddBean stoolAddBean = new Gson().fromJson(mRecord, UtilStoolAddBean.class);
            String stoolValue = stoolAddBean.getStoolValue();
            helper.setText(R.id.tv_feed_value, stoolValue);
            Date date = TimeUtil.getDateByFormat(mRecordDate, "yyyy-MM-dd HH:mm:ss");
            // One timestamp fills three views: a year-month label, a day label and an
            // hours:minutes time.
            helper.setText(R.id.tv_feed_date, TimeUtil.getStringByFormat(date, "yyyy年MM月"))
                    .setText(R.id.tv_feed_day, TimeUtil.getStringByFormat(date, "dd日"))
                    .setText(R.id.tv_feed_time, TimeUtil.getStringByFormat(date, "HH:mm"));
            // A day's last row shows the closing line and hides the normal connector.
            if (item.isLast()) {
                helper.getView(R.id.view_last_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_normal_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.view_last_line).setVisibility(View.GONE);
                helper.getView(R.id.view_normal_line).setVisibility(View.VISIBLE);
            }
            if (item.isFirst()) {
                helper.getView(R.id.tv_feed_date).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_feed_day).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the space of the date labels, so later rows of
                // the same day stay aligned with the first.
                helper.getView(R.id.tv_feed_date).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_feed_day).setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (menu != null) {
            // Clearing before inflating keeps the add item from appearing twice if the menu is
            // rebuilt.
            menu.clear();
            inflater.inflate(R.menu.menu_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add) {
            startActivity(UtilFeedStoolAddActivity.class);
        }
        // Super still runs for every item, including the home-as-up arrow enabled in initView.
        return super.onOptionsItemSelected(item);
    }
}
