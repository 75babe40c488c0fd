/*
 * Drives the asthma diary entry screen. init creates a PatientApiClient with this presenter as its
 * error callback, and netSubmitAsthmaDiary needs that client, so init must run first. The date and
 * text helpers reshape input and hand it back to mView. The submit subscription is kept in
 * sCompositeSubscription, which onDestory clears.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.ui.contract.AsthmaDiaryAddContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AsthmaDiaryAddPresenter extends AsthmaDiaryAddContract.Presenter implements PatientApiClient.ErrorCallback {

    PatientApiClient apiClient;

    @Override
    public void init() {
        apiClient = new PatientApiClient(mContext, this);
    }

    @Override
    public void onDestory() {
        sCompositeSubscription.clear();
    }

    @Override
    public void chooseDate(String time) {
        // Uses the same "yyyy-MM-dd" pattern that setDate writes, so a date shown by setDate
        // parses back. A string that does not parse is only logged, and no dialog opens.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
            mView.showTimeDialog(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mModel.setDate(simpleDateFormat.format(date));
        mView.setDate(mModel.getDate());
    }

    @Override
    public void addSymptom(int position, String symptom) {
        StringBuffer newSymptom = new StringBuffer();
        newSymptom=newSymptom.append(symptom);
        // The new text comes first and the model's entry at position is appended after it, so
        // symptom "A" with stored "B" gives "AB". addMed builds its result in the same order.
        newSymptom=newSymptom.append(mModel.getSymptom(position));
        mView.setSymptom(newSymptom.toString());
    }

    @Override
    public void addMed(int position, String med) {
        StringBuffer newMed = new StringBuffer();
        newMed=newMed.append(med);
        newMed=newMed.append(mModel.getMed(position));
        mView.setMed(newMed.toString());
    }

    @Override
    public void checkInput(String symptom) {
        // symptom must be non-null. An empty value stops here with a toast; any other value asks
        // the view to run netSendData.
        if (symptom.equals("")) {
            mView.showToast("您尚未输入症状");
        } else {
            mView.netSendData();
        }
    }

    @Override
    public void netSubmitAsthmaDiary(String symptom,String med,String date,String symptomTime,String medTime,String medFixedTime) {
        // Falls back to "" when no childId is stored in "child_sp".
        String childId= (String) SharedPrefsUtils.getValue(mContext,"child_sp","childId","");
        sCompositeSubscription.add(apiClient.submitAsthmaDiary(symptom,med,childId,date,symptomTime,medTime,medFixedTime).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // A non-null reply is shown as a toast and closes the screen; a null reply leaves
                // the screen open.
                if (s != null) {
                    mView.showToast(s);
                    mActivity.finish();
                }
            }
        }));
    }

    @Override
    public void onError(String action, String errorEvent) {

    }
}
