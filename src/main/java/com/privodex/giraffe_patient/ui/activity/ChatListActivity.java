/*
 * Shows a child's question-and-answer records in a list, fades a header text as the app bar
 * collapses, and opens a detail screen for a tapped record. Each onResume reads the stored child
 * id and asks the presenter for its records. The presenter answers through updateFvisits, which
 * keeps the list for click lookups and feeds it to FvisitAdapter or shows an empty view. initView
 * must run before setListener, since the listener setup uses the adapter that initView creates.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.AllFvIsitResBean;
import com.privodex.giraffe_patient.ui.contract.ChatListContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.model.ChatListModel;
import com.privodex.giraffe_patient.ui.presenter.ChatListPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.TimeUtil;

import java.util.List;

/**
 * 问答记录列表
 */

public class ChatListActivity extends BaseActivity<ChatListPresenter, ChatListModel> implements ChatListContract.View {
    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.tv_blue)
    TextView tvBlue;
    @Bind(R.id.rv_chat_record)
    RecyclerView rvChatRecord;
    private FvisitAdapter mAdapter;
    /**
     * Same list last handed to the adapter, so an adapter position indexes it directly in the item
     * click handler.
     */
    private List<AllFvIsitResBean.FVisitBean> fVisitBeans;
    /**
     * Placeholder the adapter shows when there are no records; it is inflated once in initView.
     */
    private View emptyView;
    @Override
    public void initPresenter() {

        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_list_acitivity;
    }

    @Override
    public void initView() {
        // The toolbar must be installed as the action bar first, or getSupportActionBar would have
        // nothing to configure.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAdapter = new FvisitAdapter();
        rvChatRecord.addItemDecoration(new SpacesItemDecoration(20));
        rvChatRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvChatRecord.setAdapter(mAdapter);
        // Passing the RecyclerView's parent with attachToRoot false lets the inflater build layout
        // params for that parent without adding the view to it.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_main, (ViewGroup) rvChatRecord.getParent(), false);
        TextView textView =  (TextView) emptyView.findViewById(R.id.tv_tip);
        textView.setText("暂无问答");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded after returning from a detail screen. When
        // no child id is stored, the supplied default is sent instead.
        String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
        mPresenter.getAllFvisitByPatientId(childId);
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
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // A caller that puts 2 in this extra gets MainActivity started before this screen
            // closes. A missing extra defaults to 1, which only closes the screen.
            if (getIntent().getIntExtra("key_handler_normal_first", 1) == 2) {
                startActivity(MainActivity.class);
                finish();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setListener() {
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int virticalOffset) {
                // Alpha is 1 minus the fraction scrolled. With a total scroll range of 300 and an
                // offset of -150, tvBlue gets 0.5 and the log shows 127.5 on a 0 to 255 scale.
                LogUtils.logi("virticalOffset--------------" + (1 - (Math.abs(virticalOffset) * 1.0f) / appbarLayout.getTotalScrollRange()) * 255);
                tvBlue.setAlpha(1 - (Math.abs(virticalOffset) * 1.0f) / appbarLayout.getTotalScrollRange());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works only after updateFvisits has stored a non-empty list, which is also the
                // only case in which there are rows to click.
                AllFvIsitResBean.FVisitBean fVisitBean = fVisitBeans.get(position);
                Intent intent = new Intent(mContext,ChatDetailActivity.class);
                intent.putExtra("selectFvisitId",fVisitBean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void updateFvisits(List<AllFvIsitResBean.FVisitBean> fVisitBeans) {
        this.fVisitBeans = fVisitBeans;
        // A null list and an empty list are both treated as no data: the adapter is cleared and
        // the empty view is attached.
        if (fVisitBeans == null || fVisitBeans.size() == 0){
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(emptyView);
        }else{
            mAdapter.setNewData(fVisitBeans);
        }
    }

    public class FvisitAdapter extends BaseQuickAdapter<AllFvIsitResBean.FVisitBean, BaseViewHolder> {

        public FvisitAdapter() {
            super(R.layout.chat_record_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllFvIsitResBean.FVisitBean item) {
            helper
                    .setText(R.id.tv_doctor_name,item.getDoctorName())
                    .setText(R.id.tv_doctor_title,item.getTitle())
                    .setText(R.id.tv_title,item.getRecordTitle())
                    .setText(R.id.tv_content,item.getHelpInfo());

            helper.setText(R.id.tv_date, TimeUtil.getStringByFormat(item.getCreateDate(), "yyyy-MM-dd HH:mm"));
            ImageLoadUtils.loadDoctorAvatar(mContext,item.getPhoto(),"",(ImageView) helper.getView(R.id.ci_doctor_head));
            // Status 1 shows pending and status 2 shows answered; any other value leaves tv_status
            // untouched.
            String status = item.getStatus();
            //状态 1:待解答, 2:已解答
            if ("1".equals(status)){
                helper.setText(R.id.tv_status,"待解答");
            }else if ("2".equals(status)){
                helper.setText(R.id.tv_status,"已解答");
            }
        }
    }
}
