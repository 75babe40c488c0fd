/*
 * MVP contract in which the Model and the Presenter declare the same two fifteen-argument submits.
 * One is keyed by attrId and the other by fvisitId, and the remaining fourteen fields are shared.
 * The Presenter is typed over this View and Model, so a subclass reaches both through
 * BasePresenter's fields.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

/**
 * MVP contract for the nine-question flow. The answers go to the server in one submit, for an
 * appointment (attrId) or a picture consultation (fvisitId). The View declares no methods of its
 * own: the presenter opens the order screen itself.
 */
public interface QuestionActivityNewContract {
    interface View extends BaseView { }

    /**
     * Both submits return void, so a caller learns the outcome only from whatever the request
     * reports later, never from the call itself.
     */
    interface Model extends BaseModel {
        /**
         * All arguments are plain Strings, so swapping two still compiles and silently mixes up
         * the answers; keep the order identical in every layer.
         */
        void patientSubmitAppt(String attrId, String illnessTime, String symptom, String isVisit, String visitInfo,
                               String diseaseData, String prescription, String prescriptionInfo, String pastDisease,
                               String pastDiseaseInfo, String allergicHistory, String allergicInfo, String complain,
                               String helpInfo, String title);

        /**
         * Takes the same fields as patientSubmitAppt; only the first argument differs, naming a
         * consultation instead of an appointment.
         */
        void patientSubmitFvisit(String fvisitId, String illnessTime, String symptom, String isVisit, String visitInfo,
                                 String diseaseData, String prescription, String prescriptionInfo, String pastDisease,
                                 String pastDiseaseInfo, String allergicHistory, String allergicInfo, String complain,
                                 String helpInfo, String title);
    }

    /**
     * Mirrors the Model's two submits so the screen talks only to the presenter, which hands them
     * on to the Model with the argument order unchanged.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void patientSubmitAppt(String attrId, String illnessTime, String symptom, String isVisit, String visitInfo,
                                               String diseaseData, String prescription, String prescriptionInfo, String pastDisease,
                                               String pastDiseaseInfo, String allergicHistory, String allergicInfo, String complain,
                                               String helpInfo, String title);

        public abstract void patientSubmitFvisit(String fvisitId, String illnessTime, String symptom, String isVisit, String visitInfo,
                                                 String diseaseData, String prescription, String prescriptionInfo, String pastDisease,
                                                 String pastDiseaseInfo, String allergicHistory, String allergicInfo, String complain,
                                                 String helpInfo, String title);
    }
}
