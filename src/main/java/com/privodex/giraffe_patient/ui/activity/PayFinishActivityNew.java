/*
 * Shows the outcome of a payment and lets the user move on to another screen. A background thread
 * posts CHECK_PAY_STATUS every second to a main-thread handler. The handler reads the
 * wechatAndZfbPayStatus flag from the child_sp preferences, switches the status view and text
 * between in-progress and success, and sets needCheck to false once the flag is true, which ends
 * the thread's loop. The stored pay type decides whether the record-list link is shown and what it
 * opens, and each navigation action starts another screen and then finishes this one.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.view.CustomStatusView;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;

public class PayFinishActivityNew extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar           toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout      appbar;
    @Bind(R.id.refreshLayout)
    NestedScrollView  refreshLayout;
    @Bind(R.id.tv_order_detail)
    TextView          tvOrderDetail;
    @Bind(R.id.tv_list)
    TextView          tvList;
    @Bind(R.id.tv_back)
    TextView          tvBack;
    @Bind(R.id.img_back)
    ImageView         backdrop;
    @Bind(R.id.tv_pay_result)
    TextView          tvPayResult;
    @Bind(R.id.iv_pay_status)
    CustomStatusView  ivPayStatus;
    /**
     * Message code that the polling thread sends and the handler matches on.
     */
    public static final int CHECK_PAY_STATUS = 0X999;
    /**
     * The handler writes this on the main thread and the polling thread reads it, hence volatile.
     * It starts true so the loop runs until success is seen.
     */
    private volatile boolean needCheck = true;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order is
        // required.
        setSupportActionBar(toolbar);
        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default is an empty string, which hides the list link. For example, "fvisit" and
        // "appt" each set their own label, while any other non-empty value leaves the link visible
        // with the layout's text.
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
        // 创建并开启一个线程
        Thread myThread = new Thread() {
            @Override
            public void run() {
                super.run();
                while (needCheck && !isDestroyed()){
                try {
                    // 使当前线程睡眠1秒
                    sleep(1000);
                    handler.sendEmptyMessage(CHECK_PAY_STATUS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                }}};
        myThread.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_finish_activity_new;
    }

    /**
     * 接收一个消息就根据消息what的类型调用handlerMessage
     *
     */

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The isDestroyed check drops messages that arrive after the activity has been torn
            // down.
            if (msg.what == CHECK_PAY_STATUS && !isDestroyed()) {
                boolean wechatAndZfbPayStatus = (boolean) SharedPrefsUtils.getValue(mContext, "child_sp", "wechatAndZfbPayStatus", false);
                if (wechatAndZfbPayStatus) {
                    ivPayStatus.loadSuccess();
                    tvPayResult.setText("支付成功");
                    needCheck = false;
                } else {
                    ivPayStatus.loadLoading();
                    tvPayResult.setText("支付中...");
                    // Keeps the thread polling while the flag is still false or absent.
                    needCheck = true;
                }
            }
        }
    };


    @Override
    public void setListener() {
        tvOrderDetail.setOnClickListener(this);
        tvList.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    /**
     * Set in initView and read in onClick to pick the list screen.
     */
    private String payType;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_order_detail:
                Intent intent2 = new Intent(PayFinishActivityNew.this, OrderHistoryActivity.class);
                // Each target screen receives key_handler_normal_first with the value 2.
                intent2.putExtra("key_handler_normal_first", 2);
                startActivity(intent2);
                finish();
                break;
            case R.id.tv_list:
                // With any other payType, no screen is started here, but the activity still
                // finishes.
                if ("fvisit".equals(payType)) {//图文
                    Intent intent = new Intent(PayFinishActivityNew.this, ChatListActivity.class);
                    intent.putExtra("key_handler_normal_first", 2);
                    startActivity(intent);
                } else if ("appt".equals(payType)) {//视频
                    Intent intent = new Intent(PayFinishActivityNew.this, VideoRecordActivity.class);
                    intent.putExtra("key_handler_normal_first", 2);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.tv_back:
                Intent intent3 = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and removes the
                // activities above it in the task.
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button follows the same path as tv_back: clear back to MainActivity and close
        // this screen.
        if (id == android.R.id.home) {
            Intent intent = new Intent(PayFinishActivityNew.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity, and MainActivity is then started with
        // the same clear-top flag as the other exits.
        super.onBackPressed();
        Intent intent3 = new Intent(this, MainActivity.class);
        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent3);
        finish();
    }
}
