/*
 * Drives the patient app's video visit flows end to end against the test clinic server. It books a
 * paid appointment, enters the waiting room from the video records, and lets the doctor take the
 * patient; the call then opens and ends with a rating, and the public symptom queue is tested too.
 * GiraffeService's periodic heartbeat is put on a shared TestScheduler through RxJavaPlugins, so a
 * server-side step such as the doctor taking the patient reaches the app only when a test calls
 * heartbeat(). Tests that rely on pushed messages must call startService() before any heartbeat.
 * After each test the service is stopped and the Rx hooks are reset.
 */
package com.privodex.giraffe_patient.jobs;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.server.ClinicServer;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.activity.GradeActivity;
import com.privodex.giraffe_patient.ui.activity.OnlineWaitingRoomActivity;
import com.privodex.giraffe_patient.ui.activity.VideoRecordActivity;
import com.privodex.giraffe_patient.ui.activity.WaitingActivityNew;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.video.VideoChatViewActivity;

import cn.iwgang.countdownview.CountdownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join a video visit, the public queue visit. */
public class VideoVisitJobTest extends JobTestSupport {

    /**
     * Static, so one clock serves every test and its elapsed time carries over between them. It
     * advances only through advanceTimeBy, so the heartbeat fires only when heartbeat() moves it.
     * startService installs it as the computation scheduler, and RxJavaPlugins.reset in
     * stopHeartbeat removes it again.
     */
    static final TestScheduler clock = new TestScheduler();

    /** The waiting room's ring animates without end: frames run only as test time passes. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopHeartbeat() {
        // Runs after every test, including those that never started the service. The Rx hook is
        // dropped after the stop, so a later test's Rx work uses the default schedulers unless it
        // installs the clock again.
        GiraffeService.requestStop();
        RxJavaPlugins.reset();
    }

    /** The system creates and starts GiraffeService as the app asked (DaemonEnv); its heartbeat runs on the test clock. */
    static void startService() {
        // The hook has to be in place before the service is created, so the interval it schedules
        // lands on the test clock rather than on a real computation thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        // Drains the queue of started-service intents and keeps only the last one. If none was
        // started, started stays null and the next line throws a NullPointerException instead of
        // failing the assertion.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) started = i;
        assertEquals(GiraffeService.class.getName(), started.getComponent().getClassName());
        // Builds the service from that same intent, then runs onCreate and onStartCommand with
        // flags 0 and start id 1, the steps the system would take.
        Robolectric.buildService(GiraffeService.class, started).create().startCommand(0, 1);
    }

    /** 15 s pass: one heartbeat, and the messages it fetches are handled. */
    static void heartbeat() {
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        // Settled twice so that work queued while the first pass handles the fetched messages also
        // runs before the caller looks for the next activity.
        settle();
        settle();
    }

    /** A paid video appointment with doctor 王安 on his first slot an hour or more ahead, booked through the calls the app makes. */
    static String paidAppointment(ClinicServer server, String childId) {
        // Books slot 1 through OrderJobTest's helpers, which make the app's own order calls. The
        // order is then marked paid directly on the server side, not through the app.
        String orderId = OrderJobTest.takeSlot(childId, OrderJobTest.slot(1), OrderJobTest.newApptAttr(childId));
        server.markOrderPaid(orderId);
        // Finds the appointment row created for that order by its _orderId field and returns its
        // apptId as a string, the form doctorTakesPatient takes.
        return String.valueOf(server.find("appts", "_orderId", orderId).get("apptId"));
    }

    static void grantCameraAndMicrophone() {
        // Granting both up front lets the call open without a permission request.
        // refusingTheMicrophoneClosesTheCall leaves this out so that it can see the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /**
     * Clicks the in-wait button of the first row, so the appointment just booked has to be at
     * position 0. The settle lets the server reply and any activity start complete.
     */
    static void enterWaitingRoom(VideoRecordActivity records) {
        ((RecyclerView) records.findViewById(R.id.rv_video_record)).getChildAt(0).findViewById(R.id.tv_in_wait).performClick();
        settle();
    }

    static String dialogText() {
        // Flattens dialogTexts() into one string, so callers can check with contains without
        // knowing which dialog or view holds the text.
        return dialogTexts().toString();
    }

    @Test
    public void joinVideoVisitFromVideoRecords() {
        String childId = signIn();
        startService();
        String apptId = paidAppointment(server, childId);
        grantCameraAndMicrophone();

        // Opens the video record entry from the profile tab and returns the VideoRecordActivity
        // that the click starts.
        VideoRecordActivity records = fromHomeTab(R.id.home_tab_profile, R.id.ll_video_record, VideoRecordActivity.class);
        assertTrue(texts(records).containsAll(Arrays.asList("王安", "主任医师", "阳光社区卫生服务中心")));
        enterWaitingRoom(records);
        // before the appointment's start the server answers 10010: its message, then the waiting room all the same
        assertEquals("预约时间未到，请耐心等待医生接诊", toast());
        WaitingActivityNew waiting = next(WaitingActivityNew.class);
        assertTrue(dialogText().contains("等待室中请不要退出应用或关闭手机屏幕"));
        assertTrue(texts(waiting).containsAll(Arrays.asList("王安", "医生在线")));

        // the doctor takes the patient; the next heartbeat fetches the matchDoctor message, the app accepts and the call opens
        String visitId = server.doctorTakesPatient(apptId);
        heartbeat();
        VideoChatViewActivity call = next(VideoChatViewActivity.class);
        Map<String, Object> visit = server.find("visits", "visitId", visitId);
        // The server sets _accepted when the app sends its accept, so this proves the app answered
        // the match and did not just open the screen.
        assertEquals(true, visit.get("_accepted"));
        // The room id reaches the call through its intent, while the key goes into child_sp under
        // videoKey. Both must equal what the server stored on the visit.
        assertEquals(visit.get("roomId"), call.getIntent().getStringExtra("roomId"));
        assertEquals(visit.get("_key"), prefs("child_sp").getString("videoKey", ""));
        assertTrue(texts(call).containsAll(Arrays.asList("王安", "儿童呼吸科")));

        // the doctor ends the visit: the visitEnd message opens the rating, which goes home
        server.endVisit(visitId, "多喝水");
        heartbeat();
        GradeActivity grade = next(GradeActivity.class);
        assertTrue(texts(grade).containsAll(Arrays.asList("王安", "满意", "一般", "不满意")));
        // img_g1 is recorded as excellent; img_g2 in the next test is recorded as good.
        click(grade, R.id.img_g1);
        next(MainActivity.class);
        assertEquals("excellent", server.find("visits", "visitId", visitId).get("_score"));
    }

    /** Presses the action at that position on the dialog last shown (the call's dialogs label theirs with no text). */
    static void pressDialogAction(int index) {
        // Collects clickable TextViews from the latest dialog's decor view in tree order, so index
        // 0 is the first one found. An index past the end throws IndexOutOfBoundsException.
        List<View> actions = new ArrayList<>();
        for (View v : OrderJobTest.all(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof TextView && v.isClickable()) actions.add(v);
        }
        actions.get(index).performClick();
        settle();
    }

    @Test
    public void patientEndsTheCallWithTheDoctorInItAndRatesIt() {
        String childId = signIn();
        startService();
        String apptId = paidAppointment(server, childId);
        grantCameraAndMicrophone();
        enterWaitingRoom(fromHomeTab(R.id.home_tab_profile, R.id.ll_video_record, VideoRecordActivity.class));
        next(WaitingActivityNew.class);
        String visitId = server.doctorTakesPatient(apptId);
        heartbeat();
        VideoChatViewActivity call = next(VideoChatViewActivity.class);

        // the doctor is in the channel: his video shows, and the end button asks to end, then whether the visit is done
        assertEquals(1, ((ViewGroup) call.findViewById(R.id.remote_video_view_container)).getChildCount());
        click(call, R.id.btn_end_call);
        assertTrue(dialogText().contains("是否结束视频"));
        // In both the end-call dialog and the visit-done dialog, action 1 is the one that carries
        // the ending forward.
        pressDialogAction(1);
        assertTrue(dialogText().contains("请确认此次约诊已经完成"));
        pressDialogAction(1);
        click(next(GradeActivity.class), R.id.img_g2);
        next(MainActivity.class);
        Map<String, Object> visit = server.find("visits", "visitId", visitId);
        // Ending from the patient side must set the visit's endTime and mark the appointment
        // finished with the string "1".
        assertNotNull(visit.get("endTime"));
        assertEquals("1", server.find("appts", "apptId", apptId).get("isFinish"));
        assertEquals("good", visit.get("_score"));
    }

    @Test
    public void refusingTheMicrophoneClosesTheCall() {
        String childId = signIn();
        startService();
        String apptId = paidAppointment(server, childId);
        enterWaitingRoom(fromHomeTab(R.id.home_tab_profile, R.id.ll_video_record, VideoRecordActivity.class));
        next(WaitingActivityNew.class);
        server.doctorTakesPatient(apptId);
        heartbeat();
        VideoChatViewActivity call = next(VideoChatViewActivity.class);
        // No permissions were granted in this test, so the call asks for them, and the microphone
        // comes first in that request.
        ShadowActivity.PermissionsRequest asked = shadowOf(call).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        // Feeds a denial back directly, as the system dialog would, with a result for the first
        // permission only.
        call.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("No permission for " + Manifest.permission.RECORD_AUDIO, toast());
        // The call must not just start finishing but be fully destroyed once the denial has been
        // handled.
        assertTrue(call.isDestroyed());
    }

    @Test
    public void waitingRoomReplies() {
        String childId = signIn();
        // No startService here: only the server's direct replies to waiting-room clicks are
        // checked, so no heartbeat is needed.
        String apptId = paidAppointment(server, childId);
        VideoRecordActivity records = fromHomeTab(R.id.home_tab_profile, R.id.ll_video_record, VideoRecordActivity.class);
        enterWaitingRoom(records);
        WaitingActivityNew waiting = next(WaitingActivityNew.class);
        click(waiting, R.id.tv_out_wait);
        // Before any doctor takes the patient, leaving simply finishes the waiting room.
        assertTrue(waiting.isFinishing());

        enterWaitingRoom(records);
        waiting = next(WaitingActivityNew.class);
        // No heartbeat runs after this, so the refusal below comes from the server's answer to the
        // leave request, not from a pushed message.
        String visitId = server.doctorTakesPatient(apptId);
        // once the doctor has taken the patient, leaving is refused (10009) with the server's message
        click(waiting, R.id.tv_out_wait);
        assertTrue(dialogText().contains("医生已接诊，请进入视频问诊"));
        assertFalse(waiting.isFinishing());

        // a finished appointment can no longer be waited for (10013): its message, no waiting room
        server.endVisit(visitId, "");
        enterWaitingRoom(records);
        assertEquals("该预约已失效", toast());
        // A null nextIntent shows that no activity was started after the refusal.
        assertNull(nextIntent());
    }

    @Test
    public void publicQueueVisit() {
        String childId = signIn();
        startService();
        grantCameraAndMicrophone();
        OnlineWaitingRoomActivity room = open(OnlineWaitingRoomActivity.class);
        assertTrue(texts(room).containsAll(Arrays.asList("当前医生在线，请耐心等待", "发热", "咳嗽", "腹泻", "皮疹")));
        // With no symptom chosen, pressing the button only shows a toast and nothing reaches the
        // server queue.
        click(room, R.id.tv_exit);
        assertEquals("请至少选择一个匹配的症状！！！", toast());
        assertTrue(server.list("queue").isEmpty());

        ((GridView) room.findViewById(R.id.ped_wait_grid)).getChildAt(1).findViewById(R.id.ll_ped_wait_item).performClick();
        // With the second symptom chosen, the same button joins the queue and becomes the exit
        // button. The child's queue row carries specialtyId "1", which doctorTakesNextInQueue then
        // uses.
        click(room, R.id.tv_exit);
        assertEquals("退出等待室", ((TextView) room.findViewById(R.id.tv_exit)).getText().toString());
        assertEquals("1", server.find("queue", "patientId", childId).get("specialtyId"));

        // a doctor takes the child: leaving is refused, and the next heartbeat brings the call after the countdown
        String visitId = server.doctorTakesNextInQueue("1");
        click(room, R.id.tv_exit);
        assertTrue(dialogText().contains("是否结束当前等待"));
        // tv_left is the same view that leaves successfully in leaveQueueBeforeADoctorComes. Here
        // the server refuses because a doctor already has the child.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        settle();
        assertEquals("暂时无法退出队列", toast());
        heartbeat();
        settle();
        VideoChatViewActivity call = next(VideoChatViewActivity.class);
        assertEquals(visitId, call.getIntent().getStringExtra("visitId"));
        Map<String, Object> visit = server.find("visits", "visitId", visitId);
        assertEquals(true, visit.get("_accepted"));
        // _checkSymptom must include the symptom chosen in the grid.
        assertTrue(String.valueOf(visit.get("_checkSymptom")).contains("咳嗽"));

        // the public visit lasts 15 minutes: a warning 2 minutes before the end, then the end
        long left = ((CountdownView) call.findViewById(R.id.cv_countdownViewTest2)).getRemainTime();
        // Some time has already passed since the visit began, so the remaining time is checked as
        // a range: more than 10 minutes and at most 15.
        assertTrue(left > 10 * 60 * 1000L && left <= 15 * 60 * 1000L);
        // Idling to 90 seconds before the end passes the two-minute warning but not the end, and
        // the next 2 minutes pass the end. With 14 minutes left, for example, idling 12.5 minutes
        // leaves 1.5, and 2 more minutes go 30 seconds past the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left - 90 * 1000L));
        assertTrue(dialogText().contains("剩余2分钟问诊时间，时间结束将会关闭视频，请抓紧时间问诊！"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(dialogText().contains("已经到达预约结束时间，请结束视频"));
        // Action 0 of the time-up dialog ends the call and leads to the rating.
        pressDialogAction(0);
        next(GradeActivity.class);
    }

    @Test
    public void leaveQueueBeforeADoctorComes() {
        // No service or grants are needed: joining and leaving the queue are direct server calls.
        String childId = signIn();
        OnlineWaitingRoomActivity room = open(OnlineWaitingRoomActivity.class);
        ((GridView) room.findViewById(R.id.ped_wait_grid)).getChildAt(0).findViewById(R.id.ll_ped_wait_item).performClick();
        click(room, R.id.tv_exit);
        assertNotNull(server.find("queue", "patientId", childId));
        // With the child queued and no doctor yet, the same button asks to leave, and tv_left
        // confirms it.
        click(room, R.id.tv_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        settle();
        assertTrue(room.isFinishing());
        assertTrue(server.list("queue").isEmpty());
    }
}
