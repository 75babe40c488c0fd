/*
 * Updates or deletes a growth record by id, passing each request to HttpApi with record and
 * recordDate sent as given strings.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.contract.UtilGrowEditContract;

public class UtilGrowEditModel implements UtilGrowEditContract.Model {
    /**
     * Arguments go in the order id, record, recordDate.
     */
    @Override
    public void updateGrowupRecord(String id, String record, String recordDate) {
        HttpApi.getInstance().init2().updateGrowupRecord(id,record,recordDate);
    }

    @Override
    public void deleteGrowupRecord(String id) {
        HttpApi.getInstance().deleteGrowupRecord(id);
    }
}
