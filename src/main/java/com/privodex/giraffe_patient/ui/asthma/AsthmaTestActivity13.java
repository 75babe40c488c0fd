/*
 * Shows question 13 as a single choice laid out in two columns per row, with one cell marked
 * across the whole list, and saves that choice in AppState.sendData's result list at index
 * pageNum. initView registers the activity, builds two rows with the first cell preselected and
 * restores an earlier answer if one is stored. setListener moves the mark when a cell is tapped,
 * and next saves the adapter's single selection before opening AsthmaTestActivity14. The adapter
 * renders the same listData that the click handler and the restore change, so each change is
 * followed by notifyDataSetChanged.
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

public class AsthmaTestActivity13 extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Each DoubleLine row carries two options, title1 and title2, with their own click1 and click2
     * flags, so the four choices here fill two rows.
     */
    List<DoubleLine> listData;
    DoubleLineAdapter adapter;
    int pageNumber = 13;
    /**
     * Zero-based index of this answer in the result list, one below the displayed number 13.
     */
    int pageNum = 12;

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_13;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (!AppState.activities.contains(this)) {
            AppState.activities.add(this);
        }
        tvPage.setText(pageNumber + "/" + 31);
        listData = new ArrayList<>();
        // The first cell starts marked. Taps only move the mark and never clear it, so next has a
        // selection unless a restore leaves every flag false.
        listData.add(new DoubleLine("无", "<1支/天", true, false));
        listData.add(new DoubleLine("1-5支/天", ">5支/天", false, false));
        adapter = new DoubleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            // 说明此题已经回答过了，再次回到此题时需要重新加载数据
            String unChecked = AppState.sendData.getResult().get(pageNum).getAnswer().get(0).getContent();
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).setClick1(false);
                listData.get(i).setClick2(false);
                if (unChecked.equals(listData.get(i).getTitle1()))
                    listData.get(i).setClick1(true);
                else if (unChecked.equals(listData.get(i).getTitle2()))
                    listData.get(i).setClick2(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        AppState.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_item_question) {
                    // Tapping the cell that is already marked returns without a refresh. Otherwise
                    // the flags on every row are cleared before the tapped cell is marked, which
                    // keeps at most one mark in the list.
                    if (listData.get(position).isClick1()) {
                        return;
                    }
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Unlike question 12, there is no empty check. The answer list holds exactly one
                // QuestionContent, built from adapter.getSingleClickPosition().
                SendDataGson.QuestionAnswer questionAnswer = new SendDataGson.QuestionAnswer();
                questionAnswer.setQuestion(pageNumber);
                questionAnswer.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                questionAnswer.getAnswer().add(new SendDataGson.QuestionContent(adapter.getSingleClickPosition()));
                // The result list is overwritten at index 12 on a revisit and appended to
                // otherwise, so the entry lands at index 12 only when 12 entries precede it.
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, questionAnswer);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(questionAnswer);
                }
                startActivity(AsthmaTestActivity14.class);
                break;
        }
    }
}
