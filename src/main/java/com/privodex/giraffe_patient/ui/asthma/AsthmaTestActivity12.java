/*
 * Shows question 12 of a 31-page asthma questionnaire as a multi-select list of four options and
 * records the ticked ones in the shared AppState.sendData result list. initView registers the
 * activity in AppState.activities, builds the options and, if an entry already exists at index
 * pageNum, restores the earlier ticks. setListener toggles an option on each card tap, and next
 * stores the checked options and opens AsthmaTestActivity13. setListener uses adapter, which
 * initView creates, so initView has to run first. onDestroy takes the activity back out of the
 * shared list.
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
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AsthmaTestActivity12 extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.rv_list)
    RecyclerView rvList;


    List<SingleLine> listData;
    SingleLineAdapter adapter;
    /**
     * pageNumber is the question number that is shown and sent with the answer; pageNum is that
     * answer's zero-based index in the result list, one less.
     */
    int pageNumber = 12;
    int pageNum = 11;

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_11;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The contains check keeps the activity from being listed twice if initView runs again.
        if (!AppState.activities.contains(this)) {
            AppState.activities.add(this);
        }
        // Shows, for example, "12/31"; the total of 31 pages is fixed here.
        tvPage.setText(pageNumber + "/" + 31);
        listData = new ArrayList<>();
        listData.add(new SingleLine("特应性皮炎或荨麻疹", false));
        listData.add(new SingleLine("过敏性鼻炎", false));
        listData.add(new SingleLine("哮喘", false));
        listData.add(new SingleLine("无", false));
        adapter = new SingleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // An entry at index 11 exists only when the result list holds at least 12 items, meaning
        // this page was answered before. Each option is reset, then ticked if any stored answer's
        // content equals its title exactly; for example, a stored "哮喘" ticks only the third
        // option.
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            // 说明此题已经回答过了，再次回到此题时需要重新加载数据
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).setClick(false);
                for (int j = 0; j < AppState.sendData.getResult().get(pageNum).getAnswer().size(); j++) {
                    if (AppState.sendData.getResult().get(pageNum).getAnswer().get(j).getContent().equals(listData.get(i).getTitle())) {
                        listData.get(i).setClick(true);
                    }
                }
            }
        }
        // A refresh is needed because the restore changed the flags after the adapter was
        // attached.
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
                // Only taps on the card view toggle anything. Each tap flips that one option, so
                // several options can be ticked at once, "无" included.
                if (view.getId() == R.id.cv_item) {
                    if (listData.get(position).isClick()) {
                        listData.get(position).setClick(false);
                    } else {
                        listData.get(position).setClick(true);
                    }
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
                // With nothing ticked, a toast is shown and the method returns, so no answer is
                // stored and the page does not advance.
                if (adapter.getChecked().size() == 0) {
                    ToastUtil.showShort("您尚未选择！");
                    return;
                }
                SendDataGson.QuestionAnswer questionAnswer = new SendDataGson.QuestionAnswer();
                questionAnswer.setQuestion(pageNumber);
                questionAnswer.setAnswer(adapter.getChecked());
                // On a revisit the stored entry is overwritten. Otherwise the answer is appended,
                // which lands at index 11 only if the list held exactly 11 entries. When sendData
                // is null, nothing is stored, but navigation still goes ahead.
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, questionAnswer);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(questionAnswer);
                }
                startActivity(AsthmaTestActivity13.class);
                break;
        }
    }
}
