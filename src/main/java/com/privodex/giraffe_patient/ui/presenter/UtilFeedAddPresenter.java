/*
 * Submits feeding records and the end of a sleep. Both requests go straight to the model, and both
 * handlers act the same way: a success toast and a finished activity on status 200, nothing
 * otherwise.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.contract.UtilFeedAddContract;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilFeedAddPresenter extends UtilFeedAddContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("submitFeedRecord", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("submitFeedRecord" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    if ("200".equals(status)) {
                        ToastUtil.showShort("提交成功");
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Reply to babyAwake, which sends a record id and an end time; success closes the screen
        // just as a new feed record does.
        mRxManage.on("babyAwake", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("babyAwake" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    if ("200".equals(status)) {
                        ToastUtil.showShort("提交成功");
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void submitFeedRecord(String record, String parentId,String patientId, String recordDate, String type) {
        // parentId comes before patientId here, while submitGrowupRecord in UtilGrowAddPresenter
        // takes patientId first.
        mModel.submitFeedRecord(record, parentId,patientId, recordDate, type);
    }

    @Override
    public void babyAwake(String id, String endTime) {
        mModel.babyAwake(id,endTime);
    }
}
