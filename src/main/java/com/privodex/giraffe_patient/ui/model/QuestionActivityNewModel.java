/*
 * Passes each submit straight to the shared HttpApi instance after init2(), argument for argument.
 * No reply is returned here; the presenter listens instead for mRxManage events named after these
 * two methods.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.QuestionActivityNewContract;

public class QuestionActivityNewModel implements QuestionActivityNewContract.Model {

    @Override
    public void patientSubmitAppt(String attrId, String illnessTime, String symptom, String isVisit, String visitInfo,
                                  String diseaseData, String prescription, String prescriptionInfo, String pastDisease,
                                  String pastDiseaseInfo, String allergicHistory, String allergicInfo, String complain,
                                  String helpInfo, String title) {
        // init2() runs on every submit, just before the request, and the fifteen values keep the
        // contract's order.
        HttpApi.getInstance().init2().patientSubmitAppt(attrId, illnessTime, symptom, isVisit, visitInfo, diseaseData,
                prescription, prescriptionInfo, pastDisease, pastDiseaseInfo, allergicHistory, allergicInfo, complain,
                helpInfo, title);
    }

    @Override
    public void patientSubmitFvisit(String fvisitId, String illnessTime, String symptom, String isVisit, String visitInfo,
                                    String diseaseData, String prescription, String prescriptionInfo, String pastDisease,
                                    String pastDiseaseInfo, String allergicHistory, String allergicInfo, String complain,
                                    String helpInfo, String title) {
        // Follows the same path as the appointment submit and differs only in the id and the
        // HttpApi method called.
        HttpApi.getInstance().init2().patientSubmitFvisit(fvisitId, illnessTime, symptom, isVisit, visitInfo, diseaseData,
                prescription, prescriptionInfo, pastDisease, pastDiseaseInfo, allergicHistory, allergicInfo, complain,
                helpInfo, title);
    }
}
