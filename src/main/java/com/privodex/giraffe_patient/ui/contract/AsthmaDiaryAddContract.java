/*
 * Defines the contract for adding an asthma diary entry. The Model holds the chosen date as a
 * string and returns symptom and medication text by position. The View shows the date, symptom,
 * medication, toasts and a date picker. The Presenter takes a date as either a Date or a string,
 * adds symptoms and medications by number, checks the input, and submits two symptom and two
 * medication values.
 */
package com.privodex.giraffe_patient.ui.contract;

import com.nathan.common.base.BaseModel;
import com.nathan.common.base.BasePresenter;
import com.nathan.common.base.BaseView;

import java.util.Date;

public interface AsthmaDiaryAddContract {
    interface View extends BaseView {
        void setDate(String string);

        void setSymptom(String string);

        void setMed(String string);

        void showToast(String string);

        void netSendData();

        void showTimeDialog(java.util.Date currentDate);

    }

    interface Model extends BaseModel {
        String getDate();

        void setDate(String string);

        String getSymptom(int position);

        String getMed(int position);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void checkInput(String string);

        public abstract void init();

        public abstract void onDestory();

        public abstract void netSubmitAsthmaDiary(String patient_id, String date, String symptom1, String symptom2, String med1, String med2);

        public abstract void setDate(Date date);

        public abstract void chooseDate(String date);

        public abstract void addSymptom(int num, String add);

        public abstract void addMed(int num, String add);
    }
}
