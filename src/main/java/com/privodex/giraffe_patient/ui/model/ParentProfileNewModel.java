/*
 * Reads and edits a parent's profile and uploads a new avatar File, passing every argument
 * straight to HttpApi with no checks or state.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ParentProfileNewContract;

import java.io.File;

public class ParentProfileNewModel implements ParentProfileNewContract.Model {

    @Override
    public void getParentInfoById(String parentId) {
        HttpApi.getInstance().init2().getParentInfoById(parentId);
    }

    @Override
    public void changeAvatar(String parentId, File file) {
        HttpApi.getInstance().init2().changeAvatar(parentId,file);
    }

    @Override
    public void editParentInfo(String parentId, String sex, String birthday, String name, String idCard, String address, String email) {
        // The seven values go in the order parentId, sex, birthday, name, idCard, address, email,
        // and none is validated here.
        HttpApi.getInstance().init2().editParentInfo(parentId,sex,birthday,name,idCard,address,email);
    }
}
