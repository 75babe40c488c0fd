/*
 * Shows the result of a WeChat payment and offers onward navigation. initView hands the launching
 * intent to the WeChat API, which calls back onResp. That response only handles cancel, failure or
 * a loading state. Success is read instead from a shared-preferences flag, which a background
 * thread makes statusHandler check once a second. The pay type stored in preferences picks the
 * label and target of the list button.
 */
package com.privodex.giraffe_patient.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.activity.ChatListActivity;
import com.privodex.giraffe_patient.ui.activity.OrderHistoryActivity;
import com.privodex.giraffe_patient.ui.activity.VideoRecordActivity;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.view.CustomStatusView;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

public class WXPayEntryActivity extends BaseActivity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {
    /**
     * Created in initView and used again by onNewIntent for later intents.
     */
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    /**
     * Starts true so the background thread started in initView posts status checks until one
     * finds the payment done.
     */
    private volatile boolean paying = true;
    /**
     * Empty when no type was stored, which hides the list button; "fvisit" and "appt" choose its
     * label and its target screen.
     */
    private String payType;

    @Override
    public int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    public void initPresenter() {
        // Registering this activity sends clicks on the three buttons to onClick below.
        tvOrderDetail.setOnClickListener(this);
        tvList.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP closes the activities above an existing MainActivity in the task;
                // finish then removes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_list:
                if ("fvisit".equals(payType)) {
                    startActivity(ChatListActivity.class);
                } else if ("appt".equals(payType)) {
                    startActivity(VideoRecordActivity.class);
                }
                // Any other pay type opens nothing but still closes this screen.
                finish();
                break;
            case R.id.tv_order_detail:
                startActivity(OrderHistoryActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // The toolbar is set as the action bar first, so that getSupportActionBar returns it and
        // its home button reaches onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the launching intent and calls onReq or onResp on this activity.
        wxApi.handleIntent(getIntent(), this);
        payType = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "appPayType", "");
        if (TextUtils.isEmpty(payType)) {
            tvList.setVisibility(View.GONE);
        } else {
            tvList.setVisibility(View.VISIBLE);
            if ("fvisit".equals(payType)) {
                tvList.setText("查看我的图文资讯");
            } else if ("appt".equals(payType)) {
                tvList.setText("查看我的视频资讯");
            }
        }
        // Every second, off the main thread, hands the status check to statusHandler until it
        // finds the payment done or the screen is destroyed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The loop exits when a check clears paying or the activity is destroyed; an
                // interrupt is only logged and the loop goes on.
                while (paying && !isDestroyed()) {
                    try {
                        sleep(1000);
                        // Posting to the handler moves the preference read and the view updates
                        // onto the thread that owns statusHandler.
                        statusHandler.sendEmptyMessage(2457);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Built with the no-argument Handler constructor during field setup, it is tied to the looper
     * of the thread that creates the activity, so it can update views.
     */
    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2457) {
                boolean status = (Boolean) SharedPrefsUtils.getValue(mContext, "child_sp", "wechatAndZfbPayStatus", false);
                // Only a true flag shows success and stops the polling; otherwise the loading view
                // stays and the thread posts again.
                if (status) {
                    ivPayStatus.loadSuccess();
                    tvPayResult.setText("支付成功");
                    paying = false;
                } else {
                    ivPayStatus.loadLoading();
                    tvPayResult.setText("支付中...");
                    paying = true;
                }
            }
        }
    };

    @Override
    public void setListener() {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first; MainActivity is then brought to the top
        // as it is for the back button.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent before the WeChat API reads it.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq baseReq) {

    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode + "...errMsg=" + resp.errStr);
        // Responses of any other type are only logged.
        if (resp.getType() == 5) {
            // Code -2 shows a cancel text and -1 a failure toast, and both close the screen; 0
            // only shows loading and leaves success to the preference check.
            switch (resp.errCode) {
                case -2:
                    tvPayResult.setText("用户取消");
                    finish();
                    break;
                case -1:
                    ToastUtil.showLong("支付失败");
                    finish();
                    break;
                case 0:
                    ivPayStatus.loadLoading();
                    tvPayResult.setText("支付中...");
                    break;
            }
        }
    }

    /**
     * ButterKnife fills these fields in WXPayEntryActivity$$ViewBinder.bind; they are null until
     * then.
     */
    @Bind(R.id.tv_pay_result)
    TextView tvPayResult;
    @Bind(R.id.iv_pay_status)
    CustomStatusView ivPayStatus;
    @Bind(R.id.img_back) ImageView backdrop;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.refreshLayout) NestedScrollView refreshLayout;
    @Bind(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @Bind(R.id.tv_list)
    TextView tvList;
    @Bind(R.id.tv_back)
    TextView tvBack;
}
