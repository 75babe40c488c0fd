/*
 * Holds a child id and an int type for the profile-change screen, with plain setters and getters
 * and no network call.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.ui.contract.ChangeChildProfileContract;

public class ChangeChildProfileModel implements ChangeChildProfileContract.Model {

    /**
     * The type stays 0 and childId stays null until their setters run.
     */
    private int type;
    private String childId;

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getId() {
        return childId;
    }

    @Override
    public void setId(String childId) {
        this.childId=childId;
    }

    @Override
    public void setType(int type) {
        this.type=type;
    }
}
