/*
 * Collects the six free-text answers of the last questionnaire page and submits the whole
 * questionnaire. initView refills the inputs from index 30 of AppState.sendData's result list. The
 * next button saves the six texts into that slot, serialises sendData to JSON and posts it with
 * the stored child id and the current token. On success it shows the server's reply, then finishes
 * every activity registered in AppState.activities and finally itself. On failure it only shows a
 * toast and the user stays on this page. Unlike the earlier pages, it never adds itself to that
 * list.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Subscriber;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.app.AppState;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;

/**
 * ErrorCallback is implemented so the activity can be passed as the second argument when the API
 * client is built.
 */
public class AsthmaTestActivity31 extends BaseActivity implements PatientApiClient.ErrorCallback {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_page)
    TextView tvPage;

    @Bind(R.id.et_input1)
    EditText etInput1;
    @Bind(R.id.et_input2)
    EditText etInput2;
    @Bind(R.id.et_input3)
    EditText etInput3;
    @Bind(R.id.et_input4)
    EditText etInput4;
    @Bind(R.id.et_input5)
    EditText etInput5;
    @Bind(R.id.et_input6)
    EditText etInput6;

    /**
     * Page 31 of 31; pageNum 30 is its zero-based slot in the result list.
     */
    int pageNumber = 31;
    int pageNum = 30;

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_31;
    }

    @Override
    public void initView() {
        tvPage.setText(pageNumber + "/31");

        //还原上次记录
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            // Restoring reads answers 0 through 5 of slot 30, so the stored entry must hold at
            // least six answers, which the next button always writes.
            etInput1.setText(AppState.sendData.getResult().get(pageNum).getAnswer().get(0).getContent());
            etInput2.setText(AppState.sendData.getResult().get(pageNum).getAnswer().get(1).getContent());
            etInput3.setText(AppState.sendData.getResult().get(pageNum).getAnswer().get(2).getContent());
            etInput4.setText(AppState.sendData.getResult().get(pageNum).getAnswer().get(3).getContent());
            etInput5.setText(AppState.sendData.getResult().get(pageNum).getAnswer().get(4).getContent());
            etInput6.setText(AppState.sendData.getResult().get(pageNum).getAnswer().get(5).getContent());
        }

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
                SendDataGson.QuestionAnswer questionAnswer = new SendDataGson.QuestionAnswer();
                questionAnswer.setQuestion(pageNumber);
                questionAnswer.setAnswer(new ArrayList<SendDataGson.QuestionContent>());
                // Answers are added in input order, 1 to 6, and initView relies on that order to
                // put each text back into the right field. An empty input is stored as an empty
                // string.
                questionAnswer.getAnswer().add(new SendDataGson.QuestionContent(etInput1.getText().toString()));
                questionAnswer.getAnswer().add(new SendDataGson.QuestionContent(etInput2.getText().toString()));
                questionAnswer.getAnswer().add(new SendDataGson.QuestionContent(etInput3.getText().toString()));
                questionAnswer.getAnswer().add(new SendDataGson.QuestionContent(etInput4.getText().toString()));
                questionAnswer.getAnswer().add(new SendDataGson.QuestionContent(etInput5.getText().toString()));
                questionAnswer.getAnswer().add(new SendDataGson.QuestionContent(etInput6.getText().toString()));

                //存储数据
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    // Slot 30 is replaced if the list already reaches it; otherwise the entry is
                    // appended. The submission below sends whatever sendData then holds.
                    AppState.sendData.getResult().set(pageNum, questionAnswer);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(questionAnswer);
                }

                //提交网络数据
                PatientApiClient client = new PatientApiClient(mContext, this);
                // The child id comes from the child_sp preferences under childId and falls back to
                // an empty string. The whole sendData, with every earlier page's answers, is
                // serialised by JsonUtils2 for the request.
                client.submitBucketQuestionnaire((String) SharedPrefsUtils.getValue(AppApplication.getAppContext(), "child_sp", "childId", ""), JsonUtils2.toJson(AppState.sendData), AppState.currentToken)
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request leaves all questionnaire activities and the
                                // stored answers in place, so the user can press next again.
                                ToastUtil.showShort("提交失败");
                            }

                            @Override
                            public void onNext(String s) {
                                // The server's reply string is shown to the user unchanged.
                                ToastUtil.showShort(s);
                                // Closes every registered questionnaire page. This page is not in
                                // the list, so it is finished separately below.
                                for (Activity activity : AppState.activities) {
                                    activity.finish();
                                }
                                // Later onDestroy calls from the closed pages remove themselves
                                // from this new empty list and find nothing.
                                AppState.activities = new ArrayList<Activity>();
                                AsthmaTestActivity31.this.finish();
                            }
                        });

                break;
        }
    }

    /**
     * The client's error callback is left empty; the toast in the subscriber's onError is the only
     * failure message this page shows.
     */
    @Override
    public void onError(String errId, String errMessage) {

    }
}
