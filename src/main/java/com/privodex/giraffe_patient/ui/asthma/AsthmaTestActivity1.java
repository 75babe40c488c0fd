/*
 * Shows page 1 of 31 of the asthma questionnaire, where the user enters an age and a month.
 * initView adds the activity to the shared AppState.activities list. It also creates the shared
 * SendDataGson with type "asthma" if none exists, and refills both fields from slot 0 of its
 * result list. On next, the input is checked, the two texts are stored as question 1 in slot 0,
 * and page 2 is started. onDestroy removes the activity from the shared list.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppState;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;

public class AsthmaTestActivity1 extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_page)
    TextView tvPage;
    int pageNumber = 1;
    int pageNum = 0;
    @Bind(R.id.et_age)
    EditText etAge;
    @Bind(R.id.et_month)
    EditText etMonth;

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_1;
    }

    @Override
    public void initView() {
        if (!AppState.activities.contains(this)) {
            AppState.activities.add(this);
        }
        tvPage.setText(pageNumber + "/31");

        if (AppState.sendData == null) {
            AppState.sendData = new SendDataGson();
            AppState.sendData.setType("asthma");
        }

        //避免重复录入，读入缓存
        if (AppState.sendData.getResult().size() > 0) {
            // Slot 0 holds the age as content 0 and the month as content 1, which is the order
            // onClick writes them in.
            etAge.setText(AppState.sendData.getResult().get(0).getAnswer().get(0).getContent());
            etMonth.setText(AppState.sendData.getResult().get(0).getAnswer().get(1).getContent());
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
                //判断输入内容
                if (etAge.getText().toString().equals("") && etMonth.getText().toString().equals("")) {
                    ToastUtil.showShort("您尚未输入！");
                } else if (!etMonth.getText().toString().equals("") && (Integer.parseInt(etMonth.getText().toString()) > 12 || Integer.parseInt(etMonth.getText().toString().toString()) < 0)) {
                    ToastUtil.showShort("您输入的月份有误请重写输入！");
                } else {
                    SendDataGson.QuestionAnswer bean = new SendDataGson.QuestionAnswer();
                    bean.setQuestion(1);
                    bean.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                    bean.getAnswer().add(new SendDataGson.QuestionContent(etAge.getText().toString()));
                    bean.getAnswer().add(new SendDataGson.QuestionContent(etMonth.getText().toString()));

                    //记录填写内容
                    if (AppState.sendData != null && AppState.sendData.getResult().size() > 0) {
                        AppState.sendData.getResult().set(0, bean);
                    } else {
                        AppState.sendData.getResult().add(bean);
                    }

                    startActivity(AsthmaTestActivity2.class);
                }
                break;
        }
    }
}
