/*
 * Fetches a child's diary event list. getBigEvent forwards the child id to the model, and the
 * getBigEvent handler parses the result of a 200 reply into DiaryListResBean and passes it to the
 * view.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.DiaryListResBean;
import com.privodex.giraffe_patient.ui.contract.UtilDiaryListContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilDiaryListPresenter extends UtilDiaryListContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getBigEvent", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getBigEvent" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    // A non-200 reply or malformed JSON leaves the view untouched; a parse error
                    // is only printed.
                    if ("200".equals(status)) {
                        DiaryListResBean diaryListResBean = new Gson().fromJson(joj.getString("result"), DiaryListResBean.class);
                        mView.updateView(diaryListResBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getBigEvent(String childId) {
        mModel.getBigEvent(childId);
    }
}
