/*
 * Edits a child's profile and loads its current values; init creates the PatientApiClient that
 * both network methods use. mModel.getType() picks the mode. Type 1 edits the child stored in
 * "child_sp", and on success writes the new name, sex and birthday back to preferences and closes
 * the screen. Other types edit the child whose id the model holds and then call mView.doNext.
 * checkInput validates the form and then calls netChangeChildProfile.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.widget.Toast;

import rx.Subscriber;
import rx.Subscriber;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.privodex.giraffe_patient.ui.contract.ChangeChildProfileContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

public class ChangeChildProfilePresenter extends ChangeChildProfileContract.Presenter implements PatientApiClient.ErrorCallback {

    PatientApiClient apiClient;

    @Override
    public void init() {
        apiClient = new PatientApiClient(mContext, this);
    }

    @Override
    public void onDestory() {
        sCompositeSubscription.clear();
    }

    @Override
    public void netChangeChildProfile(String name, String birthday, String sex, String parentName, String parentTel, String parentEmail, String relation) {
        // Type 1 takes the id from preferences, and any other type takes mModel.getId(). For
        // example, type 2 with a model id "c7" edits "c7".
        String childId = "";
        if (mModel.getType() == 1) {
            childId = (String) SharedPrefsUtils.getValue(AppApplication.getAppContext(), "child_sp", "childId", "");
        } else {
            childId = mModel.getId();
        }
        // The argument between sex and parentName is always passed as null from here.
        sCompositeSubscription.add(apiClient.editChildBaseInfo(childId, name, birthday, sex, null, parentName, parentTel, parentEmail, relation).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.loge(e.getMessage());
                ToastUtil.showLong(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                if (mModel.getType() == 1) {
                    // A reply of "10041" only shows a toast and keeps the screen open. Any other
                    // reply, including null, counts as success.
                    if (s != null && s.equals("10041")) {
                        Toast.makeText(mContext, "孩子已存在！", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtil.showShort("修改成功！");

                        // Written so that later reads of these "child_sp" keys return the edited
                        // values.
                        SharedPrefsUtils.putValue(mContext, "child_sp", "childName", name);
                        SharedPrefsUtils.putValue(mContext, "child_sp", "childSex", sex);
                        SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday", birthday);
                        mActivity.finish();
                    }
                } else {
                    // Outside type 1, "10041" only suppresses the success toast; mView.doNext runs
                    // in both cases.
                    if (s == null || !s.equals("10041")) {
                        ToastUtil.showShort("修改成功");
                    }
                    mView.doNext();
                }
            }
        }));
    }

    @Override
    public void checkInput(String name, String birthday, String sex, String parentName, String parentTel, String parentEmail, String relation) {
        // name, parentName, parentTel, parentEmail and relation must be non-null because equals is
        // called on each. The first two are required and stop with a toast. The other three turn
        // from "" into null before sending, so parentTel "" goes out as null.
        if (name.equals("")) {
            ToastUtil.showShort("请输入姓名！");
            return;
        }
        if (parentName.equals("")) {
            ToastUtil.showShort("请输入母亲姓名！");
            return;
        }
        if (parentTel.equals("")) {
            parentTel = null;
        }
        if (parentEmail.equals("")) {
            parentEmail = null;
        }
        if (relation.equals("")) {
            relation = null;
        }
        netChangeChildProfile(name, birthday, sex, parentName, parentTel, parentEmail, relation);
    }

    @Override
    public void netGetChildInfo(final String childId) {
        sCompositeSubscription.add(apiClient.getChildInfo(childId,(String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "")).subscribe(new Subscriber<GetChildInfoResultBean>() {
            @Override
            public void onCompleted() {
            }

            // Failures of this request are logged and shown as a toast.
            @Override
            public void onError(Throwable e) {
                LogUtils.loge(e.getMessage());
                ToastUtil.showLong(e.getMessage());
            }

            @Override
            public void onNext(GetChildInfoResultBean getChildInfoBean) {
                // The requested childId is set on the returned child before display, so
                // mView.initNetData gets an object carrying that id.
                getChildInfoBean.getChild().setId(childId);
                mView.initNetData(getChildInfoBean.getChild());
            }
        }));
    }

    @Override
    public void onError(String action, String errorEvent) {
        // Errors reported through PatientApiClient.ErrorCallback show errorEvent as a short toast;
        // action is not used.
        ToastUtil.showShort(errorEvent);
    }
}
