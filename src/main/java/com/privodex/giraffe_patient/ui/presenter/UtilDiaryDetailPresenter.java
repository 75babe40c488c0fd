/*
 * Loads and deletes a single diary event. getOneBigEvent and deleteBigEvent only forward the id to
 * the model. The handlers registered in onStart react to the replies: one parses the result into
 * OneDiaryResBean for the view, the other closes the screen after a delete.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.demobean.OneDiaryResBean;
import com.privodex.giraffe_patient.ui.contract.UtilDiaryDetailContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilDiaryDetailPresenter extends UtilDiaryDetailContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getOneBigEvent", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("getOneBigEvent" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    if ("200".equals(status)) {
                        // The result field is read as a string and then parsed by Gson; a missing
                        // result throws JSONException, which leaves the view unchanged.
                        OneDiaryResBean oneDiaryResBean = new Gson().fromJson(joj.getString("result"), OneDiaryResBean.class);
                        mView.updateView(oneDiaryResBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("deleteBigEvent", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("deleteBigEvent" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    // Only status 200 shows the toast and finishes the activity; any other status
                    // leaves the screen open with no message.
                    if ("200".equals(status)) {
                        ToastUtil.showShort("删除成功");
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getOneBigEvent(String id) {
        mModel.getOneBigEvent(id);
    }

    @Override
    public void deleteBigEvent(String id) {
        mModel.deleteBigEvent(id);
    }
}
