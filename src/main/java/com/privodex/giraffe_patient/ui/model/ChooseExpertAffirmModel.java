/*
 * Collects the chosen doctor, child and bucket content into one ChooseExpertAffirmBean, which
 * getBean() hands out, and makes no network call.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.ChooseExpertAffirmBean;
import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertAffirmContract;

public class ChooseExpertAffirmModel implements ChooseExpertAffirmContract.Model {

    /**
     * The bean is non-null from construction. The setters change this same object, so a caller
     * already holding it from getBean() sees each update.
     */
    ChooseExpertAffirmBean bean = new ChooseExpertAffirmBean();

    @Override
    public ChooseExpertAffirmBean getBean() {
        return bean;
    }

    @Override
    public void setDoctorData(SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail doctorBean) {
        bean.setDoctorDetail(doctorBean);
    }

    @Override
    public void setPatientData(ChildListResultBean.ChildBean childBean) {
        bean.setChildBean(childBean);
    }

    @Override
    public void setServeData(ChooseExpertServeContentBean.BucketContent content) {
        bean.setBucketContent(content);
    }
}
