/*
 * Submits appointment pictures with a remark, either as an update to an existing record or as a
 * new submission, by forwarding to mModel. The two reply handlers registered in onStart treat
 * status 200 the same way: confirm, clear the picture picker's cache directory, and close the
 * screen with RESULT_OK.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.app.Activity;

import rx.functions.Action1;

import com.privodex.giraffe_patient.ui.contract.AddPicContract;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPicPresenter extends AddPicContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // A non-200 reply or malformed JSON leaves the screen open.
        mRxManage.on("updateApptAttrPic", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("updateApptAttrPic"+s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");

                    if ("200".equals(status)) {
                        ToastUtil.showShort("提交成功");
                        mView.hideProgress();
                        // Clears the picture library's cache directory for this activity once the
                        // upload is accepted.
                        PictureFileUtils.deleteCacheDirFile(mActivity);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Same success handling as updateApptAttrPic, for the submission request.
        mRxManage.on("submitAttrPicWithRemark", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.logi("submitAttrPicWithRemark"+s);
                try {
                    JSONObject res = new JSONObject(s);
                    String status = res.getString("status");

                    if ("200".equals(status)) {
                        ToastUtil.showShort("提交成功");
                        mView.hideProgress();
                        PictureFileUtils.deleteCacheDirFile(mActivity);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void updateApptAttrPic(String attrId, String patientId, File file, String remark) {
        mModel.updateApptAttrPic(attrId,patientId,file,remark);
    }

    /**
     * The file comes first here, while updateApptAttrPic takes it third; arguments reach mModel in
     * the given order.
     */
    @Override
    public void submitAttrPicWithRemark(File pic, String fvisitId, String patientId, String remark) {
        mModel.submitAttrPicWithRemark(pic,fvisitId,patientId,remark);
    }
}
