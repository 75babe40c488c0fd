/*
 * Edits or deletes one growth record by its id. Both operations are forwarded to the model. Each
 * reply handler shows its own success toast and finishes the activity on status 200, which returns
 * the user to the previous screen after either change.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.contract.UtilGrowEditContract;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilGrowEditPresenter extends UtilGrowEditContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("updateGrowupRecord", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("updateGrowupRecord"+s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    // Any other status, or a reply that cannot be parsed, leaves the edit screen
                    // open with no message.
                    if("200".equals(status)){
                        ToastUtil.showShort("修改成功");
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Handled like an update: on 200 a delete toast is shown and the screen closes; on any
        // other status nothing happens.
        mRxManage.on("deleteGrowupRecord", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("deleteGrowupRecord"+s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    if("200".equals(status)){
                        ToastUtil.showShort("删除成功");
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * record and recordDate go to the model unchanged, in this order, together with the record
     * id.
     */
    @Override
    public void updateGrowupRecord(String id, String record, String recordDate) {
        mModel.updateGrowupRecord(id, record, recordDate);
    }

    @Override
    public void deleteGrowupRecord(String id) {
        // Only the id is sent, so the record is removed without further input.
        mModel.deleteGrowupRecord(id);
    }
}
