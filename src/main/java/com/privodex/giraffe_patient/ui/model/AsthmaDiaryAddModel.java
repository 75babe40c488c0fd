/*
 * Keeps one AsthmaDiaryAddBean per model and reads its date and entries of its two arrays by
 * position, with no network call.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.bean.AsthmaDiaryAddBean;
import com.privodex.giraffe_patient.ui.contract.AsthmaDiaryAddContract;

public class AsthmaDiaryAddModel implements AsthmaDiaryAddContract.Model {

    AsthmaDiaryAddBean bean = new AsthmaDiaryAddBean();

    @Override
    public String getMed(int position) {
        // The array from getMedArr() is indexed directly, so position must run from 0 to its
        // length minus one, or Java throws ArrayIndexOutOfBoundsException.
        return bean.getMedArr()[position];
    }

    @Override
    public String getSymptom(int position) {
        return bean.getSymptomArr()[position];
    }

    @Override
    public String getDate() {
        return bean.getDate();
    }

    @Override
    public void setDate(String date) {
        bean.setDate(date);
    }
}
