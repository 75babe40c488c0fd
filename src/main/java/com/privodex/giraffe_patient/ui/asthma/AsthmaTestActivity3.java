/*
 * Shows question 3 of the 31-page asthma questionnaire as four rows of two answer cells, with at
 * most one cell selected at a time. initView builds the rows, registers the activity in
 * AppState.activities and restores an earlier answer from slot 2 of AppState.sendData's result
 * list. setListener wires the back and next buttons and the cell taps. Pressing next writes the
 * choice into that same slot, or appends it, and opens AsthmaTestActivity4. The registration lets
 * the last page finish every questionnaire activity once submission succeeds.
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

public class AsthmaTestActivity3 extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    DoubleLineAdapter adapter;
    List<DoubleLine> listData;

    /**
     * One-based question number shown to the user; pageNum below is the matching zero-based index
     * into the result list.
     */
    int pageNumber = 3;
    int pageNum = 2;

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_3;
    }

    @Override
    public void initView() {
        // The contains check keeps the shared list free of duplicates if initView runs again for
        // this instance; onDestroy removes the entry.
        if (!AppState.activities.contains(this)) AppState.activities.add(this);
        tvPage.setText("3/31");

        listData = new ArrayList<>();
        // Each DoubleLine holds two labels and two selection flags; the first cell starts
        // selected, so one cell is marked before any tap.
        listData.add(new DoubleLine("0次", "1次", true, false));
        listData.add(new DoubleLine("2次", "3次", false, false));
        listData.add(new DoubleLine("4次", "5次", false, false));
        listData.add(new DoubleLine("6次以上", "10次以上", false, false));
        adapter = new DoubleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        //还原上次记录
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            // Restoring compares the stored entry's first answer content with both labels of every
            // row, and it clears each row first, which drops the default selection. If the text
            // matches no label, no cell stays selected.
            String answer = AppState.sendData.getResult().get(pageNum).getAnswer().get(0).getContent();
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).setClick1(false);
                listData.get(i).setClick2(false);
                if (answer.equals(listData.get(i).getTitle1()))
                    listData.get(i).setClick1(true);
                else if(answer.equals(listData.get(i).getTitle2()))
                    listData.get(i).setClick2(true);
            }
        }

        // One refresh after the flags are set covers both the fresh and the restored case.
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

        //recyclerview item的监听事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Tapping either cell clears every flag in all rows before setting the tapped one,
            // which keeps a single selection across the whole list. Tapping an already selected
            // cell returns early and skips the refresh.
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_item_question) {   //单击第一个条目
                    if (listData.get(position).isClick1()) return;

                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setClick1(false);
                        listData.get(i).setClick2(false);
                    }
                    listData.get(position).setClick1(true);
                }
                else if (view.getId() == R.id.tv_item_question2) {   //单击第二个条目
                    if (listData.get(position).isClick2()) return;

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
                finish();
                break;
            case R.id.tv_next:
                SendDataGson.QuestionAnswer questionAnswer = new SendDataGson.QuestionAnswer();
                questionAnswer.setQuestion(3);
                questionAnswer.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                // The stored answer content is built from the adapter's current selection through
                // getSingleClickPosition.
                questionAnswer.getAnswer().add(new SendDataGson.QuestionContent(adapter.getSingleClickPosition()));

                // Slot 2 is overwritten when it already exists, for example after going back and
                // changing the answer. Otherwise the entry is appended, so it lands at index 2
                // only when the list holds exactly two entries. If sendData is null nothing is
                // stored, but the next page still opens.
                if (AppState.sendData != null && AppState.sendData.getResult().size() > 2) {
                    AppState.sendData.getResult().set(2, questionAnswer);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(questionAnswer);
                }

                startActivity(AsthmaTestActivity4.class);
                break;
        }
    }

}
