/*
 * Loads a child's info by parent and child id and uploads a new avatar file for a user, both
 * through HttpApi via init2().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ChildProfileNewContract;

import java.io.File;

public class ChildProfileNewModel implements ChildProfileNewContract.Model {

    @Override
    public void getChildInfoById(String parentId, String childId) {
        HttpApi.getInstance().init2().getChildInfoById(parentId,childId);
    }

    @Override
    public void changeAvatar(String userId, File file) {
        // The file is passed as given, with no existence or size check made here.
        HttpApi.getInstance().init2().changeAvatar(userId, file);
    }
}
