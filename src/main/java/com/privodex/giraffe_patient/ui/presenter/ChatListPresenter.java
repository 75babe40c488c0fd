/*
 * Lists the follow-up visits of one patient. getAllFvisitByPatientId forwards the id to mModel,
 * and the handler registered in onStart parses a "200" reply's "result" into AllFvIsitResBean and
 * passes its fvisit list to mView.updateFvisits. Other statuses and unparsable replies leave the
 * view unchanged.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.AllFvIsitResBean;
import com.privodex.giraffe_patient.ui.contract.ChatListContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatListPresenter extends ChatListContract.Presenter {

    @Override
    public void onStart() {
        // super.onStart() is not called here; only this one handler is registered.
        mRxManage.on("getAllFvisitByPatientId", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getAllFvisitByPatientId"+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String status=jsonObject.getString("status");
                    if("200".equals(status)){
                        AllFvIsitResBean allFvIsitResBean=new Gson().fromJson(jsonObject.getString("result"),AllFvIsitResBean.class);
                        mView.updateFvisits(allFvIsitResBean.getFvisitList());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void getAllFvisitByPatientId(String patientId) {
        mModel.getAllFvisitByPatientId(patientId);
    }
}
