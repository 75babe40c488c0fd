/*
 * Shows question 26 of 31 with a UiSeekBar as its answer control, and keeps the bar's text at
 * index 25 of AppState.sendData's result list. initView registers the activity and restores a
 * saved value into the bar; next stores the bar's current text and opens page 27. onDestroy
 * removes the activity from AppState.activities.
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

public class AsthmaTestActivity26 extends BaseActivity {

    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.ui_sb)
    UiSeekBar uiSBar;

    int pageNumber = 26;
    /**
     * One below pageNumber, so this page uses slot 25.
     */
    int pageNum = 25;

    @Override
    public int getLayoutId() {
        // Inflates the same layout resource as page 25, which supplies the four views that the
        // binder looks up.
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
            // A saved value is put back only if the list size is at least 26.
            if (AppState.sendData.getResult().size() > pageNum) {
                // The first answer of that entry supplies the text shown on the bar.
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
                qa.getAnswer().add(new SendDataGson.QuestionContent(uiSBar.getNumText()));
                //向列表中添加
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, qa);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(qa);
                }
                // Page 27 opens in every case, whether or not the answer could be stored.
                startActivity(AsthmaTestActivity27.class);
                break;
        }
    }
}
