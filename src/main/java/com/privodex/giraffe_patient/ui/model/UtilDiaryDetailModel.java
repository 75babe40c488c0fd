/*
 * Loads one diary event by id or deletes one, forwarding the id to HttpApi's getOneBigEvent or
 * deleteBigEvent, and caches nothing.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilDiaryDetailContract;

public class UtilDiaryDetailModel implements UtilDiaryDetailContract.Model {

    @Override
    public void getOneBigEvent(String eventId) {
        HttpApi.getInstance().init2().getOneBigEvent(eventId);
    }

    @Override
    public void deleteBigEvent(String id) {
        HttpApi.getInstance().init2().deleteBigEvent(id);
    }
}
