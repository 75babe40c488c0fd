/*
 * Shows an order payment page. It reads the order's price, pay time and id from the "child_sp"
 * shared preferences, counts down the time the order has left, and lets the user pick a payment
 * method with radio buttons or their rows. On commit it asks the presenter to start Alipay or
 * WeChat payment. The presenter hands back WeChat order JSON through weChatPay, which sends the
 * request to the SDK. Payment results arrive as mRxManager events: SDK_PAY_FLAG carries the Alipay
 * result, and "paySuccessForVipF" records success using the method that commit saved as
 * "orderPayMethod".
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.PayResult;
import com.privodex.giraffe_patient.ui.contract.PayActivityNewContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.model.PayActivityNewModel;
import com.privodex.giraffe_patient.ui.presenter.PayActivityNewPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.TimeUtil;
import com.nathan.common.commonutils.ToastUtil;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付页面
 */
public class PayActivityNew extends BaseActivity<PayActivityNewPresenter, PayActivityNewModel> implements CompoundButton.OnCheckedChangeListener, PayActivityNewContract.View {
    /**
     * Event key on which the Alipay result map is delivered through mRxManager.
     */
    public static final String SDK_PAY_FLAG = "payResult";
    public static final String PAY_METHOD_ZHIFUBAO = "zhifubao";
    public static final String PAY_METHOD_WECHAT = "weChat";
    public static final String PAY_METHOD_QQ = "qq";
    public static final String PAY_METHOD_CARD = "card";
    /**
     * The countdown ticks once per second; the order stays payable for ORDER_EFFECTIVE_TIME
     * minutes after its pay time.
     */
    public static final long ORDER_WAIT_INTERVAL = 1000;
    public static final int ORDER_EFFECTIVE_TIME = 21;
    /**
     * Intent extra; when it is true, back and close go to MainActivity instead of the previous
     * screen.
     */
    public static final String IS_FROM_COMMON = "isFromCommon";
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_wait_time)
    TextView tv_wait_time;
    @Bind(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @Bind(R.id.ll_card)
    LinearLayout llCard;
    @Bind(R.id.ll_weichat)
    LinearLayout llWeichat;
    @Bind(R.id.ll_qq)
    LinearLayout llQq;
    @Bind(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @Bind(R.id.rb_card)
    RadioButton rbCard;
    @Bind(R.id.rb_weichat)
    RadioButton rbWeichat;
    @Bind(R.id.rb_qq)
    RadioButton rbQq;
    /**
     * Alipay is preselected; onCheckedChanged changes it only when a button becomes checked.
     */
    private String payMethod = "zhifubao";
    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private com.tencent.mm.opensdk.openapi.IWXAPI api;
    private boolean isFromCommon;
    @Bind(R.id.refreshLayout)
    NestedScrollView refreshLayout;
    private String payTime;
    private MyCountDowner myCountDowner;
    /**
     * Guards the mRxManager subscriptions so that each handler is added once per activity
     * instance, even though onStart runs again after every stop.
     */
    private boolean payHandlersRegistered;

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on the first onStart only, so later starts do not add the handlers again.
        if (payHandlersRegistered) {
            return;
        }
        payHandlersRegistered = true;
        // The result map is wrapped in PayResult. Success opens PayFinishActivityNew and closes
        // this page; any other status only shows a failure toast and the user stays here.
        mRxManager.on(SDK_PAY_FLAG, new rx.functions.Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> resultInfo) {
                PayResult payResult = new PayResult(resultInfo);
                LogUtils.logi("alipay result" + resultInfo);
                String resultStatus = payResult.getResult();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    startActivity(PayFinishActivityNew.class);
                    finish();
                } else {
                    Toast.makeText(PayActivityNew.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Relies on tv_commit having saved "orderPayMethod" before payment began. Only Alipay and
        // WeChat set "wechatAndZfbPayStatus" to true; QQ and card store nothing.
        mRxManager.on("paySuccessForVipF", new rx.functions.Action1<String>() {
            @Override
            public void call(String alipayInfo) {
                ToastUtil.showShort("支付成功");
                String payMethod = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderPayMethod", "");
                if (payMethod.equals(PAY_METHOD_ZHIFUBAO)) {
                    SharedPrefsUtils.putValue(mContext, "child_sp", "wechatAndZfbPayStatus", true);//支付宝支付成功过的缓存
                } else if (payMethod.equals(PAY_METHOD_QQ)) {

                } else if (payMethod.equals(PAY_METHOD_WECHAT)) {
                    SharedPrefsUtils.putValue(mContext, "child_sp", "wechatAndZfbPayStatus", true);//微信支付成功过的缓存
                } else if (payMethod.equals(PAY_METHOD_CARD)) {

                }

            }
        });
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so the presenter can later call back
        // weChatPay.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra counts as true, so back then returns to MainActivity.
        isFromCommon = getIntent().getBooleanExtra(IS_FROM_COMMON, true);
        //显示价格
        String price = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "");
        tvTip.setText(String.format(getString(R.string.pay_tip), price));
        //订单倒计时
        payTime = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderPayTime", "");
        // Parses the stored "yyyy-MM-dd HH:mm:ss" text; waitTime below uses this date's
        // millisecond value.
        Date payTimeDate = TimeUtil.getDateByFormat(payTime, "yyyy-MM-dd HH:mm:ss");
        // Example: 21 × 60 × 1000 = 1,260,000 ms. If the pay time was 5 minutes ago, waitTime =
        // 1,260,000 − 300,000 = 960,000 ms.
        long effectiveTime = ORDER_EFFECTIVE_TIME * 60 * 1000;
        long waitTime = effectiveTime - (System.currentTimeMillis() - payTimeDate.getTime());
        myCountDowner = new MyCountDowner(waitTime, ORDER_WAIT_INTERVAL);
        myCountDowner.start();
        // Fills the label at once, before the first tick. Example: 960,000 ms → 960 s → "16:" +
        // getSecond(0) = "16:00".
        long instervalTime = waitTime / 1000;
        tv_wait_time.setText(instervalTime / 60 + ":" + getSecond(instervalTime % 60));
        // The WeChat API object is kept in api for the version check on commit and for sendReq in
        // weChatPay.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Pads seconds to two digits: 7 → "07", 10 → "10".
     */
    private String getSecond(long i) {
        return i > 9 ? i + "" : "0" + i;
    }

    @Override
    public void onBackPressed() {
        if (isFromCommon) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            // Finishing first and then starting MainActivity with CLEAR_TOP removes any activities
            // above an existing MainActivity in the task.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            startActivity(mainIntent);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void setListener() {
        // The buttons report through onCheckedChanged. The rows and commit share onClick, since
        // this class is passed as the click listener.
        rbZhifubao.setOnCheckedChangeListener(this);
        rbQq.setOnCheckedChangeListener(this);
        rbWeichat.setOnCheckedChangeListener(this);
        rbCard.setOnCheckedChangeListener(this);
        tvCommit.setOnClickListener(this);
        llZhifubao.setOnClickListener(this);
        llWeichat.setOnClickListener(this);
        llQq.setOnClickListener(this);
        llCard.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_activity_new;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button becoming checked sets payMethod; the unchecked event is ignored, so
        // payMethod keeps the last checked choice.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_zhifubao:
                    payMethod = PAY_METHOD_ZHIFUBAO;
                    break;
                case R.id.rb_weichat:
                    payMethod = PAY_METHOD_WECHAT;
                    break;
                case R.id.rb_qq:
                    payMethod = PAY_METHOD_QQ;
                    break;
                case R.id.rb_card:
                    payMethod = PAY_METHOD_CARD;
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs before this page's own cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                if (isFromCommon) {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                    startActivity(mainIntent);
                } else {
                    finish();
                }
                break;
            /*选择支付方式*/
            case R.id.ll_zhifubao:
                // Tapping a row flips its button. Turning a button off leaves payMethod unchanged.
                rbZhifubao.setChecked(!rbZhifubao.isChecked());
                break;
            case R.id.ll_weichat:
                rbWeichat.setChecked(!rbWeichat.isChecked());
                break;
            case R.id.ll_qq:
                rbQq.setChecked(!rbQq.isChecked());
                break;
            case R.id.ll_card:
                rbCard.setChecked(!rbCard.isChecked());
                break;
            case R.id.tv_commit:
                // "wechatAndZfbPayStatus" is reset to false before payment, so the success event
                // alone sets it to true.
                if (payMethod.equals(PAY_METHOD_ZHIFUBAO)) {
                    SharedPrefsUtils.putValue(mContext, "child_sp", "wechatAndZfbPayStatus", false);//重置支付状态
                    mPresenter.aliPay((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderId", ""));
                } else if (payMethod.equals(PAY_METHOD_QQ)) {
                    ToastUtil.showShort("QQ支付");
                } else if (payMethod.equals(PAY_METHOD_WECHAT)) {
                    // 微信支付所需的最低微信版本
                    boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                    //跳转微信支付
                    if (isPaySupported) {
                        SharedPrefsUtils.putValue(mContext, "child_sp", "wechatAndZfbPayStatus", false);//重置支付状态
                        mPresenter.weChatPay((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderId", ""));
                    } else {
                        ToastUtil.showShort("未安装微信或微信版本过低");
                    }
                } else if (payMethod.equals(PAY_METHOD_CARD)) {
                    ToastUtil.showShort("银行卡支付");
                }
                // Saved after every branch, including the one where WeChat is not supported. The
                // "paySuccessForVipF" handler reads this value later.
                SharedPrefsUtils.putValue(mContext, "child_sp", "orderPayMethod", payMethod);//保存订单的支付方式
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that onTick stops writing to tv_wait_time and onFinish cannot start
        // MainActivity after the page is gone.
        myCountDowner.cancel();
    }

    @Override
    public void weChatPay(String weChat) {
        // An empty response from the presenter shows an error toast and sends no request.
        if (TextUtils.isEmpty(weChat)) {
            ToastUtil.showShort("返回错误");
            return;
        }
        try {
            // getString throws JSONException if any of the seven keys is missing; the catch then
            // only logs it, and no request is sent.
            JSONObject orderStr = new JSONObject(weChat);
            com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
            request.appId = orderStr.getString("appid");
            request.partnerId = orderStr.getString("partnerid");
            request.prepayId = orderStr.getString("prepayid");
            request.nonceStr = orderStr.getString("noncestr");
            request.timeStamp = orderStr.getString("timestamp");
            request.packageValue = orderStr.getString("package");
            request.sign = orderStr.getString("sign");

            // The SDK opens WeChat with the signed request; the outcome does not come back through
            // this method.
            api.sendReq(request);// 调起微信支付
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*默认的计时器*/
    class MyCountDowner extends CountDownTimer {
        /**
         * millisInFuture is the remaining waitTime computed in initView, with one tick per
         * ORDER_WAIT_INTERVAL.
         */
        public MyCountDowner(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 65,400 ms → 65 s → "1:" + getSecond(5) = "1:05".
            long temp = millisUntilFinished / 1000;
            tv_wait_time.setText(temp / 60 + ":" + getSecond(temp % 60));

        }

        @Override
        public void onFinish() {
            ToastUtil.showShort("此订单已失效");
            // When time runs out, a toast says the order has expired and MainActivity is started.
            startActivity(MainActivity.class);

        }
    }
}
