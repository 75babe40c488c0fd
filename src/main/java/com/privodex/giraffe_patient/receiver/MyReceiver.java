/*
 * Handles push broadcasts from the JPush SDK and turns custom messages into in-app popups or
 * system notifications. onReceive branches on the intent action. For a custom message it reads a
 * title and a key from the EXTRA JSON and drops repeats by checking the key against a stored key
 * list. The title then picks either an EventDispatcher post or a notification whose PendingIntent
 * targets NoticeReceiver with a skipType and an id. Other actions are only logged, and
 * bundleToString flattens the extras for those log lines.
 */
package com.privodex.giraffe_patient.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.PushApptBean;
import com.privodex.giraffe_patient.bean.PushOrderBean;
import com.privodex.giraffe_patient.bean.PushVisitBean;
import com.privodex.giraffe_patient.utils.CommonUtils;
import com.privodex.giraffe_patient.utils.NotificationHelper;
import com.google.gson.Gson;
import com.nathan.common.event.EventDispatcher;
import com.nathan.common.commonutils.JsonUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private Context context;
    private String title;
    private String customContent;
    /**
     * Receives popup events keyed by the push title. The payload is the raw message JSON for
     * matchDoctor and an empty string for the other popup titles.
     */
    private EventDispatcher popupHelper = new EventDispatcher();
    private NotificationHelper notification;
    private String message;
    /**
     * Set once when the receiver instance is created, so every notification built by this instance
     * reuses the same request code. With FLAG_UPDATE_CURRENT, a later PendingIntent with the same
     * action and target replaces the extras of the earlier one instead of adding a second.
     */
    private int requestCode = (int) SystemClock.uptimeMillis();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept in a field for the instance; the branches below build their intents from
        // AppApplication.getAppContext() instead.
        this.context = context;
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration id is only logged here.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息EXTRA_MESSAGE: " + bundle.getString("cn.jpush.android.MESSAGE"));
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息EXTRA_EXTRA: " + bundle.getString("cn.jpush.android.EXTRA"));

            try {
                // EXTRA must be a JSON object with both title and key. If either is missing,
                // getString throws, the catch below logs it, and the key list is neither updated
                // nor saved.
                JSONObject jObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                title = jObject.getString("title");
                String key = jObject.getString("key");
                //保存推送的key
                List<String> listKey = CommonUtils.loadPushKeys();
                // A linear scan of the stored keys. For example, with stored [a1, b2], key b2 sets
                // isContains, while key c3 leaves it false and gets appended.
                boolean isContains = false;
                for (int i = 0; i < listKey.size(); i++) {
                    if (key.equals(listKey.get(i))) {
                        isContains = true;
                    }
                }
                // A repeated key blanks the title, so none of the title branches below match and
                // the duplicate produces no popup or notification.
                if (isContains) {
                    title = "";
                } else {
                    listKey.add(key);
                }

                Log.d(TAG, "listKey=" + listKey.toString());
                // The list is written back for every parsed message, including repeats where it is
                // unchanged.
                CommonUtils.savePushKeys(listKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The MESSAGE body is the JSON payload that the title branches read for msg and the
            // result ids.
            customContent = bundle.getString("cn.jpush.android.MESSAGE");
            Log.d("推送", "customContent=" + customContent);

            // Each comparison calls equals on the constant, so a null or blank title falls through
            // every branch without error.
            if ("matchDoctor".equals(title)) {//弹窗
                if (customContent != null && customContent.length() != 0) {
                    try {
                        // The parsed object is not used. Parsing only gates the popup, so a body
                        // that is not a JSON object is logged and not posted.
                        JSONObject jsonObject = new JSONObject(customContent);
                        Log.d("推送", "开始弹框");
                        popupHelper.post(title, customContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if ("visitEnd".equals(title)) { //弹窗
                // Popup with no payload; the title alone identifies the event.
                popupHelper.post(title, "");
            } else if ("vipAppt".equals(title)) {
                Log.d("推送", "vipAppt");
                // skipType 1 makes NoticeReceiver open MainActivity; no id is attached in this
                // case.
                Intent intentNotice  = new Intent(AppApplication.getAppContext(), NoticeReceiver.class);
                intentNotice.setAction("com.privodex.giraffe_patient.receiver.notice");
                intentNotice.putExtra("skipType", 1);
                intentNotice.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // This is a broadcast PendingIntent, so a tap on the notification reaches
                // NoticeReceiver, which decides which screen to open.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.getAppContext(), requestCode, intentNotice, PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);//通知
                notification.show(pendingIntent, R.mipmap.ic_launcher, "约诊通知", "约诊时间快要到了", "请及时上线", true, true, false);
            } else if ("paySuccessForVipF".equals(title)) {//支付弹窗
                Log.d("推送", "paySuccessForVipF");
                Log.d("推送", "支付完成");
                popupHelper.post(title, "");
            } else if ("doctorCancelAppt".equals(title)) {
                Log.d("推送", "doctorCancelAppt");
                // msg becomes the notification body text, and the result object supplies the
                // orderId.
                message = JsonUtils.getValue(customContent, "msg");
                PushOrderBean recordBean = new Gson().fromJson(customContent, PushOrderBean.class);
                PushOrderBean.ResultBean result = recordBean.getResult();
                Intent intentNotice  = new Intent(AppApplication.getAppContext(), NoticeReceiver.class);
                intentNotice.setAction("com.privodex.giraffe_patient.receiver.notice");
                // skipType 3 is shared with orderRefund; NoticeReceiver opens the order history
                // screen for it.
                intentNotice.putExtra("skipType", 3);
                intentNotice.putExtra("orderId", result.getOrderId());
                intentNotice.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.getAppContext(), requestCode, intentNotice, PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);//通知
                notification.show(pendingIntent, R.mipmap.ic_launcher, "约诊被取消通知", message, "点击查看", true, true, false);

            } else if ("orderRefund".equals(title)) {
                Log.d("推送", "orderRefund");
                message = JsonUtils.getValue(customContent, "msg");
                PushOrderBean recordBean = new Gson().fromJson(customContent, PushOrderBean.class);
                PushOrderBean.ResultBean result = recordBean.getResult();
                Log.d("推送", "orderRefund----" + result.getOrderId());
                Intent intentNotice  = new Intent(AppApplication.getAppContext(), NoticeReceiver.class);
                intentNotice.setAction("com.privodex.giraffe_patient.receiver.notice");

                intentNotice.putExtra("skipType", 3);
                intentNotice.putExtra("orderId", result.getOrderId());
                intentNotice.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.getAppContext(), requestCode, intentNotice, PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);//通知
                notification.show(pendingIntent, R.mipmap.ic_launcher, "退款通知", message, "点击查看", true, true, false);


            } else if ("apptRecord".equals(title)) {
                Log.d("推送", "apptRecord");
                message = JsonUtils.getValue(customContent, "msg");
                PushApptBean apptRecord = new Gson().fromJson(customContent, PushApptBean.class);
                PushApptBean.ResultBean result = apptRecord.getResult();
                Intent intentNotice  = new Intent(AppApplication.getAppContext(), NoticeReceiver.class);
                intentNotice.setAction("com.privodex.giraffe_patient.receiver.notice");
                // skipType 2 carries apptId, which NoticeReceiver forwards to
                // ApptVisitRecordActivity.
                intentNotice.putExtra("skipType", 2);
                intentNotice.putExtra("apptId", result.getApptId());
                intentNotice.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.getAppContext(), requestCode, intentNotice, PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);//通知
                notification.show(pendingIntent, R.mipmap.ic_launcher, "诊后记录通知", message, "点击查看", true, true, false);


            } else if ("doctorAnswer".equals(title)) {
                Log.d("推送", "doctorAnswer");
                message = JsonUtils.getValue(customContent, "msg");
                PushVisitBean timelyVisitBean = new Gson().fromJson(customContent, PushVisitBean.class);
                PushVisitBean.ResultBean result = timelyVisitBean.getResult();
                Intent intentNotice  = new Intent(AppApplication.getAppContext(), NoticeReceiver.class);
                intentNotice.setAction("com.privodex.giraffe_patient.receiver.notice");
                // skipType 4 carries fvisitId, which NoticeReceiver passes to ChatDetailActivity
                // as selectFvisitId.
                intentNotice.putExtra("skipType", 4);
                intentNotice.putExtra("fvisitId", result.getFvisitId());
                intentNotice.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.getAppContext(), requestCode, intentNotice, PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);//通知
                notification.show(pendingIntent, R.mipmap.ic_launcher, "问答通知", message, "点击查看", true, true, false);
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Notifications shown by the SDK itself are only logged here. Taps on them reach the
            // NOTIFICATION_OPENED branch, which also only logs.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Reads false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * Builds a multi-line log string with one line per extras key. Each value is read with the
     * getter that matches its known type, because Bundle values are typed.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is skipped with an info log instead of being parsed, so it adds
                // no line.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                // Each top-level field of EXTRA gets its own line. For example,
                // {"title":"visitEnd","key":"k1"} yields "key:cn.jpush.android.EXTRA, value:
                // [title - visitEnd]" plus a similar line for key, and optString renders nested
                // values as text.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON only logs an error; the remaining keys are still
                    // appended.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Keys not matched above are read as strings.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
