/*
 * Keeps a child list result in a ChooseExpertPatientBean created with the model, and getBean()
 * returns that same bean.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.ChooseExpertPatientBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertPatientContract;

public class ChooseExpertPatientModel implements ChooseExpertPatientContract.Model {

    ChooseExpertPatientBean bean = new ChooseExpertPatientBean();

    @Override
    public ChooseExpertPatientBean getBean() {
        return bean;
    }

    @Override
    public void setChildList(ChildListResultBean resultBean) {
        // The whole ChildListResultBean is stored via setChildBean, not a single child.
        bean.setChildBean(resultBean);
    }
}
