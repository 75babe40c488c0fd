/*
 * Loads a child's growth records. getGrowupRecord forwards the patient id and sort value to the
 * model, and the handler parses the result of a 200 reply into UtilGrowListResBean and gives its
 * growup list to the view.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.UtilGrowListResBean;
import com.privodex.giraffe_patient.ui.contract.UtilGrowListContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilGrowListPresenter extends UtilGrowListContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getGrowupRecord", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getGrowupRecord" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    if ("200".equals(status)) {
                        UtilGrowListResBean utilGrowListResBean = new Gson().fromJson(joj.getString("result"), UtilGrowListResBean.class);
                        // A JSON null result comes back from getString as the text "null", which
                        // Gson turns into a null bean; this check keeps updateGrowList from being
                        // called in that case.
                        if (utilGrowListResBean != null) {
                            // The list is passed on as returned, so the view may receive a null or
                            // empty list.
                            mView.updateGrowList(utilGrowListResBean.getGrowupList());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * sort is passed to the model as a string, unchecked here.
     */
    @Override
    public void getGrowupRecord(String patientId, String sort) {
        mModel.getGrowupRecord(patientId, sort);
    }
}
