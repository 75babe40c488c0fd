/*
 * Checks customer service, face registration and face login, and server messages that arrive
 * through the heartbeat service or the JPush broadcast. Camera screens get their preview surface
 * by hand in `openWithCamera`. `holdUp` sets the picture read next through the `giraffe.pictures`
 * system property, and `photo` draws distinct test faces. Message tests read notifications with
 * `lastNotification` and `shown`, and follow their taps with `tap`. `appTasks` controls which of
 * the app's screens the system reports as running. After each test the heartbeat service is
 * stopped and RxJava hooks are reset, so no timer carries into the next test.
 */
package com.privodex.giraffe_patient.jobs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.activity.CallForServiceActivity;
import com.privodex.giraffe_patient.ui.activity.CallForServiceDetailActivity;
import com.privodex.giraffe_patient.ui.activity.CallForServiceListActivity;
import com.privodex.giraffe_patient.ui.activity.FaceCompareActivity;
import com.privodex.giraffe_patient.ui.activity.FaceRecognitionActivity;
import com.privodex.giraffe_patient.ui.activity.PayActivityNew;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service, face registration and login, messages from the server (heartbeat and push). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceFacePushJobTest extends JobTestSupport {

    @After
    public void stopHeartbeat() {
        GiraffeService.requestStop();
        RxJavaPlugins.reset();
    }

    /** The picture the parent holds up to the camera (the camera stand-in's giraffe.pictures). */
    static void holdUp(byte[] picture) throws Exception {
        // Writes the picture to a temporary file deleted on exit, and only its path goes into the
        // system property.
        File file = File.createTempFile("face", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), picture);
        System.setProperty("giraffe.pictures", file.getPath());
    }

    static byte[] photo(Color colour) throws Exception {
        // Draws a 40×30 PNG filled with the given colour and a white circle in the middle, so two
        // colours give two different faces.
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 40, 30);
        g.setColor(Color.WHITE);
        g.fillOval(10, 5, 20, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Opens a camera screen; the system then creates its preview surface, which opens the camera. */
    static <T extends Activity> ActivityController<T> openWithCamera(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        SurfaceView view = controller.get().findViewById(R.id.camera_surfaceview);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
        // Calls every registered surface callback as the system would: created, then changed to
        // 480×640 in RGBA_8888. `settle()` then runs the work this starts.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 640);
        }
        settle();
        return controller;
    }

    @Test
    public void registerFaceThenLogInWithIt() throws Exception {
        String parentId = server.addParent(PHONE, PASSWORD, "妈妈");
        String childId = server.addChild(parentId, "小明", "1", "2020-01-15", "妈妈");
        // The registration screen reads the parent id from `parent_sp`, so it is stored before the
        // screen opens.
        SharedPrefsUtils.putValue(RuntimeEnvironment.getApplication(), "parent_sp", "parentId", parentId);
        // Marks external storage as mounted, which the camera screens need before they save a
        // picture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        byte[] face = photo(Color.ORANGE);

        // registration: this camera has no face detection, so the parent takes the picture by hand
        FaceRecognitionActivity rec = openWithCamera(FaceRecognitionActivity.class).get();
        assertTrue(texts(rec).contains("拍照上传"));
        holdUp(face);
        click(rec, R.id.btn_face_conf);
        assertEquals("注册完成，请使用密码登录", toast());
        assertEquals(PwdLoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertNotNull(server.find("parents", "id", parentId).get("_face"));

        // login: another face fails; the third failure sends the parent to the password login
        ActivityController<FaceCompareActivity> cmp = openWithCamera(FaceCompareActivity.class);
        assertTrue(texts(cmp.get()).contains("点击开始人脸识别"));
        holdUp(photo(Color.BLUE));
        click(cmp.get(), R.id.btn_error);
        // The first two mismatches offer a retry, and the third gives up and sends the user to
        // password login.
        assertTrue(texts(cmp.get()).contains("人脸识别失败，点击重试"));
        click(cmp.get(), R.id.btn_error);
        assertTrue(texts(cmp.get()).contains("人脸识别失败，点击重试"));
        click(cmp.get(), R.id.btn_error);
        assertEquals("使用密码登录", toast());
        assertEquals(PwdLoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(cmp.get().isFinishing());
        cmp.destroy();

        // the registered face logs in: the child's session is created and the home screen opens
        holdUp(face);
        // A fresh compare screen starts with no failure count, and the matching face opens the
        // home screen.
        click(openWithCamera(FaceCompareActivity.class).get(), R.id.btn_error);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        // A successful face login creates a server session for the parent's child.
        assertNotNull(server.find("sessions", "userId", childId));
    }

    @Test
    public void contactCustomerService() {
        signIn();
        CallForServiceListActivity list = fromHomeTab(R.id.home_tab_child, R.id.ll_util_underline, CallForServiceListActivity.class);
        click(list, R.id.tv_add);
        CallForServiceActivity ask = next(CallForServiceActivity.class);
        click(ask, R.id.tv_commit);
        type(ask, R.id.et_question, "孩子咳嗽需要复诊吗");
        click(ask, R.id.tv_commit);
        assertEquals("请输入手机号", toast());
        // Submitting without a phone number shows a toast and stores no contact.
        assertTrue(server.list("contacts").isEmpty());
        type(ask, R.id.et_phone, PHONE);
        click(ask, R.id.tv_commit);
        assertEquals("提交成功！", toast());
        assertTrue(ask.isFinishing());

        Map<String, Object> asked = server.find("contacts", "fquestion", "孩子咳嗽需要复诊吗");
        // The contact's numeric id is turned into a whole-number string for the staff answer.
        server.staffAnswers(String.valueOf(((Number) asked.get("id")).intValue()), "需要，请预约复诊");
        list = open(CallForServiceListActivity.class);
        assertTrue(texts(list).contains("孩子咳嗽需要复诊吗"));
        ((RecyclerView) list.findViewById(R.id.rv_main_data)).getChildAt(0).performClick();
        settle();
        CallForServiceDetailActivity detail = next(CallForServiceDetailActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("孩子咳嗽需要复诊吗", PHONE, "需要，请预约复诊", "客服")));
    }

    static Notification lastNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // Returns the most recently posted notification, or null when none is posted or all were
        // cancelled.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    static String shown(Notification n) {
        // Joins title and text with a full-width colon, for example "约诊通知：约诊时间快要到了".
        return n.extras.getString(Notification.EXTRA_TITLE) + "：" + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** The user taps the notification; gives the screens it starts. */
    static List<String> tap(Notification n) throws Exception {
        // Fires the tapped notification's `PendingIntent`, then drains every screen it started.
        n.contentIntent.send();
        settle();
        List<String> started = new ArrayList<>();
        for (Intent i; (i = nextIntent()) != null; ) started.add(i.getComponent().getShortClassName() + " " + i.getExtras());
        // Sorting makes the list independent of the order in which the screens were started.
        Collections.sort(started);
        return started;
    }

    /** The push service hands the app a message the server sent. */
    static void jpush(Map<String, Object> push) {
        // Builds the broadcast that the JPush SDK delivers for a custom message. `title` and `key`
        // go into the extra JSON, and the content goes into the message text.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory("com.privodex.giraffe_patient").setPackage("com.privodex.giraffe_patient")
                .putExtra("cn.jpush.android.EXTRA", "{\"title\":\"" + push.get("title") + "\",\"key\":\"" + push.get("key") + "\"}")
                .putExtra("cn.jpush.android.MESSAGE", String.valueOf(push.get("content"))));
        settle();
    }

    /**
     * With no arguments, an empty task list is set, so the app appears to have no running screens.
     */
    static void appTasks(Class<?>... topActivities) {
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        for (Class<?> top : topActivities) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(app, top);
            tasks.add(task);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    @Test
    public void serverMessagesReachTheirScreensAndNotifications() throws Exception {
        String childId = signIn();
        VideoVisitJobTest.startService();
        String apptId = VideoVisitJobTest.paidAppointment(server, childId);
        // The home screen on top of the app's task tells the app it is running, which shapes what
        // a notification tap starts.
        appTasks(MainActivity.class);

        // through the push service: the order paid reaches the payment screen still open
        SharedPrefsUtils.putValue(RuntimeEnvironment.getApplication(), "child_sp", "orderPayMethod", PayActivityNew.PAY_METHOD_ZHIFUBAO);
        // The payment screen checks these preferences when the push arrives, so the payment method
        // and time must be set first.
        SharedPrefsUtils.putValue(RuntimeEnvironment.getApplication(), "child_sp", "orderPayTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        open(PayActivityNew.class);
        jpush(server.find("pushes", "title", "paySuccessForVipF"));
        assertEquals("支付成功", toast());
        // The push sets `wechatAndZfbPayStatus` in `child_sp` to true.
        assertEquals(true, SharedPrefsUtils.getValue(RuntimeEnvironment.getApplication(), "child_sp", "wechatAndZfbPayStatus", false));

        // through the heartbeat: the doctor's record, then the reminder; each tap opens the screen it names
        server.doctorWritesRecord(apptId, "支气管炎", "注意休息", "布地奈德", "");
        VideoVisitJobTest.heartbeat();
        Notification record = lastNotification();
        assertEquals("诊后记录通知：医生已填写诊后记录", shown(record));
        // The record notification opens the visit record with the appointment id, and the home
        // screen is started along with it.
        assertEquals(Arrays.asList(".ui.activity.ApptVisitRecordActivity Bundle[{apptId=" + apptId + "}]", ".ui.home.MainActivity null"), tap(record));
        server.remindAppt(apptId);
        VideoVisitJobTest.heartbeat();
        assertEquals("约诊通知：约诊时间快要到了", shown(lastNotification()));
        assertEquals(Collections.singletonList(".ui.home.MainActivity null"), tap(lastNotification()));

        // through the push service: the doctor cancels; a message delivered twice shows once
        server.doctorCancelsAppt(apptId);
        Map<String, Object> cancel = server.find("pushes", "title", "doctorCancelAppt");
        jpush(cancel);
        Notification cancelled = lastNotification();
        assertTrue(shown(cancelled), shown(cancelled).startsWith("约诊被取消通知：医生取消了您"));
        assertEquals(Arrays.asList(".ui.activity.OrderHistoryActivity null", ".ui.home.MainActivity null"), tap(cancelled));
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        jpush(cancel);
        VideoVisitJobTest.heartbeat();
        assertNull(lastNotification());

        // with none of the app's screens left, a tap starts the app from its launcher screen
        appTasks();
        // With no running screens reported, the same tap starts the app from `SplashActivity`
        // instead.
        assertEquals(Collections.singletonList(".ui.activity.SplashActivity null"), tap(cancelled));
    }
}
