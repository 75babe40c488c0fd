/*
 * Shows question 23 of 31 as rows of two options, with one selected cell at a time, and keeps the
 * choice at index 22 of the shared AppState.sendData result list. initView builds the rows,
 * registers the activity in AppState.activities and restores a saved answer by matching its text
 * against the cell titles. setListener wires the back and next buttons and the cell taps, and it
 * uses the adapter that initView creates. Next builds a QuestionAnswer, overwrites or appends it
 * in the result list and opens page 24; onDestroy unregisters the activity.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppState;
import com.nathan.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 呼吸试卷第23页
 */
public class AsthmaTestActivity23 extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter is built on the same list as listData, so changing a row's flags changes what it
     * draws once notifyDataSetChanged runs.
     */
    DoubleLineAdapter adapter;
    List<DoubleLine> listData;

    /**
     * Shown in the page label as "23/31" and saved as the question number of the answer.
     */
    int pageNumber = 23;
    /**
     * Always pageNumber minus one, so page 23 reads and writes slot 22.
     */
    int pageNum = 22;   //本页答案在结果列表中的下标

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_23;
    }

    @Override
    public void initView() {
        //添加到活动集合
        if (!AppState.activities.contains(this)) {
            AppState.activities.add(this);
        }
        tvPage.setText(pageNumber + "/31");
        listData = new ArrayList<>();
        // Each row has a left and a right title, each with its own selected flag; only the left
        // cell of the first row starts selected, so a fresh page already has a choice.
        listData.add(new DoubleLine("30分钟内", "30分钟-1小时", true, false));
        listData.add(new DoubleLine("1-2小时", "2-3小时", false, false));
        listData.add(new DoubleLine("3-4小时", "4-5小时", false, false));
        listData.add(new DoubleLine("5-6小时", "7-8小时", false, false));
        listData.add(new DoubleLine("8小时以上", "", false, false));
        adapter = new DoubleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        //根据数据还原界面
        if (AppState.sendData != null) {
            // A saved answer exists only when the list reaches past slot 22. For example, a size
            // of 23 restores from slot 22, while a size of 22 keeps the default selection.
            if (AppState.sendData.getResult().size() > pageNum) {
                // This expects the saved entry to hold at least one answer; only the first
                // answer's content is compared with the titles.
                String content = AppState.sendData.getResult().get(pageNum).getAnswer().get(0).getContent();
                for (int i = 0; i < listData.size(); i++) {
                    // Both flags of every row are cleared while matching, so the default first
                    // cell loses its selection, and if no title matches, no cell is shown as
                    // selected.
                    listData.get(i).setClick1(false);
                    listData.get(i).setClick2(false);
                    if (content.equals(listData.get(i).getTitle1())) {
                        listData.get(i).setClick1(true);
                    } else if (content.equals(listData.get(i).getTitle2())) {
                        listData.get(i).setClick2(true);
                    }
                }
            }
        }
        // Redraws the list so the restored flags, not the ones set at construction, appear on
        // screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroy() {
        // Removes the entry that initView added, so the shared list does not keep a destroyed
        // activity.
        AppState.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        // The adapter is created in initView, so that must have run before this listener is set.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_item_question) {
                    // Tapping the cell that is already selected returns at once, with no change
                    // and no redraw.
                    if (listData.get(position).isClick1()) {
                        return;
                    }
                    // Clearing both flags in every row keeps the selection single across both
                    // columns, not just within the tapped row.
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setClick1(false);
                        listData.get(i).setClick2(false);
                    }
                    listData.get(position).setClick1(true);
                } else if (view.getId() == R.id.tv_item_question2) {
                    if (listData.get(position).isClick2()) {
                        return;
                    }
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setClick1(false);
                        listData.get(i).setClick2(false);
                    }
                    listData.get(position).setClick2(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Going back stores nothing; this page's answer is written only when next is
                // pressed.
                finish();
                break;
            case R.id.tv_next:
                SendDataGson.QuestionAnswer qa = new SendDataGson.QuestionAnswer();
                qa.setQuestion(pageNumber);
                qa.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                // The one answer content is whatever adapter.getSingleClickPosition() returns at
                // the moment next is tapped.
                qa.getAnswer().add(new SendDataGson.QuestionContent(adapter.getSingleClickPosition()));
                //向列表中添加
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, qa);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(qa);
                }
                // Page 24 opens even when sendData is null, and in that case the answer is not
                // kept anywhere.
                startActivity(AsthmaTestActivity24.class);
                break;
        }
    }
}
