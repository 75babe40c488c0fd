/*
 * Shows question 20 of a 31-page asthma questionnaire as a two-column list of day-range options,
 * lets the user select one cell at a time, and writes the choice into the shared sendData result
 * list before opening the page for question 21. initView builds the rows and restores an earlier
 * answer. setListener wires the taps and needs the adapter that initView creates. onClick saves
 * the answer and moves on. While alive, the activity is also kept in the shared activities list.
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
import com.nathan.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import static com.privodex.giraffe_patient.app.AppState.activities;
import static com.privodex.giraffe_patient.app.AppState.sendData;

public class AsthmaTestActivity20 extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    @Bind(R.id.tv_page)
    TextView tvPage;

    /**
     * One-based question number, used in the page counter and as the question id that gets sent.
     * pageNum is the matching zero-based index into sendData's result list, so the two must stay
     * exactly one apart.
     */
    int pageNumber = 20;
    int pageNum = 19;


    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_20;
    }

    @Override
    public void initPresenter() {

    }

    List<DoubleLine> listData;
    DoubleLineAdapter adapter;

    @Override
    public void initView() {
        // The contains check keeps the shared list free of duplicates if initView runs again on
        // the same instance.
        if (activities.contains(this) == false) {
            activities.add(this);
        }


        tvPage.setText(pageNumber + "/31");
        listData = new ArrayList<>();
        listData.add(new DoubleLine("0天", "1-7天", true, false));
        listData.add(new DoubleLine("8-14天", "15-21天", false, false));
        listData.add(new DoubleLine("22-28天", "1月以上", false, false));
        listData.add(new DoubleLine("2月以上", "", false, false));
        adapter = new DoubleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // A saved answer is restored only when the result list reaches index 19, meaning it has at
        // least 20 entries. A shorter list or a null sendData leaves the rows as built. Only
        // element 0 of the stored answer list is read, and onClick always fills exactly that one.
        if (sendData != null && sendData.getResult().size() > pageNum){
            String answer = "";
            answer = sendData.getResult().get(pageNum).getAnswer().get(0).getContent();
            // Every flag is cleared first, so any flags given to the constructor are dropped. The
            // saved text is then compared with each row's first title and then its second, marking
            // the cell that matches. If the text matches no title, no cell ends up selected.
            for (int i = 0; i < listData.size(); i++){
                listData.get(i).setClick1(false);
                listData.get(i).setClick2(false);
                if (answer.equals(listData.get(i).getTitle1())){
                    listData.get(i).setClick1(true);
                }else if (answer.equals(listData.get(i).getTitle2())){
                    listData.get(i).setClick2(true);
                }
            }
        }
        // Redraws after the restore loop may have changed the flags of rows the adapter already
        // holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Balances the add in initView, so the shared list does not keep destroyed activities.
        activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        // Uses the adapter created in initView, so this must run after it.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_item_question) {
                    // Tapping the cell that is already selected returns early and skips the
                    // clear-and-redraw.
                    if (listData.get(position).isClick1()) {
                        return;
                    }
                    // Clearing both flags in every row before setting one keeps the selection to a
                    // single cell across both columns. For example, tapping row 2's right cell
                    // while row 0's left cell is selected clears row 0 and marks only row 2.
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
                // Taps on any other child view also reach this line, so the list is redrawn
                // without any flag changing.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaves without saving, so any answer stored earlier for this page stays in
                // sendData.
                finish();
                break;
            case R.id.tv_next:
                // Builds one answer, holding the adapter's single selected position, under
                // question 20.
                SendDataGson.QuestionAnswer questionAnswer = new SendDataGson.QuestionAnswer();
                questionAnswer.setQuestion(pageNumber);
                questionAnswer.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                questionAnswer.getAnswer().add(new SendDataGson.QuestionContent(adapter.getSingleClickPosition()));
                // When the page is revisited, this overwrites index 19. Otherwise it appends, and
                // the entry lands at index 19 only if the list holds exactly 19 entries. When
                // sendData is null nothing is stored, but the next page still opens.
                if (sendData != null && sendData.getResult().size() > pageNum){
                    sendData.getResult().set(pageNum,questionAnswer);
                }else if (sendData != null) {
                    sendData.getResult().add(questionAnswer);
                }
                startActivity(AsthmaTestActivity21.class);
                break;
            default:
                break;
        }
    }
}
