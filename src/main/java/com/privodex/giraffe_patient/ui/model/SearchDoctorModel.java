/*
 * Holds a SearchDoctorBean, created on the first getBean call and reused after that, and makes no
 * network calls.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.bean.SearchDoctorBean;
import com.privodex.giraffe_patient.ui.contract.SearchDoctorContract;

public class SearchDoctorModel implements SearchDoctorContract.Model {
    private SearchDoctorBean bean;
    @Override
    public SearchDoctorBean getBean() {
        if(bean == null)bean = new SearchDoctorBean();
        return bean;
    }
}
