/*
 * Shows question 4 of the 31-page asthma questionnaire as rows of two count options, where exactly
 * one option across all rows can be selected. initView registers the activity in
 * AppState.activities, builds the rows and restores any earlier answer from AppState.sendData.
 * setListener wires the back and next buttons and the cell clicks. Next stores a QuestionAnswer at
 * index pageNum of the shared result list and opens AsthmaTestActivity5. onDestroy removes the
 * activity from the shared list.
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

public class AsthmaTestActivity4 extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView         ivBack;
    @Bind(R.id.tv_next)
    TextView          tvNext;
    @Bind(R.id.tv_page)
    TextView          tvPage;
    @Bind(R.id.rv_list)
    RecyclerView      rvList;
    DoubleLineAdapter adapter;
    List<DoubleLine>  listData;
    /**
     * Field initializers run in order, so pageNum is 3: the zero-based slot for question 4 in the
     * shared result list.
     */
    int pageNumber = 4;
    int pageNum    = pageNumber - 1;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The contains check keeps the activity from being registered twice if initView runs
        // again.
        if (!AppState.activities.contains(this)) AppState.activities.add(this);

        tvPage.setText("4/31");

        listData = new ArrayList<>();
        // The first left option starts selected, so a first visit already has an answer; the
        // restore step below clears it when saved data exists.
        listData.add(new DoubleLine("0次", "1次", true, false));
        listData.add(new DoubleLine("2次", "3次", false, false));
        listData.add(new DoubleLine("4次", "5次", false, false));
        listData.add(new DoubleLine("6次以上", "10次以上", false, false));
        adapter = new DoubleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);


        // Restore only when the result list already reaches this index, e.g. after coming back
        // from a later page; with size 3 nothing is saved here and the default stays.
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            // Only the first answer entry is read, because next stores a single entry for this
            // page.
            String content = AppState.sendData.getResult().get(pageNum).getAnswer().get(0).getContent();
            // Every row is cleared before matching, so if the saved content equals no title, no
            // option ends up selected.
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).setClick1(false);
                listData.get(i).setClick2(false);
                if (content.equals(listData.get(i).getTitle1())) {
                    listData.get(i).setClick1(true);
                } else if (content.equals(listData.get(i).getTitle2())) {
                    listData.get(i).setClick2(true);
                }
            }
        }

        // The rows were changed after setAdapter, so the list must be redrawn.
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
                // A click on an already selected left cell returns without redrawing; otherwise
                // both flags of every row are cleared first so only the tapped cell stays
                // selected.
                if (view.getId() == R.id.tv_item_question) {
                    if (listData.get(position).isClick1()) {
                        return;
                    } else {
                        for (int i = 0; i < listData.size(); i++) {
                            listData.get(i).setClick1(false);
                            listData.get(i).setClick2(false);
                        }
                        listData.get(position).setClick1(true);
                    }
                } else if (view.getId() == R.id.tv_item_question2) {
                    if (listData.get(position).isClick2()) {
                        return;
                    } else {
                        for (int i = 0; i < listData.size(); i++) {
                            listData.get(i).setClick1(false);
                            listData.get(i).setClick2(false);
                        }
                        listData.get(position).setClick2(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_4;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Going back leaves whatever answer is already stored in sendData unchanged.
                finish();
                break;
            case R.id.tv_next:
                SendDataGson.QuestionAnswer answer = new SendDataGson.QuestionAnswer();
                answer.setQuestion(pageNumber);
                answer.setAnswer(new ArrayList<>());
                // getSingleClickPosition gives the selected cell's title, which the revisit check
                // above compares with the titles.
                answer.getAnswer().add(new SendDataGson.QuestionContent(adapter.getSingleClickPosition() + ""));

                // An existing slot is overwritten, so revisiting does not add a second answer;
                // appending places the answer at index 3 only when the list holds exactly 3
                // entries. When sendData is null nothing is saved, but the next page still opens.
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, answer);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(answer);
                }


                startActivity(AsthmaTestActivity5.class);

                break;
        }
    }
}
