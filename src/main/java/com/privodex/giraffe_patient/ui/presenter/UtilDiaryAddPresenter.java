/*
 * Adds a diary event in three server steps, each started by the view after the previous reply. The
 * reply to createBigEvent hands the new id to the view, and a successful submitBigEvent tells the
 * view to start uploading images. Each successful uploadBigEventFile then asks the view for the
 * next picture index. currentPicIndex links each upload request to its reply.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.contract.UtilDiaryAddContract;
import com.nathan.common.commonutils.LogUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilDiaryAddPresenter extends UtilDiaryAddContract.Presenter {
    /**
     * Index of the picture most recently sent by uploadBigEventFile. The upload handler adds one
     * to it, so after index 2 succeeds the view is asked for picture 3.
     */
    private int currentPicIndex;

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("createBigEvent", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("createBigEvent" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    if ("200".equals(status)) {
                        // A 200 reply must carry result.id; without it getJSONObject or getString
                        // throws, and the view receives no id.
                        JSONObject result = joj.getJSONObject("result");
                        String id = result.getString("id");
                        mView.updateDairyId(id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("submitBigEvent", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("submitBigEvent" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    if ("200".equals(status)) {
                        mView.uploadImage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("uploadBigEventFile", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("uploadBigEventFile" + s);
                try {
                    JSONObject joj = new JSONObject(s);
                    String status = joj.getString("status");
                    // A non-200 upload reply stops the chain, because the view is asked to
                    // continue only on status 200.
                    if ("200".equals(status)) {
                        mView.uploadPic(currentPicIndex + 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void createBigEvent(String patientId, String parentId) {
        mModel.createBigEvent(patientId, parentId);
    }

    @Override
    public void submitBigEvent(String id, String record, String recordDate) {
        mModel.submitBigEvent(id, record, recordDate);
    }

    @Override
    public void uploadBigEventFile(int picIndex, String id, File file, String patientId) {
        // Recorded before the request so the reply handler knows which index to advance from; a
        // second call made before the first reply arrives overwrites it.
        currentPicIndex = picIndex;
        mModel.uploadBigEventFile(id, file, patientId);
    }
}
