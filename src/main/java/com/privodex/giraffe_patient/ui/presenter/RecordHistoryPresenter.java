/*
 * Shows one medical record. getMedicalRecordById only asks the model; the view is updated only by
 * the listener onStart registers for the getMedicalRecordById0x0021 event, so onStart must run
 * first.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.MedicalRecordBean;
import com.privodex.giraffe_patient.ui.contract.RecordHistoryContract;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordHistoryPresenter extends RecordHistoryContract.Presenter{
	@Override
	public void onStart() {
		super.onStart();
		mRxManage.on("getMedicalRecordById0x0021", new Action1<String>() {
			@Override
			public void call(String result) {
				LogUtils.logi("getMedicalRecordById0x0021" + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					String status = jsonObject.getString("status");
					// Status 200 parses the result field into a MedicalRecordBean; any other
					// status passes null to the view; unparsable JSON is only logged and the view
					// is left as it was.
					if("200".equals(status)){
						MedicalRecordBean medicalRecordbean = new Gson().fromJson(jsonObject.getString("result"), MedicalRecordBean.class);
						mView.updateView(medicalRecordbean);
					}else{
						mView.updateView(null);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}


	@Override
	public void getMedicalRecordById(String id) {
		mModel.getMedicalRecordById(id);
	}
}
