/*
 * Presents question 2 of the 31-page asthma self-test as three rows of two count-range cells, of
 * which exactly one can be chosen. initView builds the rows, binds them through DoubleLineAdapter
 * and restores a prior answer from index 1 of AppState.sendData's result list. setListener
 * attaches the next and back handlers and the tap logic that moves the single selection. onClick
 * stores the choice at index 1 and opens page 3. Because setListener uses the adapter created in
 * initView, initView has to run first.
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
 * Description: 哮喘自我测试
 */
public class AsthmaTestActivity2 extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Each row holds a left and a right label with one selected flag apiece, and taps keep exactly
     * one flag set across the list.
     */
    List<DoubleLine> listData;
    DoubleLineAdapter adapter;
    /**
     * 2 is stored as the question number, while 1 is this page's zero-based index in the result
     * list.
     */
    int pageNumber = 2;  //问卷页码
    int pageNum = 1;  //问卷数组role


    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_2;
    }

    @Override
    public void initView() {
        // The contains check avoids a second entry for the same instance.
        if (!AppState.activities.contains(AsthmaTestActivity2.this)) {
            AppState.activities.add(AsthmaTestActivity2.this);
        }
        // The page label is written as a literal here instead of being built from pageNumber.
        tvPage.setText("2/31");

        listData = new ArrayList<>();
        // Row 0's left cell starts selected, so a first visit already shows a choice.
        listData.add(new DoubleLine("1-2次", "3-4次", true, false));
        listData.add(new DoubleLine("5-7次", "8-10次", false, false));
        listData.add(new DoubleLine("11次以上", "20次以上", false, false));
        adapter = new DoubleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // A prior answer is read only when the result list has at least two entries (size > 1).
        // Every flag is cleared, and only the cell whose label equals the first answer item's text
        // is set, so "8-10次" selects the right cell of row 1. Unmatched text leaves all cells
        // unselected.
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            String answer = AppState.sendData.getResult().get(pageNum).getAnswer().get(0).getContent();
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).setClick1(false);
                listData.get(i).setClick2(false);
                if (answer.equals(listData.get(i).getTitle1())) {
                    listData.get(i).setClick1(true);
                } else if (answer.equals(listData.get(i).getTitle2())) {
                    listData.get(i).setClick2(true);
                }
            }
        }
        // Redraws the list because restoring changed flags the adapter already holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the cell already chosen returns without redrawing. Otherwise every flag
                // in both columns is cleared first, so a tap on the left cell of row 2 leaves only
                // that row's first flag set.
                if (view.getId() == R.id.tv_item_question) {  //第1个问题
                    if (listData.get(position).isClick1()) {
                        return;
                    }
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setClick1(false);
                        listData.get(i).setClick2(false);
                    }
                    listData.get(position).setClick1(true);
                } else if (view.getId() == R.id.tv_item_question2) {  //第2个问题
                    if (listData.get(position).isClick2()) {
                        return;
                    }
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setClick1(false);
                        listData.get(i).setClick2(false);
                    }
                    listData.get(position).setClick2(true);

                }
                adapter.notifyDataSetChanged();//刷新
            }
        });
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Closing by the back button saves nothing.
                finish();
                break;
            case R.id.tv_next:
                SendDataGson.QuestionAnswer answer = new SendDataGson.QuestionAnswer();
                // The answer is tagged with question 2 and holds one content item built from the
                // adapter's current single selection.
                answer.setQuestion(pageNumber);
                answer.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                answer.getAnswer().add(new SendDataGson.QuestionContent(adapter.getSingleClickPosition()));
                // On a return visit the existing slot is replaced. Otherwise, when the store exists,
                // the answer is appended, which lands at slot 1 only if page 1 stored its answer first.
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, answer);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(answer);
                }
                // Page 3 opens even when sendData is null and the answer went nowhere.
                startActivity(AsthmaTestActivity3.class);
                break;
        }
    }
}
