/*
 * Drives the patient's online waiting room: onStart registers one string handler per reply name on
 * mRxManage, and the public request methods forward to mModel under matching names. Each handler
 * logs the raw reply, parses it as JSON and acts mainly when status is "200"; a JSONException is
 * printed and dropped. One reply chains into another request: a queue-info reply triggers
 * patientInQueue with the stored child id. The handlers exist only after onStart has run, so it
 * must come before the request calls.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.demobean.QueueResBean;
import com.privodex.giraffe_patient.bean.demobean.SymptomResBean;
import com.privodex.giraffe_patient.ui.contract.OnlineWaitingRoomContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineWaitingRoomPresenter extends OnlineWaitingRoomContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // A 200 reply carries result.isDoctorOnline, which the view displays; any other status
        // leaves the doctor status unchanged.
        mRxManage.on("getDoctorNum", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("getDoctorNum" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    if ("200".equals(jsonObject.getString("status"))) {
                        JSONObject objectJSONObject = jsonObject.getJSONObject("result");
                        boolean isDoctorOnline = objectJSONObject.getBoolean("isDoctorOnline");
                        mView.updateDoctorStatus(isDoctorOnline);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("outQueue", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("outQueue" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status = jsonObject.getString("status");
                    // Only status 200 closes the activity; 10009 and every other status keep the
                    // user in the queue and just show different short toasts.
                    if ("200".equals(status)) {
                        mActivity.finish();
                    } else if ("10009".equals(status)) {
                        ToastUtil.showShort("暂时无法退出队列");
                    } else {
                        ToastUtil.showShort("数据错误请重试");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("patientInQueue", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("patientInQueue" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status=jsonObject.getString("status");
                    // Success is only logged and failures are silent, so the view gets no signal
                    // either way.
                    if ("200".equals(status)){
                        LogUtils.logi("patientInQueue成功进入队列");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("getQueueInfoByType", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("getQueueInfoByType" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status=jsonObject.getString("status");
                    if ("200".equals(status)){
                        String result=jsonObject.getString("result");
                        QueueResBean queueResBean = new Gson().fromJson(result, QueueResBean.class);
                        // The child id comes from the child_sp preferences and defaults to an
                        // empty string when never stored; that empty value is still sent to
                        // patientInQueue.
                        String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
                        // The queue info is used only for its specialty, which becomes the
                        // specialtyId of the join request.
                        patientInQueue(childId, queueResBean.getSpecialty());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("getSymptomByType", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("getSymptomByType" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status=jsonObject.getString("status");
                    if ("200".equals(status)){
                        String result=jsonObject.getString("result");
                        SymptomResBean symptomResBean = new Gson().fromJson(result, SymptomResBean.class);
                        // Only the second-level list under the first first-level symptom reaches
                        // the view; a null bean or an empty list at either level returns early, so
                        // the view keeps whatever list it had.
                        if (symptomResBean == null||symptomResBean.getSymptomLevel1().size() ==0|| symptomResBean.getSymptomLevel1().get(0).getSymptomLevel2().size()==0) {
                            return;
                        } else {
                            mView.updateSymptomList(symptomResBean.getSymptomLevel1().get(0).getSymptomLevel2());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("pubVisitAcceptDoctor", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("pubVisitAcceptDoctor" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status=jsonObject.getString("status");
                    if ("200".equals(status)){
                        // Only a 200 reply moves the view to video; other replies are ignored.
                        mView.goToVideo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRxManage.on("getDoctorProfileById", new Action1<String>() {
            @Override
            public void call(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status=jsonObject.getString("status");
                    if ("200".equals(status)){
                        String result=jsonObject.getString("result");
                        DoctorProfileResult doctorProfileResult = new Gson().fromJson(result, DoctorProfileResult.class);
                        mView.updateProfile(doctorProfileResult);
                    }else {
                        mView.updateProfile(null);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The request methods only delegate to mModel; nothing here waits for or returns a result.
     */
    @Override
    public void getDoctorNum() {
        mModel.getDoctorNum();
    }

    @Override
    public void outQueue(String patientId) {
        mModel.outQueue(patientId);
    }

    @Override
    public void getQueueInfoByType(String queueType) {
        mModel.getQueueInfoByType(queueType);
    }

    @Override
    public void patientInQueue(String patientId, String specialtyId) {
        mModel.patientInQueue(patientId, specialtyId);
    }

    @Override
    public void getSymptomByType(String queueType) {
        mModel.getSymptomByType(queueType);
    }

    @Override
    public void pubAcceptDoctor(String roomId, String visitId, String checkSymptom) {
        // The room id, visit id and checkSymptom text are passed on unchanged, with no checks
        // here.
        mModel.pubAcceptDoctor(roomId, visitId, checkSymptom);

    }

    @Override
    public void getDoctorProfileById(String docId) {
        mModel.getDoctorProfileById(docId);
    }


}
