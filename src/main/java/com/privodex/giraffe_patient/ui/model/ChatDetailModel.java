/*
 * Loads one visit's detail by fvisitId and submits text content for that visit, each through
 * HttpApi via init2().
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.ChatDetailContract;

public class ChatDetailModel implements ChatDetailContract.Model {

    @Override
    public void getFvisitDetailByIdNew(String fvisitId) {

        HttpApi.getInstance().init2().getFvisitDetailByIdNew(fvisitId);
    }
    @Override
    public void submitVisit(String fvisitId, String realContent) {
        // realContent is sent unchanged, with no trimming or empty check done here.
        HttpApi.getInstance().init2().submitVisit(fvisitId,realContent);
    }
}
