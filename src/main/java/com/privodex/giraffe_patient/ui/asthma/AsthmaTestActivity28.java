/*
 * Shows question page 28 of 31 as four options in two rows, of which only one can be picked.
 * initView fills the list, creates the adapter and restores a saved answer, and it has to run
 * before setListener attaches the tap handler to that adapter. Next writes the pick into
 * AppState.sendData and opens page 29. The page is kept in AppState.activities until onDestroy.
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

public class AsthmaTestActivity28 extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_next)
    TextView tvNext;

    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    List<DoubleLine> listData;
    DoubleLineAdapter adapter;

    /**
     * The page is shown as 28/31 and saved under question 28, while its answer lives at list index
     * 27.
     */
    int pageNumber = 28;
    int pageNum = 27;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The check avoids listing the same instance twice if initView is called again.
        if (!AppState.activities.contains(this)) {
            AppState.activities.add(this);
        }
        tvPage.setText(pageNumber + "/31");

        listData = new ArrayList<>();

        // The first row's left option starts selected by default.
        listData.add(new DoubleLine("小学及初中", "高中或中专", true, false));
        listData.add(new DoubleLine("大专及本科", "硕士及以上", false, false));
        adapter = new DoubleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);


        // A stored answer is restored only if index 27 exists. Every row is reset, and then the
        // side whose title equals the saved content is marked, so an unmatched value leaves
        // nothing selected.
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            String content = AppState.sendData.getResult().get(pageNum).getAnswer().get(0).getContent();
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).setClick1(false);
                listData.get(i).setClick2(false);
                if (content.equals(listData.get(i).getTitle1())) listData.get(i).setClick1(true);
                else if (content.equals(listData.get(i).getTitle2())) listData.get(i).setClick2(true);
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

                // Re-tapping the selected option returns without a refresh. Otherwise all eight
                // flags are cleared first, which keeps the choice single across both columns and
                // rows.
                if (view.getId() == R.id.tv_item_question) {
                    if (listData.get(position).isClick1()) return;
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setClick1(false);
                        listData.get(i).setClick2(false);
                    }
                    listData.get(position).setClick1(true);

                } else if (view.getId() == R.id.tv_item_question2) {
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
                questionAnswer.setQuestion(pageNumber);
                questionAnswer.setAnswer(new ArrayList<>());
                questionAnswer.getAnswer().add(new SendDataGson.QuestionContent(adapter.getSingleClickPosition()));
                // An existing answer at index 27 is replaced. When the list is shorter, the answer
                // is appended, reaching index 27 only if exactly 27 entries were there. A null
                // sendData skips saving, but page 29 still opens.
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum)
                    AppState.sendData.getResult().set(pageNum, questionAnswer);
                else if (AppState.sendData != null)
                    AppState.sendData.getResult().add(questionAnswer);
                startActivity(AsthmaTestActivity29.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_28;
    }

}
