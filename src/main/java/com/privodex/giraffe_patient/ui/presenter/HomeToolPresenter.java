/*
 * Runs the tools tab. It loads the record list through the model and the "getAllRecord" event, and
 * routes taps to feature screens through a login check. It also queries PatientApiClient directly
 * for the child's special-disease list and asthma control score. init must run before those two
 * net calls because it creates loader. Their subscriptions go into sCompositeSubscription, which
 * onDestory clears. The disease list also stores the first entry's doctor id in the model bean,
 * which getDoctorId later returns as text.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;
import android.view.View;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.app.AppState;
import com.privodex.giraffe_patient.bean.AsthmaControlScoreBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseListBean;
import com.privodex.giraffe_patient.bean.demobean.AllUtilRecordResBean;
import com.privodex.giraffe_patient.ui.activity.ChooseSexActivity;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.activity.SelectChildLoginActivity;
import com.privodex.giraffe_patient.ui.contract.HomeToolContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.privodex.giraffe_patient.utils.UserStateUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeToolPresenter extends HomeToolContract.Presenter implements PatientApiClient.ErrorCallback {

    /**
     * Null until init assigns it with this presenter as error callback.
     */
    PatientApiClient loader;

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getAllRecord", new Action1<String>() {
            @Override
            public void call(String json) {
                LogUtils.logi("getAllRecord" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        AllUtilRecordResBean bean = new Gson().fromJson(jsonObject.getString("result"), AllUtilRecordResBean.class);
                        // Only the record list inside the bean reaches the view.
                        mView.updateView(bean.getRecord());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void getAllRecord(String patientId, String num, String size) {
        mModel.getAllRecord(patientId, num, size);
    }

    @Override
    public void checkStartActivity(Class activity, boolean useWindowIn) {
        // The requested screen opens only when isLoggedIn is true. Otherwise, if isParentLoggedIn
        // is true, useWindowIn picks SelectChildLoginActivity over ChooseSexActivity. If neither
        // check passes, the password login screen opens.
        if (UserStateUtils.isLoggedIn(mActivity)) {
            Intent intent = new Intent(mContext, activity);
            mActivity.startActivity(intent);
        } else {
            if (UserStateUtils.isParentLoggedIn(mActivity)) {
                if (useWindowIn) {
                    Intent intent = new Intent(mContext, SelectChildLoginActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ChooseSexActivity.class);
                    mActivity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, PwdLoginActivity.class);
                mActivity.startActivity(intent);
            }

        }

    }

    @Override
    public void checkStartActivity(Class activity, boolean useWindowIn, String bundleFlag) {
        // This uses the same gate as the two-argument form. bundleFlag is attached under
        // "key_handler_normal_first" only when the target screen itself opens, never on the login
        // detours.
        if (UserStateUtils.isLoggedIn(mActivity)) {
            Intent intent = new Intent(mContext, activity);
            intent.putExtra("key_handler_normal_first", bundleFlag);
            mActivity.startActivity(intent);
        } else {
            if (UserStateUtils.isParentLoggedIn(mActivity)) {
                if (useWindowIn) {
                    Intent intent = new Intent(mContext, SelectChildLoginActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ChooseSexActivity.class);
                    mActivity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, PwdLoginActivity.class);
                mActivity.startActivity(intent);
            }

        }

    }

    @Override
    public void checkStartActivity(Class activity, boolean useWindowIn, String key, String value) {
        // This uses the same gate again. The caller chooses the extra's key and value, which are
        // likewise dropped when a login screen opens instead.
        if (UserStateUtils.isLoggedIn(mActivity)) {
            Intent intent = new Intent(mContext, activity);
            intent.putExtra(key, value);
            mActivity.startActivity(intent);
        } else {
            if (UserStateUtils.isParentLoggedIn(mActivity)) {
                if (useWindowIn) {
                    Intent intent = new Intent(mContext, SelectChildLoginActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ChooseSexActivity.class);
                    mActivity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, PwdLoginActivity.class);
                mActivity.startActivity(intent);
            }

        }

    }

    @Override
    public void init() {
        // Must run before netGetSpecDiseaseList or netGetAsthmaControlScore, since both
        // dereference loader.
        loader = new PatientApiClient(mContext, this);
    }

    @Override
    public void onDestory() {
        // CompositeSubscription.clear unsubscribes everything added so far but leaves the
        // composite usable for later adds.
        sCompositeSubscription.clear();
    }

    @Override
    public void netGetSpecDiseaseList() {
        // childId comes from the "child_sp" preferences, with an empty string when unset.
        sCompositeSubscription.add(loader.getSpecDiseaseList((String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""))
                .subscribe(new Action1<SpecDiseaseListBean>() {
                    @Override
                    public void call(SpecDiseaseListBean specDiseaseListBean) {
                        // An empty list hides the bucket tools with INVISIBLE, keeping their
                        // space, and clears the asthma time. Otherwise only the first entry
                        // counts: its doctor id goes to the model bean and its end time to the
                        // view.
                        if (specDiseaseListBean.getList().size() == 0) {
                            mView.setBucketToolsVisible(View.INVISIBLE);
                            mView.initAsthmaTime("");
                        } else {
                            mModel.getBean().setDoctorId(specDiseaseListBean.getList().get(0).getDoctorId());
                            mView.initAsthmaTime(specDiseaseListBean.getList().get(0).getEndTime());
                            mView.setBucketToolsVisible(View.VISIBLE);
                            // The questionnaire dialog shows at most once while the flag stays
                            // false, because AppState.debugEnabled is reset before the dialog
                            // opens. The bucket id is turned into text by concatenation, so a
                            // numeric id such as 42 becomes "42".
                            if (specDiseaseListBean.getList().get(0).getBucketQ() == null && AppState.debugEnabled) {
                                AppState.debugEnabled = false;
                                AppState.currentToken = specDiseaseListBean.getList().get(0).getBucketId() + "";
                                mView.showCheckQuestionnaireDialog();
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void netGetAsthmaControlScore() {
        sCompositeSubscription.add(loader.getAsthmaControlScore((String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""))
                .subscribe(new Action1<AsthmaControlScoreBean>() {
                    @Override
                    public void call(AsthmaControlScoreBean specDiseaseListBean) {
                        String result;
                        // AppState.appAlive picks which of the two content texts is shown. The
                        // "res" value is passed alongside unchanged in both cases.
                        if (AppState.appAlive) {
                            result = specDiseaseListBean.getInfo().getContent1();
                        } else {
                            result = specDiseaseListBean.getInfo().getContent2();
                        }
                        mView.setAsthmaControlShow(
                                result,
                                specDiseaseListBean.getInfo().getRes());
                    }
                })
        );
    }

    /**
     * Client errors are ignored, so a failed disease or score request leaves the tab as it was.
     */
    @Override
    public void onError(String title, String msg) {

    }

    @Override
    public String getDoctorId() {
        // Concatenation with "" turns the stored id into text. If no id was stored, the result is
        // the text "null".
        return mModel.getBean().getDoctorId() + "";
    }
}
