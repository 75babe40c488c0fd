/*
 * Shows the confirmation step of an expert-service order and places the order. getIntentData
 * splits one intent extra into doctor, service bucket and child JSON, stores each in the model,
 * then renders the view from the model's bean. getOrderForBucket reads the parent id from shared
 * preferences and the child and bucket ids from that same bean, so getIntentData must run first,
 * and init must run before either to create the API client. A reply with an empty cost ends the
 * flow at MainActivity; otherwise the order details are saved and the view starts the service
 * step.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;
import android.text.TextUtils;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.bean.OrderForBucketBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.ChooseExpertAffirmContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.commonutils.TimeUtil;
import com.nathan.common.commonutils.ToastUtil;

import java.util.Date;

public class ChooseExpertAffirmPresenter extends ChooseExpertAffirmContract.Presenter implements PatientApiClient.ErrorCallback {
    /**
     * Set in init and dereferenced by getOrderForBucket, so init must have been called before an
     * order is placed.
     */
    private PatientApiClient retrofitServiceLoader;

    @Override
    public void init() {
        retrofitServiceLoader = new PatientApiClient(mContext, this);
    }

    @Override
    public void onDestory() {
        // CompositeSubscription.clear unsubscribes every pending request added here, so later
        // replies do not reach their callbacks.
        sCompositeSubscription.clear();
    }

    @Override
    public void getIntentData(Intent intent) {
        String CONTENT = intent.getStringExtra("key_handler_normal_first");
        // The extra holds three JSON texts joined by "##" in the fixed order doctor, bucket,
        // child. For "D##B##C", strings[0] is D, strings[1] is B and strings[2] is C. Fewer than
        // three parts throws ArrayIndexOutOfBoundsException, and a missing extra throws
        // NullPointerException at split.
        String[] strings=CONTENT.split("##");

        SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail doctorDetail = JsonUtils2.fromJson(strings[0],SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail.class);
        ChooseExpertServeContentBean.BucketContent bucketContent = JsonUtils2.fromJson(strings[1],ChooseExpertServeContentBean.BucketContent.class);
        ChildListResultBean.ChildBean childBean = JsonUtils2.fromJson(strings[2],ChildListResultBean.ChildBean.class);

        mModel.setDoctorData(doctorDetail);
        mModel.setPatientData(childBean);
        mModel.setServeData(bucketContent);

        // The view is filled from the model's bean rather than the parsed locals, so it shows
        // exactly what the model stored.
        mView.setDoctorData(mModel.getBean().getDoctorDetail());
        mView.setPatientData(mModel.getBean().getChildBean());
        mView.setServeData(mModel.getBean().getBucketContent());
    }

    @Override
    public void getOrderForBucket() {
        // Falls back to an empty string when no parent id was saved under "parent_sp".
        String parentId= (String) SharedPrefsUtils.getValue(mContext,"parent_sp","parentId","");
        String childId = mModel.getBean().getChildBean().getId();
        int diseaseId=mModel.getBean().getBucketContent().getBucketId();
        sCompositeSubscription.add(retrofitServiceLoader.getOrderForBucket(parentId,childId,diseaseId).subscribe(new Action1<OrderForBucketBean>() {
            @Override
            public void call(OrderForBucketBean bucketBean) {
                // TextUtils.isEmpty treats both a null cost and an empty cost as no cost, and that
                // case is handled as an order already settled.
                if(TextUtils.isEmpty(bucketBean.getCost())){
                    ToastUtil.showShort("订单支付成功");
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK combined with CLEAR_TASK discards the existing task, so
                    // MainActivity becomes the only screen and Back cannot return into the
                    // ordering flow.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }else{
                    //保存“服务支付”时的时间
                    SharedPrefsUtils.putValue(mContext,"child_sp","orderPayTime", TimeUtil.getStringByFormat(new Date(),"yyyy-MM-dd HH:mm:ss"));
                    SharedPrefsUtils.putValue(mContext,"child_sp","orderId",bucketBean.getOrderId());
                    SharedPrefsUtils.putValue(mContext,"child_sp","orderCost",bucketBean.getCost());
                    mView.startServe();
                }
            }
        }));

    }

    @Override
    public void onError(String url, String error) {

    }
}
