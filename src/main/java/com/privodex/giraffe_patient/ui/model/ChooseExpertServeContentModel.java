/*
 * Gathers the serve-content choices into one ChooseExpertServeContentBean: special disease id,
 * bucket list, bucket detail, selected position, doctor detail and chosen bucket content. The
 * screen writes each piece through a setter and reads the whole bean back with getBean().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertServeContentContract;

import java.util.List;

public class ChooseExpertServeContentModel implements ChooseExpertServeContentContract.Model {

    ChooseExpertServeContentBean bean = new ChooseExpertServeContentBean();

    @Override
    public ChooseExpertServeContentBean getBean() {
        // An empty bean is recreated if the field is null. The setters below skip this check and
        // rely on the field initializer.
        if (bean == null) bean = new ChooseExpertServeContentBean();
        return bean;
    }

    @Override
    public void setSpecId(String specId) {
        bean.setSpecId(specId);
    }

    @Override
    public void setBucket(List<ChooseExpertServeContentBean.BucketContent> bucketContentList) {
        bean.setBucketList(bucketContentList);
    }

    @Override
    public void setBucketDetail(ChooseExpertServeContentBean.BucketDetail bucketDetail) {
        bean.setBucketDetail(bucketDetail);
    }

    @Override
    public void selectBucketPosition(int position) {
        // Only the index is stored, and it is not checked against the bucket list size here.
        bean.setBucketPosition(position);
    }

    @Override
    public void setDoctorDetail(SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail doctorDetail) {
        bean.setDiseaseDoctorDetail(doctorDetail);
    }

    @Override
    public void setBucketContent(ChooseExpertServeContentBean.BucketContent bucketContent) {
        bean.setBucketData(bucketContent);
    }
}
