/*
 * Submits a new growth record. submitGrowupRecord forwards the patient, parent, record text and
 * date to the model, and the submitGrowupRecord handler shows a success toast and closes the
 * screen when the reply status is 200.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.contract.UtilGrowAddContract;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilGrowAddPresenter extends UtilGrowAddContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("submitGrowupRecord", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("submitGrowupRecord"+s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    // Other statuses and unparsable replies keep the screen open without any
                    // message.
                    if("200".equals(status)){
                        ToastUtil.showShort("添加成功");
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * parentId, record and recordDate are passed on as strings, unchecked here.
     */
    @Override
    public void submitGrowupRecord(String patientId, String parentId, String record, String recordDate) {
        // patientId goes first, which is the order the model's submitGrowupRecord takes.
        mModel.submitGrowupRecord(patientId, parentId, record, recordDate);
    }
}
