/*
 * Uploads disease picture attachments one at a time. uploadAttrPicByType remembers the picture's
 * index and forwards the upload to mModel. When the server answers 200, the
 * uploadAttrPicByTypeDisease handler registered in onStart asks the view for the next index. Any
 * other status or a malformed reply ends the chain, because uploadPic is then not called.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.contract.Question4FragmentContract;
import com.nathan.common.commonutils.LogUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Question4FragmentPresenter extends Question4FragmentContract.Presenter{

    /**
     * Index of the upload in flight; a second call made before the reply overwrites it, so only
     * one upload at a time is tracked.
     */
    private int currentPicIndex;
    @Override
    public void uploadAttrPicByType(int picIndex,File file, String id, String patientId, String type, String method) {
        currentPicIndex =picIndex;
        mModel.uploadAttrPicByType(file,id,patientId,type,method);
    }

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("uploadAttrPicByTypeDisease", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("uploadAttrPicByTypeDisease" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)){
                        // The result is parsed again from its string form, and a missing attrPicId
                        // throws, so the next upload is not requested.
                        JSONObject result = new JSONObject(jsonObject.getString("result"));
                        String attrPicId = result.getString("attrPicId");
                        // After picture 0 succeeds, for example, the view is asked to upload
                        // picture 1.
                        mView.uploadPic(currentPicIndex + 1);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
