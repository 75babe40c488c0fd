/*
 * Drives a child profile screen. onStart registers two string handlers on mRxManage; each parses a
 * JSON reply, checks its status field and then updates the view. changeAvatar and getChildInfoById
 * only hand their arguments to the model. netDeleteChild skips the model and calls
 * PatientApiClient directly; on a non-null reply it shows that reply as a toast and replaces this
 * screen with SwitchChildActivity.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;
import android.widget.Toast;

import rx.functions.Action1;
import rx.Subscriber;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.privodex.giraffe_patient.ui.activity.SwitchChildActivity;
import com.privodex.giraffe_patient.ui.contract.ChildProfileNewContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildProfileNewPresenter extends ChildProfileNewContract.Presenter
        implements PatientApiClient.ErrorCallback {
    @Override
    public void onStart() {
        super.onStart();
        // The handler expects a JSON object whose status is compared as text, so both "200" and
        // the number 200 match because JSONObject.getString converts the value. Any other status
        // leaves the view unchanged.
        mRxManage.on("getChildInfoById", new Action1<String>() {
            @Override
            public void call(String result) {
                LogUtils.logi("getChildInfoById" + result);
                try {
                    JSONObject object = null;
                    object = new JSONObject(result);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        Gson gson=new Gson();
                        // The result field is read as a string, parsed again by Gson into
                        // GetChildInfoResultBean, and only its child part reaches the view.
                        GetChildInfoResultBean chidInfo = gson.fromJson(object.getString("result"),
                                GetChildInfoResultBean.class);
                        mView.updateView(chidInfo.getChild());
                    }
                } catch (JSONException e) {
                    // A malformed reply, or a missing status or result key, ends here with a
                    // printed stack trace and no view update.
                    e.printStackTrace();
                }
            }
        });

        mRxManage.on("changeAvatar", new Action1<String>() {
            @Override
            public void call(String result) {
                LogUtils.logi("changeAvatar" + result);
                try {
                    JSONObject object = null;
                    object = new JSONObject(result);
                    String status = object.getString("status");
                    // The success toast and hideProgress both run only for status 200, so for any
                    // other status the view keeps its current progress display.
                    if ("200".equals(status)) {
                        ToastUtil.showShort("修改成功");
                        mView.hideProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void changeAvatar(String childId, File file) {
        // Only forwards to the model; the toast and progress change in this class happen in the
        // "changeAvatar" handler registered in onStart.
        mModel.changeAvatar(childId, file);
    }

    @Override
    public void getChildInfoById(String parentId, String childId) {
        // Only forwards both ids; the view is updated in this class only by the "getChildInfoById"
        // handler registered in onStart.
        mModel.getChildInfoById(parentId, childId);
    }

    @Override
    public void netDeleteChild(String childid) {
        // A fresh client is built for each delete, with this presenter as its error callback, and
        // the subscription joins sCompositeSubscription so clearing that composite unsubscribes
        // it.
        PatientApiClient retrofitServiceLoader = new PatientApiClient(mContext, this);
        sCompositeSubscription.add(retrofitServiceLoader.deleteChildInfo(childid)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String date) {
                        // A null reply is ignored. Otherwise the reply text itself becomes the
                        // toast message, SwitchChildActivity is started, and finish removes this
                        // profile screen so Back does not return to it.
                        if (date != null) {
                            Toast.makeText(mContext, date, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mActivity, SwitchChildActivity.class);
                            mActivity.startActivity(intent);
                            mActivity.finish();
                        }
                    }
                }));
    }

    @Override
    public void onError(String url, String error) {

    }
}
