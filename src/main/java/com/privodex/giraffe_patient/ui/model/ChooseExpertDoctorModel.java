/*
 * Keeps a doctor list and a hospital id in one ChooseExpertDoctorBean, which is created with the
 * model and returned by getBean().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.bean.ChooseExpertDoctorBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertDoctorContract;

import java.util.List;

public class ChooseExpertDoctorModel implements ChooseExpertDoctorContract.Model {

    ChooseExpertDoctorBean bean = new ChooseExpertDoctorBean();

    @Override
    public void setDoctorList(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> listData) {
        bean.setDoctorDetailList(listData);
    }

    /**
     * This writes hospitalId into the bean and returns nothing.
     */
    @Override
    public void getHospitalId(String hospitalId) {
        bean.setHospitalId(hospitalId);
    }

    @Override
    public ChooseExpertDoctorBean getBean() {
        return bean;
    }
}
