/*
 * Shows the latest milk, stool and sleep record for the current child and offers buttons to add
 * each kind. Every onResume asks the presenter for all records, using the child id stored in
 * shared preferences. The presenter calls back into updateView, which turns each non-null part of
 * the response into a local bean, keeps the sleep state in isAwake and awakeId, and hands the rows
 * to the multi-type adapter. Tapping a row opens that kind's list screen, and tapping one of the
 * three buttons opens its add screen; the sleep screen is also told whether a sleep is still open.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.BaseFeedRecordBean;
import com.privodex.giraffe_patient.bean.demobean.GetAllFeedRecordResBean;
import com.privodex.giraffe_patient.bean.demobean.LocalFeedMilkBean;
import com.privodex.giraffe_patient.bean.demobean.LocalFeedSleepBean;
import com.privodex.giraffe_patient.bean.demobean.LocalFeedStoolBean;
import com.privodex.giraffe_patient.bean.demobean.UtilFeedAddBean;
import com.privodex.giraffe_patient.bean.demobean.UtilStoolAddBean;
import com.privodex.giraffe_patient.ui.contract.UtilFeedListContract;
import com.privodex.giraffe_patient.ui.model.UtilFeedListModel;
import com.privodex.giraffe_patient.ui.presenter.UtilFeedListPresenter;
import com.privodex.giraffe_patient.ui.view.DividerItemDecoration;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UtilFeedListActivity extends BaseActivity<UtilFeedListPresenter, UtilFeedListModel> implements UtilFeedListContract.View{


    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.ll_feed_milk)
    LinearLayout llFeedMilk;
    @Bind(R.id.ll_stool)
    LinearLayout llStool;
    @Bind(R.id.ll_sleep)
    LinearLayout llSleep;
    @Bind(R.id.rv_feed_list)
    RecyclerView rvFeedList;
    @Bind(R.id.iv_baby_sleep)
    ImageView ivBabySleep;
    @Bind(R.id.tv_baby_sleep)
    TextView tvBabySleep;

    /**
     * Rows shown in the list, at most one per kind, in milk, stool, sleep order. It stays null
     * until the first updateView. The item click handler indexes into it by adapter position,
     * which works because the same rows go to the adapter in the same order.
     */
    private List<BaseFeedRecordBean> feedBeanList;

    /**
     * Parts of the most recent response, overwritten on each updateView; the milk and stool parts
     * share one response type.
     */
    private GetAllFeedRecordResBean.FeedMilkStoolBean feedMilkBean;

    private GetAllFeedRecordResBean.FeedMilkStoolBean feedStoolBean;

    private GetAllFeedRecordResBean.FeedSleepBean feedSleepBean;

    private FeedAllRecordAdapter recordAdapter;

    /**
     * True when the latest sleep record has no end time, meaning a sleep is still in progress;
     * awakeId then holds that record's id, and otherwise it is the empty string. Both values are
     * passed to the sleep add screen.
     */
    private boolean isAwake=false;
    private String awakeId;
    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, which has to happen before onResume
        // calls the presenter.
        mPresenter.setVM(this,mModel);
    }


    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The action bar exists at this point because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // feedBeanList is still null here, so the adapter starts without rows; updateView supplies
        // them later through replaceData.
        recordAdapter=new FeedAllRecordAdapter(feedBeanList);
        LinearLayoutManager manager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        rvFeedList.setLayoutManager(manager);
        rvFeedList.addItemDecoration(new DividerItemDecoration(mContext,0));
        rvFeedList.setAdapter(recordAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so records added on the add screens appear when the user
        // returns; an empty string is sent if no child id was saved.
        mPresenter.getAllFeedRecord((String) SharedPrefsUtils.getValue(mContext,"child_sp","childId",""));
    }

    @Override
    public void setListener() {
        llFeedMilk.setOnClickListener(this);
        llStool.setOnClickListener(this);
        llSleep.setOnClickListener(this);
        // This uses recordAdapter, so initView has to have run first.
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type codes 1, 2 and 3 match the layouts registered in FeedAllRecordAdapter, and
                // any other code does nothing.
                switch (feedBeanList.get(position).getType()){
                    case 1:
                        startActivity(UtilFeedMilkListActivity.class);
                        break;
                    case 2:
                        startActivity(UtilFeedStoolListActivity.class);
                        break;
                    case 3:
                        startActivity(UtilFeedSleepListActivity.class);
                        break;
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        // super.onClick runs first so the base class still sees the click; the three buttons route
        // here because setListener registers this activity on them.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_feed_milk:
                startActivity(UtilFeedMilkAddActivity.class);
                break;
            case R.id.ll_stool:
                startActivity(UtilFeedStoolAddActivity.class);
                break;
            case R.id.ll_sleep:
                // The sleep add screen gets the in-progress flag and record id from the last
                // updateView, so before the first response it receives false and null.
                Intent intent=new Intent(mContext,UtilFeedSleepAddActivity.class);
                intent.putExtra("babyAwake",isAwake);
                intent.putExtra("babyAwakeId",awakeId);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void updateView(GetAllFeedRecordResBean getAllFeedRecordResBean) {
        // A null response leaves the previous rows and sleep state unchanged.
        if (getAllFeedRecordResBean==null)return;
        // The list is created once and cleared on later calls, so repeated resumes replace the
        // rows instead of appending to them.
        if(feedBeanList==null){
            feedBeanList=new ArrayList<>();
        }else {
            feedBeanList.clear();
        }
        feedMilkBean=getAllFeedRecordResBean.getFeed();
        feedStoolBean=getAllFeedRecordResBean.getSmelly();
        feedSleepBean=getAllFeedRecordResBean.getSleep();
        // Each kind is copied into its local bean only when the response carries it, so missing
        // kinds simply produce no row.
        if(feedMilkBean!=null){
            LocalFeedMilkBean feedMilk=new LocalFeedMilkBean();
            feedMilk.setId(feedMilkBean.getId());
            feedMilk.setRecord(feedMilkBean.getRecord());
            feedMilk.setRecordDate(feedMilkBean.getRecordDate());
            feedBeanList.add(feedMilk);
        }
        if(feedStoolBean!=null){
            LocalFeedStoolBean feedStool=new LocalFeedStoolBean();
            feedStool.setId(feedStoolBean.getId());
            feedStool.setRecord(feedStoolBean.getRecord());
            feedStool.setRecordDate((feedStoolBean.getRecordDate()));
            feedBeanList.add(feedStool);
        }
        if(feedSleepBean!=null){
            LocalFeedSleepBean feedSleep=new LocalFeedSleepBean();
            feedSleep.setId(feedSleepBean.getId());
            feedSleep.setRecord(feedSleepBean.getRecord());
            feedSleep.setRecordDate(feedSleepBean.getRecordDate());
            // An empty or null end time means the sleep has not ended. In that case the record id
            // is kept so the sleep can be ended, and the button switches to its wake label and
            // child icon. An ended sleep instead resets the state and shows the sleep label and
            // icon.
            if(TextUtils.isEmpty(feedSleepBean.getEndTime())){
                isAwake=true;
                awakeId=feedSleep.getId();
                feedSleep.setEndTime("");
                tvBabySleep.setText("宝宝醒了");
                ivBabySleep.setImageResource(R.drawable.icon_profile_child);
            }else {
                isAwake=false;
                awakeId="";
                feedSleep.setEndTime(feedSleepBean.getEndTime());
                tvBabySleep.setText("宝宝睡了");
                ivBabySleep.setImageResource(R.drawable.icon_sleep);
            }
            feedBeanList.add(feedSleep);
        }else {
            // With no sleep record at all, the button shows the same state as after an ended
            // sleep.
            isAwake=false;
            awakeId="";
            tvBabySleep.setText("宝宝睡了");
            ivBabySleep.setImageResource(R.drawable.icon_sleep);
        }
        // Pushes the rebuilt rows into the adapter so the list redraws with them.
        recordAdapter.replaceData(feedBeanList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.util_feed_list_activity;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Renders each row with the layout registered for its type code. The codes given to
     * addItemType must match what each local bean reports, or the casts in convert fail.
     */
    public class FeedAllRecordAdapter extends BaseMultiItemQuickAdapter<BaseFeedRecordBean,BaseViewHolder>{
        public FeedAllRecordAdapter(List<BaseFeedRecordBean> data) {
            super(data);
            addItemType(1,R.layout.util_feed_milk_item);
            addItemType(2,R.layout.util_feed_stool_item);
            addItemType(3,R.layout.util_feed_sleep_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseFeedRecordBean item) {
            switch (helper.getItemViewType()){
                case 1:
                    // The record is a JSON string parsed into UtilFeedAddBean. Feed type "1" shows
                    // the amount with the bottle label, while "0" hides the amount and shows the
                    // breast milk label.
                    LocalFeedMilkBean feedMilkBean= (LocalFeedMilkBean) item;
                    String record = feedMilkBean.getRecord();
                    String recordDate = feedMilkBean.getRecordDate();
                    UtilFeedAddBean feedAddBean=new Gson().fromJson(record, UtilFeedAddBean.class);
                    String feedType = feedAddBean.getFeedType();
                    if(feedType.equals("1")){
                        helper.getView(R.id.tv_feed_value).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_feed_type,"奶瓶 ")
                                .setText(R.id.tv_feed_value,feedAddBean.getFeedValue());
                    }else if(feedType.equals("0")){
                        helper.getView(R.id.tv_feed_value).setVisibility(View.GONE);
                        helper.setText(R.id.tv_feed_type,"母乳");
                    }
                    // recordDate must follow yyyy-MM-dd HH:mm:ss; it is split into a date line and
                    // an hour:minute line, so a record at 08:05:30 shows 08:05 as its time.
                    Date act_date = TimeUtil.getDateByFormat(recordDate, "yyyy-MM-dd HH:mm:ss");
                    helper.setText(R.id.tv_feed_date, TimeUtil.getStringByFormat(act_date, "yyyy-MM-dd"))
                            .setText(R.id.tv_feed_time,TimeUtil.getStringByFormat(act_date,"HH:mm"));
                    break;
                case 2:
                    LocalFeedStoolBean feedStoolBean= (LocalFeedStoolBean) item;
                    String stoolRecord = feedStoolBean.getRecord();
                    String stoolRecordDate = feedStoolBean.getRecordDate();
                    // The stool record is JSON as well, parsed into UtilStoolAddBean for the value
                    // shown.
                    UtilStoolAddBean addBean=new Gson().fromJson(stoolRecord,UtilStoolAddBean.class);
                    helper.setText(R.id.tv_feed_value,addBean.getStoolValue());
                    Date stoolDate = TimeUtil.getDateByFormat(stoolRecordDate, "yyyy-MM-dd HH:mm:ss");
                    helper.setText(R.id.tv_feed_date, TimeUtil.getStringByFormat(stoolDate, "yyyy-MM-dd"))
                            .setText(R.id.tv_feed_time,TimeUtil.getStringByFormat(stoolDate,"HH:mm"));
                    break;
                case 3:
                    LocalFeedSleepBean feedSleepBean= (LocalFeedSleepBean) item;
                    String recordDate1 = feedSleepBean.getRecordDate();
                    String endTime = feedSleepBean.getEndTime();
                    Date date = TimeUtil.getDateByFormat(recordDate1, "yyyy-MM-dd HH:mm:ss");
                    helper.setText(R.id.tv_feed_date, TimeUtil.getStringByFormat(date, "yyyy-MM-dd"))
                            .setText(R.id.tv_feed_sleep_start_date,TimeUtil.getStringByFormat(date,"HH:mm"));
                    // Without an end time, the wake-up row and the duration are hidden. Otherwise
                    // the end time is shown, and the duration is the end minus the start in
                    // milliseconds, formatted by getFriendTimeOffer; for example, a 90 minute
                    // sleep gives 5,400,000 ms.
                    if(TextUtils.isEmpty(endTime)){
                        helper.getView(R.id.ll_awake).setVisibility(View.GONE);
                        helper.getView(R.id.tv_sleep_time).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.ll_awake).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_sleep_time).setVisibility(View.VISIBLE);
                        Date endDate = TimeUtil.getDateByFormat(endTime, "yyyy-MM-dd HH:mm:ss");
                        helper.setText(R.id.tv_feed_sleep_end_date,TimeUtil.getStringByFormat(endDate,"HH:mm"));
                        helper.setText(R.id.tv_sleep_time,"宝宝睡了"+ TimeUtil.getFriendTimeOffer(endDate.getTime()-date.getTime()));

                    }

                    break;
            }
        }
    }
}
