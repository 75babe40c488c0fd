/*
 * Requests the diary events for a child by passing childId to HttpApi's getBigEvent, keeping no
 * state.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilDiaryListContract;

public class UtilDiaryListModel implements UtilDiaryListContract.Model {
    @Override
    public void getBigEvent(String childId) {
        HttpApi.getInstance().init2().getBigEvent(childId);
    }
}
