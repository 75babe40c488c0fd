/*
 * Runs as a keep-alive background worker that refreshes the user session every 15 seconds and
 * turns server push messages into local events or system notifications. startWork registers two
 * handlers on the EventDispatcher: one for session replies and one for push-message replies. A
 * session reply carries a colon-separated list of push keys. handleUpdateSession compares that
 * list with the saved list, saves the merged list, and asks the server for the messages of keys it
 * had not seen before. The static stop flag and the static heartbeat Disposable are shared by
 * requestStop, shouldStopService and isWorkRunning, so one stop call both ends the heartbeat and
 * makes the service report that it should stop.
 */
package com.privodex.giraffe_patient.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.GetPushMsgByKeyBean;
import com.privodex.giraffe_patient.bean.PushApptBean;
import com.privodex.giraffe_patient.bean.PushOrderBean;
import com.privodex.giraffe_patient.bean.PushVisitBean;
import com.privodex.giraffe_patient.bean.UpdateSessionBean;
import com.privodex.giraffe_patient.receiver.NoticeReceiver;
import com.privodex.giraffe_patient.ui.activity.SplashActivity;
import com.privodex.giraffe_patient.utils.CommonUtils;
import com.privodex.giraffe_patient.utils.NotificationHelper;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.event.EventDispatcher;
import com.nathan.common.commonutils.JsonUtils;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.NetWorkUtils;
import com.xdandroid.hellodaemon.AbsWorkService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 守护服务
 */
public class GiraffeService extends AbsWorkService {

    /**
     * Used only by the log lines in handleUpdateSession.
     */
    private static String TAG = GiraffeService.class.getSimpleName();

    /**
     * Static so requestStop can set it without an instance, and nothing in this class sets it back
     * to false, so once stopped, shouldStopService keeps answering true.
     */
    public static boolean stopRequested = false;

    /**
     * The flag is set before disposing, so a stop check that runs meanwhile already sees true. The
     * null check covers a stop before startWork ever ran. cancelJobAlarmSub is also reached
     * through doOnDispose when the heartbeat exists, so the direct call covers the case where it
     * does not.
     */
    public static void requestStop() {
        stopRequested = true;
        if (heartbeatDisposable != null) {
            heartbeatDisposable.dispose();
        }
        cancelJobAlarmSub();
    }


    /**
     * Taken from uptime when the instance is built and cut to an int. Every PendingIntent below
     * uses this one code with FLAG_UPDATE_CURRENT, so intents that differ only in extras map to
     * the same PendingIntent, and a newer notification replaces the extras of the one before.
     */
    private int requestCode = (int) SystemClock.uptimeMillis();

    /**
     * Static handle to the 15-second heartbeat subscription; isWorkRunning reads its disposed
     * state.
     */
    public static Disposable heartbeatDisposable;



    /**
     * Returns the shared stop flag, so the answer turns true only after requestStop.
     */
    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return stopRequested;
    }

    /**
     * Registers the push handlers, then starts the heartbeat and stores its subscription in the
     * static field that stopWork and isWorkRunning use.
     */
    @Override
    public void startWork(Intent intent, int flags, int startId) {
        System.out.println("检查磁盘中是否有上次销毁时保存的数据");
        //注册某个事件类型的回调方法的接口
        pushClient.register("getPushMsgByKey0x0010", message -> handlePushMessages(message));
        // Session replies are logged and then passed on for push-key reconciliation.
        pushClient.register("updateSession0x0008", message -> {
            LogUtils.logi("onStartJob updateSession0x0008=" + message);
            handleUpdateSession(message);
        });
        // Observable.interval first emits 0 after 15 seconds and then counts up every 15 seconds.
        // Disposing the subscription runs doOnDispose, which clears the wake-up alarm.
        heartbeatDisposable = Observable.interval(15L, TimeUnit.SECONDS).doOnDispose(() -> {
            //取消任务时取消定时唤醒
            cancelJobAlarmSub();
        }).subscribe((Consumer<Long>) tick -> {
            //每15秒在服务开启且网络可用时更新会话
            boolean serviceisworking = (boolean) SharedPrefsUtils.getValue(AppApplication.getAppContext(),"common_sp", "serviceisworking", false);
            // A tick does nothing unless the saved "serviceisworking" flag is true and the network
            // is up; a skipped tick simply waits for the next one 15 seconds later.
            if (serviceisworking && NetWorkUtils.isNetConnected(AppApplication.getAppContext())) {
                HttpApi.getInstance().init2().updateSession(HttpApi.getSessionJson(), "200");
            }
            if (tick > 0 && tick % (18) == 0) {
            }
        });
    }

    /**
     * Stopping the work is the same as an outside call to requestStop.
     */
    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        requestStop();
    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        //若还没有取消订阅，说明任务仍在运行。
        return heartbeatDisposable != null && !heartbeatDisposable.isDisposed();
    }

    /**
     * Offers no binding; clients can only start the service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent, Void v) {
        return null;
    }

    @Override
    public void onServiceKilled(Intent intent) {
    }

    /*package*/
    EventDispatcher pushClient = new EventDispatcher();
    private static Context appContext = AppApplication.getAppContext();
    /**
     * Replaced on every successful session reply with the server's key list, in server order.
     */
    private List<String> pushKeys;//云端推送key
    private NotificationHelper notification;
    /**
     * Holds the "msg" text of the most recent push that has one; it becomes the notification body.
     */
    private String msg;

    /**
     * Parses the whole payload once, then handles each entry in the push list by its title. Titles
     * that match no branch are ignored, and each entry is handled on its own.
     */
    private void handlePushMessages(String messages) {
        GetPushMsgByKeyBean userInfo = new Gson().fromJson(messages, GetPushMsgByKeyBean.class);

        for (int i = 0; i < userInfo.getResult().getPushMsgList().size(); i++) {
            String title = userInfo.getResult().getPushMsgList().get(i).getTitle();
            String customContent = userInfo.getResult().getPushMsgList().get(i).getContent();
            Log.d("推送","customContent=" + customContent);
            // matchDoctor is forwarded only when the content is non-empty and parses as a JSON
            // object. Otherwise the stack trace is printed and the entry is dropped.
            if ("matchDoctor".equals(title)) {
                if (customContent != null && customContent.length() != 0) {
                    //校验内容是否为合法JSON
                    try {
                        // The object is built only to check the JSON; the raw string is what gets
                        // posted.
                        JSONObject jsonObject = new JSONObject(customContent);
                        Log.d("推送", "开始弹框");
                        pushClient.post("matchDoctor", customContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if ("visitEnd".equals(title)) {
                // visitEnd and paySuccessForVipF carry no payload; local listeners get an empty
                // string.
                pushClient.post("visitEnd", "");
            } else if ("paySuccessForVipF".equals(title)) {
                Log.d("推送","支付完成");
                pushClient.post("paySuccessForVipF", "");
            } else if ("vipAppt".equals(title)) {
                Log.d("推送","vipAPPT");
                // vipAppt opens a broadcast to NoticeReceiver with skipType 1 and no id extra, and
                // fixed notification text.
                Intent intent = new Intent(AppApplication.getAppContext(), NoticeReceiver.class);
                intent.setAction("com.privodex.giraffe_patient.receiver.notice");
                intent.putExtra("skipType", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pIntent = PendingIntent.getBroadcast(AppApplication.getAppContext(), requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);
                notification.show(pIntent, R.mipmap.ic_launcher, "约诊通知", "约诊时间快要到了", "请及时上线", true, true, false);
            } else if ("paySuccessForVipF".equals(title)) {
                Log.d("推送","paySuccessForVipF");
                Intent intent = new Intent(AppApplication.getAppContext(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pIntent = PendingIntent.getActivity(AppApplication.getAppContext(), requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);
                notification.show(pIntent, R.mipmap.ic_launcher, "订单通知", "订单支付成功", "点击查看", true, true, false);
            } else if ("doctorCancelAppt".equals(title)) {
                Log.d("推送","doctorCancelAppt");
                // The body text comes from the "msg" field. The orderId comes from the same
                // content parsed as PushOrderBean, and it travels with skipType 3.
                msg = JsonUtils.getValue(customContent, "msg");
                PushOrderBean userOrder = new Gson().fromJson(customContent, PushOrderBean.class);
                Intent intent = new Intent(AppApplication.getAppContext(), NoticeReceiver.class);
                intent.setAction("com.privodex.giraffe_patient.receiver.notice");
                intent.putExtra("skipType", 3);
                intent.putExtra("orderId", userOrder.getResult().getOrderId());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pIntent = PendingIntent.getBroadcast(AppApplication.getAppContext(), requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);
                notification.show(pIntent, R.mipmap.ic_launcher, "约诊被取消通知",
                        msg, "点击查看", true, true, false);
            } else if ("orderRefund".equals(title)) {
                // Built like doctorCancelAppt, with the same skipType 3 and orderId extra; only
                // the notification title differs.
                Log.d("推送","orderRefund");
                msg = JsonUtils.getValue(customContent, "msg");
                PushOrderBean userOrder = new Gson().fromJson(customContent, PushOrderBean.class);
                Intent intent = new Intent(AppApplication.getAppContext(), NoticeReceiver.class);
                intent.setAction("com.privodex.giraffe_patient.receiver.notice");
                intent.putExtra("skipType", 3);
                intent.putExtra("orderId", userOrder.getResult().getOrderId());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pIntent = PendingIntent.getBroadcast(AppApplication.getAppContext(), requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);
                notification.show(pIntent, R.mipmap.ic_launcher, "退款通知",
                        msg, "点击查看", true, true, false);
            } else if ("apptRecord".equals(title)) {
                // apptRecord uses skipType 2 and carries the apptId from PushApptBean.
                Log.d("推送","apptRecord");
                msg = JsonUtils.getValue(customContent, "msg");
                PushApptBean userAppt = new Gson().fromJson(customContent, PushApptBean.class);
                Intent intent = new Intent(AppApplication.getAppContext(), NoticeReceiver.class);
                intent.setAction("com.privodex.giraffe_patient.receiver.notice");
                intent.putExtra("skipType", 2);
                intent.putExtra("apptId", userAppt.getResult().getApptId());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pIntent = PendingIntent.getBroadcast(AppApplication.getAppContext(), requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);
                notification.show(pIntent, R.mipmap.ic_launcher, "诊后记录通知",
                        msg, "点击查看", true, true, false);
            } else if ("doctorAnswer".equals(title)) {
                // doctorAnswer uses skipType 4 and carries the fvisitId from PushVisitBean.
                Log.d("推送","doctorAnswer");
                msg = JsonUtils.getValue(customContent, "msg");
                PushVisitBean userVisit = new Gson().fromJson(customContent, PushVisitBean.class);
                Intent intent = new Intent(AppApplication.getAppContext(), NoticeReceiver.class);
                intent.setAction("com.privodex.giraffe_patient.receiver.notice");
                intent.putExtra("skipType", 4);
                intent.putExtra("fvisitId", userVisit.getResult().getFvisitId());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pIntent = PendingIntent.getBroadcast(AppApplication.getAppContext(), requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notification = new NotificationHelper(AppApplication.getAppContext(), 1);
                notification.show(pIntent, R.mipmap.ic_launcher, "问答通知",
                        msg, "点击查看", true, true, false);
            }
        }
    }

    /**
     * Only replies whose status is "200" are handled. An empty key string returns at once, leaving
     * both the saved list and pushKeys unchanged.
     */
    private void handleUpdateSession(String session) {
        UpdateSessionBean sessionBean = new Gson().fromJson(session, UpdateSessionBean.class);
        if ("200".equals(sessionBean.getStatus())) {
            //服务器返回最新的推送key列表
            String pushMsgkey = sessionBean.getResult().getSession().getPushMsg();
            Log.d(TAG, "UPDATE_SESSION pushMsg=" + pushMsgkey);
            if ("".equals(pushMsgkey)) {
                return;
            }
            // For example, "a:b:c" gives [a, b, c]. String.split drops trailing empty parts, so
            // "a:b:" gives [a, b].
            String[] split = pushMsgkey.split(":");//以:分隔
            pushKeys = new ArrayList<String>();
            for (int i = 0; i < split.length; i++) {
                pushKeys.add(split[i]);
            }
            Log.d(TAG, "服务器返回推送key列表 pushMsgListS=" + pushKeys.toString());
            // New keys are appended to this list in place, so the loaded list must be mutable.
            List<String> pushMsgListC = CommonUtils.loadPushKeys();
            Log.d(TAG, "本地返回推送key列表 pushMsgListC=" + new Gson().toJson(pushMsgListC));
            //判断本地和服务端的pushKeys一致性，
            StringBuilder lostMsg = new StringBuilder();
            lostMsg.append("");
            boolean isLost = true;
            // A server key counts as lost when no saved key equals it. Example: server [a, b, c]
            // and saved [a] give lostMsg "b:c" and a saved list of [a, b, c]. Each lost key is
            // added to the saved list at once, so a key repeated in the server list, such as [b,
            // b], is requested only once.
            for (int i = 0; i < pushKeys.size(); i++) {
                isLost = true;
                for (int j = 0; j < pushMsgListC.size(); j++) {
                    if (pushKeys.get(i).equals(pushMsgListC.get(j))) {
                        isLost = false;
                    }
                }
                if (isLost) {
                    // Only the first lost key goes in without a separator, so lostMsg uses the
                    // same colon format the server sent.
                    if ("".equals(lostMsg.toString())) {
                        Log.d(TAG, "pushMsgListS.get(i)=" + pushKeys.get(i));
                        lostMsg.append(pushKeys.get(i));
                        pushMsgListC.add(pushKeys.get(i));
                    } else {
                        lostMsg.append(":" + pushKeys.get(i));
                        pushMsgListC.add(pushKeys.get(i));
                    }
                }
            }
            // The merged list is saved before the fetch is sent, so these keys are not counted as
            // lost again on the next session reply.
            CommonUtils.savePushKeys(pushMsgListC);//缓存最新pushKey
            // The server is asked for messages only when at least one key was missing.
            if (!"".equals(lostMsg.toString())) {
                Log.d(TAG, "lostMsg 丢失  lostMsg=" + lostMsg.toString());
                //主动获取丢失的数据
                HttpApi.getInstance().init2().getPushMsgByKey(lostMsg.toString());
            } else {
                Log.d(TAG, "lostMsg 未发现丢失");
            }
        }
    }
}
