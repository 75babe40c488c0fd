/*
 * Starts payment for an order through Alipay or WeChat Pay. aliPay and weChatPay forward the order
 * id to mModel, and the handlers registered in onStart act on the responses. A "200" Alipay
 * response hands its order string to the Alipay SDK on a new thread, and a "200" WeChat response
 * hands its result to the view. Status "10038" on either path shows the server message, returns to
 * MainActivity and closes this screen; other statuses are ignored.
 */
package com.privodex.giraffe_patient.ui.presenter;

import android.content.Intent;

import rx.functions.Action1;

import com.alipay.sdk.app.PayTask;
import com.privodex.giraffe_patient.bean.AliPayResultBean;
import com.privodex.giraffe_patient.ui.contract.PayActivityNewContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivityNewPresenter extends PayActivityNewContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("aliPay", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("aliPay" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status = jsonObject.getString("status");
                    // return_msg is read before branching, so both the success and the "10038"
                    // paths need it in the response.
                    String returnMsg = jsonObject.getString("return_msg");
                    if ("200".equals(status)) {
                        String result = jsonObject.getString("result");
                        AliPayResultBean aliPayResultBean = new Gson().fromJson(result, AliPayResultBean.class);
                        // orderInfo is never reassigned, which makes it effectively final and lets
                        // the anonymous Runnable below capture it.
                        String orderInfo = aliPayResultBean.getOrder();
                        // payV2 blocks until the Alipay flow ends, so it runs on a separate
                        // thread. Its result map is posted under "payResult" and is not handled in
                        // this class.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(mActivity);    //构造PayTask 对象。
                                Map<String, String> result = alipay.payV2(orderInfo, true);  // 调用支付接口，获取支付结果
                                mRxManage.post("payResult", result);

                            }
                        };

                        //在新线程中发起支付宝支付
                        Thread payThread = new Thread(payRunnable);  // 用此Runnable对象创建一个线程。
                        payThread.start();
                    }else if ("10038".equals(status)) {
                        ToastUtil.showShort(returnMsg);
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and
                        // clears the activities above it in the task, rather than stacking a new
                        // copy on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mActivity.startActivity(intent);

                        // finish runs after startActivity, so the pay screen closes once the
                        // return to MainActivity has been started.
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only the Alipay path shows a failure toast on a parse error; the WeChat
                    // handler below only prints the exception.
                    ToastUtil.showShort("支付失败");
                }
            }
        });
        mRxManage.on("weChatPay", new Action1<String>() {
            @Override
            public void call(String o) {
                LogUtils.logi("weChatPay" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String status = jsonObject.getString("status");
                    // As with Alipay, a response without return_msg throws here and skips every
                    // branch, even when the status is "200".
                    String returnMsg = jsonObject.getString("return_msg");

                    if ("200".equals(status)) {
                        String result = jsonObject.getString("result");
                        // The WeChat result string is passed to the view exactly as received.
                        mView.weChatPay(result);
                    }else if ("10038".equals(status)) {
                        ToastUtil.showShort(returnMsg);
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mActivity.startActivity(intent);

                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    // A parse error is only printed, so the user sees no message and stays on the
                    // pay screen.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void aliPay(String orderId) {
        mModel.aliPay(orderId);
    }

    @Override
    public void weChatPay(String orderId) {
        mModel.weChatPay(orderId);
    }
}
