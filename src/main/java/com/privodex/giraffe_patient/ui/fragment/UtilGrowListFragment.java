/*
 * Shows growth records as a vertical list, one card per record with height, weight, head size,
 * record date and the child's age in days, and opens the edit screen when a card is tapped. The
 * constructor keeps the records, initView builds the adapter and fills it, and UpdateGrowList
 * later replaces both the field and the adapter data together. Keeping both in step matters
 * because the click handler looks up records in the field by adapter position. Each card decodes
 * its record's JSON while it is bound.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.demobean.UtilGrowAddBean;
import com.privodex.giraffe_patient.bean.demobean.UtilGrowListResBean;
import com.privodex.giraffe_patient.ui.activity.UtilGrowEditActivity;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.TimeUtil;

import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class UtilGrowListFragment extends BaseFragment {
    @Bind(R.id.rv_grows)
    RecyclerView rvGrows;
    /**
     * The click handler indexes this list by adapter position, so it must hold the same records as
     * the adapter.
     */
    private List<UtilGrowListResBean.GrowBean> growBeans;
    private GrowListAdapter listAdapter;

    @SuppressLint("ValidFragment")
    public UtilGrowListFragment(List<UtilGrowListResBean.GrowBean> growBeans) {
        this.growBeans = growBeans;
    }

    /**
     * Uses listAdapter, which exists only after initView, so calling this before the view is set
     * up fails.
     */
    public void UpdateGrowList(List<UtilGrowListResBean.GrowBean> growBeans) {
        this.growBeans = growBeans;
        listAdapter.replaceData(growBeans);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {
        // The adapter is filled with the records passed to the constructor only after the
        // RecyclerView has its layout manager and adapter.
        listAdapter = new GrowListAdapter();
        rvGrows.setLayoutManager(new LinearLayoutManager(AppApplication.getAppContext()));
        rvGrows.addItemDecoration(new SpacesItemDecoration(20));
        rvGrows.setAdapter(listAdapter);
        listAdapter.replaceData(growBeans);
    }

    @Override
    protected void setListener() {
        // listAdapter is created in initView, so this listener setup must run after it.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UtilGrowListResBean.GrowBean growBean = growBeans.get
                        (position);
                Intent intent = new Intent(getActivity(), UtilGrowEditActivity.class);
                // The edit screen receives the id plus the raw record JSON and date string, not
                // parsed values.
                intent.putExtra("editGrowId", growBean.getId());
                intent.putExtra("editGrowRecord", growBean.getRecord());
                intent.putExtra("editGrowRecordDate", growBean.getRecordDate());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.util_grow_list_fragment;
    }


    @Override
    public void initPresenter() {

    }

    public class GrowListAdapter extends BaseQuickAdapter<UtilGrowListResBean.GrowBean, BaseViewHolder> {

        public GrowListAdapter() {
            super(R.layout.util_grow_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, UtilGrowListResBean.GrowBean item) {
            String record = item.getRecord();
            UtilGrowAddBean utilGrowAddBean = new Gson().fromJson(record, UtilGrowAddBean.class);
            // Each measurement goes into a unit string resource, and the date label keeps only the
            // text before the first space, so a "yyyy-MM-dd HH:mm:ss" value shows just its
            // "yyyy-MM-dd" part.
            helper.setText(R.id.tv_height, String.format(getString(R.string.child_height_unit),
                    utilGrowAddBean.getHeight()))
                    .setText(R.id.tv_weight, String.format(getString(R.string.child_weight_unit),
                    utilGrowAddBean.getWeight()))
                    .setText(R.id.tv_head_size, String.format(getString(R.string
                                    .child_head_size_unit),
                    utilGrowAddBean.getHeadSize()))
                    .setText(R.id.tv_date, item.getRecordDate().split(" ")[0]);
            String r = item.getRecordDate();
            // Despite its name, birthday holds the parsed record date and date holds the child's
            // stored birthday, so days is the offset getOffectDay gives between them.
            Date birthday = TimeUtil.getDateByFormat(r, "yyyy-MM-dd HH:mm:ss");
            long birthdayTime = birthday.getTime();
            // Read from the child_sp preferences with an empty default, once for each bound card.
            Date date = TimeUtil.getDateByFormat((String) SharedPrefsUtils.getValue(mContext, "child_sp",
                    "childBirthday", ""), "yyyy-MM-dd");
            long dateTime = date.getTime();
            int days = TimeUtil.getOffectDay(birthdayTime, dateTime);
            helper.setText(R.id.tv_day, String.format(getString(R.string.child_days), days));
        }
    }
}
