/*
 * Keeps one QuestionnaireResultBean created on the first getBean call, and getId reads the child
 * id without creating it, so getBean must run first.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.bean.QuestionnaireResultBean;
import com.privodex.giraffe_patient.ui.contract.QuestionnaireListContract;

public class QuestionnaireListModel implements QuestionnaireListContract.Model {
    QuestionnaireResultBean bean;
    @Override
    public QuestionnaireResultBean getBean() {
        if(bean ==null)bean = new QuestionnaireResultBean();
        return bean;
    }

    @Override
    public String getId() {
        return bean.getChildId();
    }
}
