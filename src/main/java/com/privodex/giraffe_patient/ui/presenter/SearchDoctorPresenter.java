/*
 * Searches doctors by keyword one page at a time, using the page number and size kept in the
 * model. The reply picks refresh or load-more: a first page replaces the stored list and the view
 * gets it whole, while a later page is appended and the view gets only the new entries.
 * addPageNumber just advances the counter, so callers call it before the next netSearchDoctorList
 * to fetch the following page.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.SearchDoctorBean;
import com.privodex.giraffe_patient.ui.contract.SearchDoctorContract;

public class SearchDoctorPresenter extends SearchDoctorContract.Presenter implements PatientApiClient.ErrorCallback {


    PatientApiClient loader;

    @Override
    public void init() {

        loader = new PatientApiClient(mContext, this);

    }


    @Override
    public void onDestory() {
        sCompositeSubscription.clear();
    }


    @Override
    public void netSearchDoctorList(String key) {
        sCompositeSubscription.add(loader.getAllDoctor(mModel.getBean().getPageNum()+"",mModel.getBean().getPageSize()+"",key)
                .subscribe(new Action1<SearchDoctorBean.DoctorListBean>() {
                    @Override
                    public void call(SearchDoctorBean.DoctorListBean doctorListBean) {
                        // The last-page flag is stored on every reply, so isLastPage reflects the
                        // latest page loaded.
                        mModel.getBean().setLastPage(doctorListBean.getDoctor().isLastPage());
                        // The server's first-page flag, not the local page number, picks between
                        // replacing and appending.
                        if(doctorListBean.getDoctor().isFirstPage()){
                            //首页，刷新
                            mModel.getBean().setAllDoctorDatas(doctorListBean.getDoctor().getList());
                            mView.setDoctorDatas(mModel.getBean().getAllDoctorDatas());
                        }else{
                            //加载
                            mModel.getBean().setAddDoctorDatas(doctorListBean.getDoctor().getList());
                            // Also appended to the full list, so it keeps every page loaded so
                            // far.
                            mModel.getBean().getAllDoctorDatas().addAll(doctorListBean.getDoctor().getList());
                            mView.addDoctorDatas(mModel.getBean().getAddDoctorDatas());
                        }

                    }
                }));
    }



    @Override
    public boolean isLastPage() {
        return mModel.getBean().isLastPage();
    }

    @Override
    public int getPageNumber() {
        return mModel.getBean().getPageNum();
    }

    @Override
    public int getPageSize() {
        return mModel.getBean().getPageSize();
    }

    @Override
    public void addPageNumber() {
        mModel.getBean().setPageNum(mModel.getBean().getPageNum()+1);
    }


    //----------------------加载数据的调用---------ErrorCallback-------------
    @Override
    public void onError(String type, String msg) {

    }
}
