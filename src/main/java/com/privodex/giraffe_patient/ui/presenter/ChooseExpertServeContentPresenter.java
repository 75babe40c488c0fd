/*
 * Handles choosing a service bucket for one doctor. init parses the doctor detail from the bundle,
 * stores it in the model and view, then requests that doctor's bucket content. The response list
 * is kept in the model and shown in the view. The getBucketContent overloads read that list by
 * position, either recording a new position or re-showing the stored one, so both need the list to
 * be loaded first.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.os.Bundle;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertServeContentContract;
import com.privodex.giraffe_patient.utils.JsonUtils2;

public class ChooseExpertServeContentPresenter extends ChooseExpertServeContentContract.Presenter implements PatientApiClient.ErrorCallback {
    private PatientApiClient retrofitServiceLoader;


    @Override
    public void startRequest() {

    }

    @Override
    public void getBucket(String id) {
        // Only sets the spec id on the model; no request is made here.
        mModel.setSpecId(id);
    }

    @Override
    public void getBucketContent(int position) {
        mModel.getBean().setBucketPosition(position);
        // The chosen bucket is cached in the bean as bucketData, and its position is kept for the
        // no-argument overload.
        mModel.getBean().setBucketData(mModel.getBean().getBucketList().get(position));
        mView.setBucketContent(mModel.getBean().getBucketData());
    }

    @Override
    public void getBucketContent() {
        // Re-reads the bucket from the list at the stored position rather than using the cached
        // bucketData.
        mView.setBucketContent(mModel.getBean().getBucketList().get(mModel.getBean().getBucketPosition()));
    }


    @Override
    public void init(Bundle bundle) {
        retrofitServiceLoader = new PatientApiClient(mContext, this);

        SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail specDiseaseDoctorDetail
                = JsonUtils2.fromJson(bundle.getString("key_handler_normal_first"), SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail.class);
        mModel.setDoctorDetail(specDiseaseDoctorDetail);
        mView.setDoctorDetail(specDiseaseDoctorDetail);
        // Concatenating a string literal converts the doctor id to its text form for the request.
        sCompositeSubscription.add(retrofitServiceLoader.getBucketContent(
                mModel.getBean().getDiseaseDoctorDetail().getDoctorId() + "")
                .subscribe(new Action1<ChooseExpertServeContentBean.NetBucket>() {
                    @Override
                    public void call(ChooseExpertServeContentBean.NetBucket netBucket) {
                        // A reply without a bucket leaves the model, the view and the selected
                        // position unchanged.
                        if (netBucket.getBucket() != null) {
                            mModel.setBucket(netBucket.getBucket().getContent());

                            mView.setBucket(mModel.getBean().getBucketList());

                            // Position 1 is selected in the model only; the view is not told of
                            // this selection here.
                            mModel.selectBucketPosition(1);
                        }
                    }
                })

        );

    }

    @Override
    public void selectBucketPosition(int position) {
        mModel.selectBucketPosition(position);
    }

    @Override
    public void onDestory() {
        sCompositeSubscription.clear();
    }


    @Override
    public void onError(String url, String error) {

    }
}
