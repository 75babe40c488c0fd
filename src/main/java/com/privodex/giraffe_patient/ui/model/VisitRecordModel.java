/*
 * Passes a visit-detail lookup by id to the shared HttpApi client from init2(). The method returns
 * nothing, so callers get no result from it directly.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.VisitRecordContract;

public class VisitRecordModel implements VisitRecordContract.Model {
    @Override
    public void getVisitDetailById(String id) {
        HttpApi.getInstance().init2().getVisitDetailById(id);
    }
}
