/*
 * Holds a HomeToolBean for the tool screen and forwards the record query to HttpApi, while init()
 * swaps in a fresh bean and drops the old one.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.bean.HomeToolBean;
import com.privodex.giraffe_patient.ui.contract.HomeToolContract;

public class HomeToolModel implements HomeToolContract.Model{
    HomeToolBean bean;
    @Override
    public HomeToolBean getBean() {
        // Creates the bean on first use, so callers never get null even if init() was not called.
        if(bean == null)bean = new HomeToolBean();
        return bean;
    }

    @Override
    public void init() {
        bean = new HomeToolBean();
    }

    @Override
    public void getAllRecord(String patientId, String num, String size) {
        HttpApi.getInstance().init2().getAllRecord(patientId,num,size);
    }
}
