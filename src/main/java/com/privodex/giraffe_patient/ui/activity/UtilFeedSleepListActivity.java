/*
 * Shows a child's sleep records as a vertical list grouped by day, with an add action that opens
 * the entry screen. Each time the activity resumes, the presenter is asked for the records of the
 * child id stored in shared preferences, and the result comes back through updateView. updateView
 * scans the records for one with no end time, groups them by calendar day, marks each day's first
 * and last record, and hands the flattened list to SleepAdapter. The adapter then uses those marks
 * to show the day header and to pick a divider style. The awake flag and id found during the scan
 * travel to the add screen through the menu action.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.AllSleepResBean;
import com.privodex.giraffe_patient.ui.contract.UtilFeedSleepListContract;
import com.privodex.giraffe_patient.ui.model.UtilFeedSleepListModel;
import com.privodex.giraffe_patient.ui.presenter.UtilFeedSleepListPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UtilFeedSleepListActivity extends BaseActivity<UtilFeedSleepListPresenter,UtilFeedSleepListModel> implements UtilFeedSleepListContract.View {
    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.rv_feed_sleep)
    RecyclerView rvFeedSleep;
    private SleepAdapter sleepAdapter;
    /**
     * Flattened, day-ordered list given to the adapter. It is rebuilt from map on every non-empty
     * update.
     */
    private List<AllSleepResBean.SleepListBean> feedListData = new ArrayList<>();
    private AllSleepResBean resBean;
    /**
     * Day key to that day's records. LinkedHashMap keeps days in the order their first record
     * appears in the response, which becomes the on-screen order.
     */
    private Map<String,List<AllSleepResBean.SleepListBean>> map = new LinkedHashMap<>();
    /**
     * True when updateView found a record with no end time; awakeId then holds that record's id,
     * otherwise the empty string. Both keep their last values between updates.
     */
    private boolean isAwake;
    private String awakeId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.util_feed_sleep_list_activity;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        // The toolbar must be installed as the action bar before getSupportActionBar can return it
        // for the up button.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sleepAdapter = new SleepAdapter();
        rvFeedSleep.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvFeedSleep.addItemDecoration(new SpacesItemDecoration(10));
        rvFeedSleep.setAdapter(sleepAdapter);



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads after returning from the add screen. If no
        // child id is stored, an empty string is sent.
        mPresenter.getSleepRecord((String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        if(menu != null){
            // Clearing first stops the add item from being inflated twice when the menu is
            // rebuilt.
            menu.clear();;
            menuInflater.inflate(R.menu.menu_add,menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){

            case R.id.add:
                Intent intent = new Intent(mContext,UtilFeedSleepAddActivity.class);
                // These values come from the most recent updateView. Before any data arrives,
                // isAwake is false and awakeId is null.
                intent.putExtra("babyAwake",isAwake);
                intent.putExtra("babyAwakeId",awakeId);
                startActivity(intent);
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateView(AllSleepResBean resBean) {
        // A null response, or one with a null or empty list, returns early, so the list already
        // shown and the awake state stay as they were.
        if(resBean == null){
            return;
        }
        this.resBean = resBean;

        List<AllSleepResBean.SleepListBean> sleepList = resBean.getSleepList();
        if(sleepList == null || sleepList.size() <=0){
            return;
        }
        feedListData.clear();
        map.clear();
        // The check runs until the first record with an empty end time. That record sets isAwake
        // and awakeId and ends the check; records before it reset them. If no record is open, the
        // result is false and "".
        boolean isFirst = true;
        for (int i=0;i<sleepList.size();i++){
            AllSleepResBean.SleepListBean sleepListBean = sleepList.get(i);
            if(isFirst){
                if(TextUtils.isEmpty(sleepListBean.getEndTime())){
                    isFirst = false;
                    isAwake = true;
                    awakeId = sleepListBean.getId();
                }else{
                    isAwake = false;
                    awakeId = "";
                }
            }
            // The record date is parsed with full time and reformatted to day only, which gives
            // the grouping key.
            String dateByFormat = TimeUtil.getStringByFormat(TimeUtil.getDateByFormat(sleepListBean.getRecordDate(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");

            if(map.containsKey(dateByFormat)){
                map.get(dateByFormat).add(sleepListBean);
            }else{
                List<AllSleepResBean.SleepListBean> list = new ArrayList<>();
                list.add(sleepListBean);
                map.put(dateByFormat,list);
            }
        }

        for(Map.Entry<String,List<AllSleepResBean.SleepListBean>> entry : map.entrySet()){
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            List<AllSleepResBean.SleepListBean> sleepListBeen = entry.getValue();
            // For example, two records on day A and one on day B give A1 (first), A2 (last), B1
            // (first and last). Each day holds at least one record, so get(0) is safe.
            sleepListBeen.get(0).setFirst(true);
            sleepListBeen.get(sleepListBeen.size()-1).setLast(true);
            feedListData.addAll(sleepListBeen);
        }

        sleepAdapter.replaceData(feedListData);
    }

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
     * Renders one record per row. It reads the first and last marks set in updateView to decide
     * the header and the divider.
     */
    public class SleepAdapter extends BaseQuickAdapter<AllSleepResBean.SleepListBean,BaseViewHolder>{

        public SleepAdapter() {
            super(R.layout.util_feed_sleep_list_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, AllSleepResBean.SleepListBean datasBean) {
            String startTime = datasBean.getRecordDate();
            String endTime = datasBean.getEndTime();
            Date startDate = TimeUtil.getDateByFormat(startTime, "yyyy-MM-dd HH:mm:ss");


            // Year-month and day labels come from the record's start date.
            holder.setText(R.id.tv_feed_date, TimeUtil.getStringByFormat(startDate, "yyyy年MM月"))
                    .setText(R.id.tv_feed_day, TimeUtil.getStringByFormat(startDate, "dd日"));
            // A record with no end time shows only its start time and hides the duration. A closed
            // record shows the start–end range and a duration.
            if(TextUtils.isEmpty(endTime)){
                holder.getView(R.id.tv_sleep_time).setVisibility(View.GONE);
                holder.setText(R.id.tv_feed_time,TimeUtil.getStringByFormat(startDate, "HH:mm"));
            }else{
                holder.getView(R.id.tv_sleep_time).setVisibility(View.VISIBLE);
                Date endDate = TimeUtil.getDateByFormat(endTime, "yyyy-MM-dd HH:mm:ss");
                holder.setText(R.id.tv_feed_time,TimeUtil.getStringByFormat(startDate, "HH:mm") + "-" + TimeUtil.getStringByFormat(endDate, "HH:mm"));

                // The duration is the millisecond gap between the two dates. For example, 21:00 to
                // 23:30 gives 9,000,000 ms, which TimeUtil formats.
                holder.setText(R.id.tv_sleep_time, TimeUtil.getFriendTimeOffer(endDate.getTime() - startDate.getTime()));
            }

            // The last record of each day gets the closing divider and every other record gets the
            // normal one. Both branches set both views because rows are recycled.
            if(datasBean.isLast()){
                holder.getView(R.id.view_last_line).setVisibility(View.VISIBLE);
                holder.getView(R.id.view_normal_line).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.view_last_line).setVisibility(View.GONE);
                holder.getView(R.id.view_normal_line).setVisibility(View.VISIBLE);
            }

            if(datasBean.isFirst()){
                holder.getView(R.id.tv_feed_date).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_feed_day).setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the header's space, so rows after a day's first
                // record stay aligned with it.
                holder.getView(R.id.tv_feed_date).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_feed_day).setVisibility(View.INVISIBLE);
            }

        }
    }


}
