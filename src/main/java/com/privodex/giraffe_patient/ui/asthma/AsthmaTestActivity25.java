/*
 * Shows question 25 of 31 as a UiSeekBar whose text value is the answer, kept at index 24 of
 * AppState.sendData's result list. initView registers the activity in AppState.activities and
 * writes a saved answer back into the bar. Next reads the bar's text, overwrites or appends it,
 * and opens page 26.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppState;
import com.privodex.giraffe_patient.ui.view.UiSeekBar;
import com.nathan.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * 呼吸试卷第25页
 */
public class AsthmaTestActivity25 extends BaseActivity {

    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.ui_sb)
    UiSeekBar uiSBar;

    int pageNumber=25;
    /**
     * Slot in the result list, one below the displayed page number 25.
     */
    int pageNum=24;

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_25;
    }

    @Override
    public void initView() {
        //添加到活动集合
        if (!AppState.activities.contains(this)) {
            AppState.activities.add(this);
        }
        tvPage.setText(pageNumber+"/31");
        //根据数据还原界面
        if (AppState.sendData != null) {
            // Restores only when the list already has an entry at index 24, that is, a size of 25
            // or more.
            if (AppState.sendData.getResult().size() > pageNum) {
                // Only the first answer's content of the saved entry is read, so that entry is
                // expected to hold at least one answer.
                String content = AppState.sendData.getResult().get(pageNum).getAnswer().get(0).getContent();
                uiSBar.setNumText(content);
            }
        }
    }

    @Override
    public void initPresenter() {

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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                SendDataGson.QuestionAnswer qa = new SendDataGson.QuestionAnswer();
                qa.setQuestion(pageNumber);
                qa.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                // The answer is the bar's current text exactly as getNumText returns it.
                qa.getAnswer().add(new SendDataGson.QuestionContent(uiSBar.getNumText()));
                //向列表中添加
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, qa);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(qa);
                }
                // Moves on to page 26 even if sendData is null and nothing was stored.
                startActivity(AsthmaTestActivity26.class);
                break;
        }
    }
}
