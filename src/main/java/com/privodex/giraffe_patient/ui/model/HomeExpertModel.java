/*
 * Backs the home expert screen by requesting geofence data, nearby hospitals, recommended
 * articles, hospital detail and the special disease list through HttpApi. It keeps the screen
 * state in one HomeExpertBean, which holds hospital detail and two special-disease lists: a dialog
 * list whose items carry checked flags, and a main list of chosen items. setUnitChooseMainList
 * toggles one dialog item into or out of the main list. setUnitChooseDialogFromSp restores the
 * main list from a JSON string and copies its checked flags onto dialog items with the same name.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.bean.HomeExpertBean;
import com.privodex.giraffe_patient.bean.SpecialDiseaseListBean;
import com.privodex.giraffe_patient.bean.demobean.HospitalDetailResBean;
import com.privodex.giraffe_patient.ui.contract.HomeExpertContract;
import com.privodex.giraffe_patient.utils.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

public class HomeExpertModel implements HomeExpertContract.Model {

    /**
     * This stays null until init() runs, so getBean() returns null before it, and every state
     * method below needs init() to have been called first.
     */
    private HomeExpertBean homeExpertBean;

    @Override
    public void init() {

        homeExpertBean = new HomeExpertBean();
    }

    @Override
    public void getAmapGeofence() {
        // This no-argument overload queries geofences through init2(), while the two-argument
        // overload below asks for a status.
        HttpApi.getInstance().init2().queryAmapGeofence();
    }

    @Override
    public void getNearHospitalByAddress(String address) {
        HttpApi.getInstance().init2().getNearHospitalByAddress(address);
    }

    @Override
    public void getAmapGeofence(String diu, String locations) {
        // This overload calls HttpApi directly, not via init2(), and sends diu before locations.
        HttpApi.getInstance().getAmapGeoFenceStatus(diu,locations);
    }

    /**
     * 请求服务器端接口
     */
    @Override
    public void getRecommendArticle() {
        HttpApi.getInstance().init2().getRecommendArticle();
    }

    @Override
    public void getHospitalDetailById(String hospitalId) {
        HttpApi.getInstance().init2().getHospitalDetailById(hospitalId);
    }

    @Override
    public void getSpecialDiseaseList() {
        HttpApi.getInstance().init2().getSpecialDiseaseList();
    }

    @Override
    public HomeExpertBean getBean() {
        return homeExpertBean;
    }

    @Override
    public void initUnitChooseDialogList(List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> listUnitChooseDialogBean) {
        homeExpertBean.setListUnitChooseDialogDatas(listUnitChooseDialogBean);
    }

    @Override
    public void setUnitChooseMainList(int position) {
        // An unchecked item becomes the single selection: the main list is replaced by a new empty
        // list, every dialog flag is cleared, and the item is added and checked. For example, with
        // dialog list [A, B, C], A checked and main list [A], picking B gives main list [B] with
        // only B checked.
        if (!homeExpertBean.getListUnitChooseDialogDatas().get(position).isChecked()){
            homeExpertBean.setListUnitChooseMainDatas(new ArrayList<>());
            for(int i=0;i<homeExpertBean.getListUnitChooseDialogDatas().size();i++){
                homeExpertBean.getListUnitChooseDialogDatas().get(i).setChecked(false);
            }
            homeExpertBean.getListUnitChooseMainDatas().add(homeExpertBean.getListUnitChooseDialogDatas().get(position));
            homeExpertBean.getListUnitChooseDialogDatas().get(position).setChecked(true);
        }else{
            // A checked item is unchecked and any main-list entry with the same name is removed,
            // so picking B again leaves the main list empty.
            homeExpertBean.getListUnitChooseDialogDatas().get(position).setChecked(false);
            for(int i=0;i<homeExpertBean.getListUnitChooseMainDatas().size();i++){
                if(homeExpertBean.getListUnitChooseMainDatas().get(i).getName().equals(
                        homeExpertBean.getListUnitChooseDialogDatas().get(position).getName())){
                    homeExpertBean.getListUnitChooseMainDatas().remove(i);
                }
            }
        }
    }
    @Override
    public void setUnitChooseDialogFromSp(String data) {
        // The parsed list replaces the main list outright. Each dialog item whose name matches a
        // main item takes that item's checked flag, and unmatched dialog items keep their current
        // flag. With an empty dialog list, only the main list changes.
        SpecialDiseaseListBean specialDiseaseListBean = JsonUtils2.fromJson(data, SpecialDiseaseListBean.class);
        homeExpertBean.setListUnitChooseMainDatas(specialDiseaseListBean.getList());
        //刷新dialog中的选中状态
        for(int i=0;i<homeExpertBean.getListUnitChooseDialogDatas().size();i++){
            for(int j=0;j<homeExpertBean.getListUnitChooseMainDatas().size();j++){
                if(homeExpertBean.getListUnitChooseMainDatas().get(j).getName().equals(homeExpertBean.getListUnitChooseDialogDatas().get(i).getName())){
                    homeExpertBean.getListUnitChooseDialogDatas().get(i).setChecked(homeExpertBean.getListUnitChooseMainDatas().get(j).isChecked());
                }
            }
            if(homeExpertBean.getListUnitChooseDialogDatas().get(i).isChecked()){
            }
        }
    }

    @Override
    public void setHospitalDetail(HospitalDetailResBean data) {
        homeExpertBean.setHospitalDetailResBean(data);
    }


}
