/*
 * Fetches a parent's children and keeps them in the model for selection. getChildList stores the
 * response in the model and shows the model's child bean. getChildDetail and addChildData read and
 * extend that same children list, so a position always refers to the list the model holds.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertPatientContract;

public class ChooseExpertPatientPresenter extends ChooseExpertPatientContract.Presenter implements PatientApiClient.ErrorCallback {

    /**
     * Package-private and set only in init, so getChildList needs init to have run.
     */
    PatientApiClient retrofitServiceLoader;

    @Override
    public void getChildList(String parentId) {
        sCompositeSubscription.add(retrofitServiceLoader.getChildList(parentId)
                .subscribe(new Action1<ChildListResultBean>() {
                    @Override
                    public void call(ChildListResultBean childListResultBean) {
                        mModel.setChildList(childListResultBean);
                        mView.setChildList(mModel.getBean().getChildBean());
                    }
                }));
    }

    @Override
    public void init() {
        retrofitServiceLoader = new PatientApiClient(mContext, this);
    }

    @Override
    public void onDestory() {
        sCompositeSubscription.clear();
    }

    @Override
    public ChildListResultBean.ChildBean getChildDetail(int pos) {
        return mModel.getBean().getChildBean().getChildren().get(pos);
    }

    @Override
    public void addChildData(ChildListResultBean.ChildBean childBean) {
        // Appends to the model's list, so the new child takes the last index (size minus one), and
        // a later getChildDetail with that index returns it.
        mModel.getBean().getChildBean().getChildren().add(childBean);
    }


    @Override
    public void onError(String url, String error) {

    }
}
