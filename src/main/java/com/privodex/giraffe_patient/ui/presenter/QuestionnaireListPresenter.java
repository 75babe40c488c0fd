/*
 * Loads the list of asthma questionnaires for one of two types and shows it, or asks the view to
 * offer adding one when the list is empty. init copies the child id from the child_sp preferences
 * into the model, an empty string when none is stored, and creates the client every request uses,
 * so it must run before netGetQuestionnaireList.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.QuestionnaireResultBean;
import com.privodex.giraffe_patient.ui.contract.QuestionnaireListContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;

public class QuestionnaireListPresenter extends QuestionnaireListContract.Presenter implements PatientApiClient.ErrorCallback{


    PatientApiClient loader;
    @Override
    public void init() {
        loader = new PatientApiClient(mContext,this);
        mModel.getBean().setChildId((String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId",""));
    }

    @Override
    public void onDestory() {
        sCompositeSubscription.clear();
    }

    @Override
    public void netGetQuestionnaireList(String questionnaireType) {
        // Only asthmaControl and asthmaTest are handled; any other type sets no title and sends no
        // request. Both branches request with mModel.getId() and treat the reply the same way,
        // differing only in title and endpoint.
        switch (questionnaireType){
            case "asthmaControl": //哮喘测评
                mView.setTitle("哮喘测评");
                sCompositeSubscription.add(loader.getAsthmaControlList(mModel.getId())
                        .subscribe(new Action1<QuestionnaireResultBean.QuestionnaireListBean>() {
                            @Override
                            public void call(QuestionnaireResultBean.QuestionnaireListBean questionnaireListBean) {

                                if (questionnaireListBean != null){

                                    // A non-empty list is stored in the model before the view gets
                                    // it; an empty one calls addQuestionnaire and leaves any list
                                    // stored earlier in place; a null reply does nothing.
                                    if (questionnaireListBean.getInfo().size() > 0){
                                        mModel.getBean().setQuestionnaireListDetails(questionnaireListBean.getInfo());
                                        mView.setQuestionnaireList(mModel.getBean().getQuestionnaireListDetails());
                                    }else{
                                        mView.addQuestionnaire();
                                    }

                                }
                            }
                        }));

                break;
            case "asthmaTest": //哮喘自测
                mView.setTitle("哮喘自测列表");
                sCompositeSubscription.add(loader.getAsthmaTest(mModel.getId())
                        .subscribe(new Action1<QuestionnaireResultBean.QuestionnaireListBean>() {
                            @Override
                            public void call(QuestionnaireResultBean.QuestionnaireListBean questionnaireListBean) {

                                if (questionnaireListBean != null){

                                    if (questionnaireListBean.getInfo().size() > 0){
                                        mModel.getBean().setQuestionnaireListDetails(questionnaireListBean.getInfo());
                                        mView.setQuestionnaireList(mModel.getBean().getQuestionnaireListDetails());
                                    }else{
                                        mView.addQuestionnaire();
                                    }

                                }
                            }
                        }));

                break;
            default:
                break;
        }
    }

    //----------------------加载数据的调用---------ErrorCallback-------------
    @Override
    public void onError(String type, String msg) {

    }
}
