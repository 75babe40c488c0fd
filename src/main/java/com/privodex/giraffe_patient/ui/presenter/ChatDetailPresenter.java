/*
 * Shows one follow-up visit and lets the user add a description to it. onStart registers two
 * handlers. The first turns a "200" reply's "result" into FvisitDetailNewResBean and passes its
 * fvisit to mView.updateFvisit. The second, after a "200" reply to a submit, requests the detail
 * again for mView.getFvisitId(), so the screen reloads after each successful submit.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.FvisitDetailNewResBean;
import com.privodex.giraffe_patient.ui.contract.ChatDetailContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatDetailPresenter extends ChatDetailContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getFvisitDetailByIdNew",new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logd("getFvisitDetailByIdNew"+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String status=jsonObject.getString("status");
                    if("200".equals(status)){
                        // Only the "result" substring goes to Gson, so the bean maps that object,
                        // not the whole reply.
                        FvisitDetailNewResBean resBean=new Gson().fromJson(jsonObject.getString("result"),FvisitDetailNewResBean.class);
                        mView.updateFvisit(resBean.getFvisit());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("submitVisit", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logd("submitVisit"+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // A reply without "status" throws JSONException and skips the reload.
                    if("200".equals(jsonObject.getString("status"))){
                        //刷新issue 详情
                        getFvisitDetailByIdNew(mView.getFvisitId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getFvisitDetailByIdNew(String fvisitId) {
        mModel.getFvisitDetailByIdNew(fvisitId);
    }

    @Override
    public void submitVisit(String fvisitId, String description) {
        // Order here is fvisitId first, then description.
        mModel.submitVisit(fvisitId,description);
    }
}
