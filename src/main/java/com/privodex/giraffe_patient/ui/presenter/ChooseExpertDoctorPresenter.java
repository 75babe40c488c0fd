/*
 * Loads and serves the list of doctors for one specialty. init creates both the API client and a
 * new ChooseExpertDoctorModel, replacing any model set earlier. getDoctorList then fetches doctors
 * for the model's spec id, stores the list in the model's bean and hands it to the view, and
 * getDoctorDetail later indexes into that stored list.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertDoctorContract;
import com.privodex.giraffe_patient.ui.model.ChooseExpertDoctorModel;

public class ChooseExpertDoctorPresenter extends ChooseExpertDoctorContract.Presenter implements PatientApiClient.ErrorCallback {
    private PatientApiClient retrofitServiceLoader;

    @Override
    public void init() {
        retrofitServiceLoader = new PatientApiClient(mContext, this);
        // Replaces mModel, so anything stored on an earlier model instance is lost. init must
        // therefore come before the other calls.
        mModel = new ChooseExpertDoctorModel();
    }

    @Override
    public SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail getDoctorDetail(int pos) {
        // pos must lie between 0 and the list size minus 1, or get throws
        // IndexOutOfBoundsException.
        return mModel.getBean().getDoctorDetailList().get(pos);
    }

    @Override
    public void getDoctorList() {
        sCompositeSubscription.add(retrofitServiceLoader.getBucketBySpecId(mModel.getBean().getSpecId())
                .subscribe(new Action1<SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean>() {
                    @Override
                    public void call(SpecDiseaseDoctorBean.SpecDiseaseDoctorFirstBean specDiseaseDoctorFirstBean) {
                        // A null response leaves both the previously stored list and the view
                        // unchanged.
                        if (specDiseaseDoctorFirstBean != null) {
                            mModel.getBean().setDoctorDetailList(specDiseaseDoctorFirstBean.getList());
                            mView.setDoctorList(mModel.getBean().getDoctorDetailList());
                        }
                    }
                }));
    }

    @Override
    public void getHospitalId(String id) {
        mModel.getHospitalId(id);
    }

    @Override
    public void onDestory() {
        sCompositeSubscription.clear();
    }


    @Override
    public void onError(String url, String error) {

    }
}
