/*
 * Forwards both submits to the model unchanged and, once started, subscribes to mRxManage events
 * named patientSubmitAppt and patientSubmitFvisit. Each handler passes the raw reply string to
 * onSubmitted together with the order screen to open, so the event name alone decides which screen
 * follows. Success and failure are both handled in that shared method.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;

import com.privodex.giraffe_patient.ui.activity.PayOrderApptActivity;
import com.privodex.giraffe_patient.ui.activity.PayOrderFvisitActivity;
import com.privodex.giraffe_patient.ui.contract.QuestionActivityNewContract;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Submits the nine answers. On "200" the question flow closes and the order screen opens: the
 * appointment order (PayOrderApptActivity) or the consultation order (PayOrderFvisitActivity),
 * which read the answers and ids from child_sp themselves. Any other status shows return_msg and
 * leaves the user on the last page.
 */
public class QuestionActivityNewPresenter extends QuestionActivityNewContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // Registered after super.onStart, and each event delivers the reply as a String. The
        // appointment event leads to PayOrderApptActivity and the consultation event to
        // PayOrderFvisitActivity.
        mRxManage.on("patientSubmitAppt", new Action1<String>() {
            @Override
            public void call(String s) {
                onSubmitted(s, PayOrderApptActivity.class);
            }
        });
        mRxManage.on("patientSubmitFvisit", new Action1<String>() {
            @Override
            public void call(String s) {
                onSubmitted(s, PayOrderFvisitActivity.class);
            }
        });
    }

    /**
     * Logs the reply, parses it as JSON and compares status as a string. For example,
     * {"status":"200"} (or a numeric 200, which getString turns into "200") opens orderScreen,
     * while {"status":"500","return_msg":"busy"} shows "busy". A missing return_msg gives an empty
     * toast. A reply that is not JSON, or that has no status, throws a JSONException that is only
     * printed, so the user sees nothing.
     */
    private void onSubmitted(String reply, Class<?> orderScreen) {
        LogUtils.logi("questionSubmit" + reply);
        try {
            JSONObject object = new JSONObject(reply);
            if ("200".equals(object.getString("status"))) {
                // The new screen is started before this activity finishes. The intent carries no
                // extras, so the order screen receives nothing from here.
                mActivity.startActivity(new Intent(mContext, orderScreen));
                mActivity.finish();
            } else {
                ToastUtil.showShort(object.optString("return_msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void patientSubmitAppt(String attrId, String illnessTime, String symptom, String isVisit, String visitInfo,
                                  String diseaseData, String prescription, String prescriptionInfo, String pastDisease,
                                  String pastDiseaseInfo, String allergicHistory, String allergicInfo, String complain,
                                  String helpInfo, String title) {
        // No checks happen at this point: null or empty values reach the model exactly as given.
        mModel.patientSubmitAppt(attrId, illnessTime, symptom, isVisit, visitInfo, diseaseData, prescription,
                prescriptionInfo, pastDisease, pastDiseaseInfo, allergicHistory, allergicInfo, complain, helpInfo, title);
    }

    @Override
    public void patientSubmitFvisit(String fvisitId, String illnessTime, String symptom, String isVisit, String visitInfo,
                                    String diseaseData, String prescription, String prescriptionInfo, String pastDisease,
                                    String pastDiseaseInfo, String allergicHistory, String allergicInfo, String complain,
                                    String helpInfo, String title) {
        mModel.patientSubmitFvisit(fvisitId, illnessTime, symptom, isVisit, visitInfo, diseaseData, prescription,
                prescriptionInfo, pastDisease, pastDiseaseInfo, allergicHistory, allergicInfo, complain, helpInfo, title);
    }
}
