/*
 * Loads one asthma test result by its code and passes its result value to the view as the total
 * score; init must run first to create the client the request uses.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.QuestionnaireResultBean;
import com.privodex.giraffe_patient.ui.contract.QuestionnaireListDetailContract;

public class QuestionnaireListDetailPresenter extends QuestionnaireListDetailContract.Presenter implements PatientApiClient.ErrorCallback{


    PatientApiClient loader;
    @Override
    public void init() {
        loader = new PatientApiClient(mContext,this);
    }

    @Override
    public void onDestory() {
        // Unsubscribes a pending request so its reply no longer reaches the view.
        sCompositeSubscription.clear();
    }

    @Override
    public void netGetQuestionnaireDetail(String example_reunion_code) {

        // The code goes to getAsthmaTestDetail unchanged; a null reply leaves the score unset,
        // otherwise only getDetail().getRes() is read.
        sCompositeSubscription.add(loader.getAsthmaTestDetail(example_reunion_code)
                .subscribe(new Action1<QuestionnaireResultBean.QuestionnaireTestDetailBean>() {
                    @Override
                    public void call(QuestionnaireResultBean.QuestionnaireTestDetailBean questionnaireTestDetailBean) {

                        if (questionnaireTestDetailBean != null){
                            mView.setTotalScore(questionnaireTestDetailBean.getDetail().getRes());
                        }
                    }
                }));
    }



    //----------------------加载数据的调用---------ErrorCallback-------------
    @Override
    public void onError(String type, String msg) {

    }
}
