/*
 * Covers buying an expert service package and paying an order. The purchase runs through the
 * doctor list or a doctor profile, the service content, choosing or adding a child, editing that
 * child, and confirming, and it ends on the payment screen or, for a free package, back home. The
 * fake server's orders, packages and children are then checked. During payment tests, RxJava's
 * computation scheduler is replaced by the shared `TestScheduler` `clock`, so the `GiraffeService`
 * heartbeat moves only when a test advances it. The payment result screens read the payment state
 * about a second after opening, so tests wait in real time before reading them. The device
 * location is supplied through system properties.
 */
package com.privodex.giraffe_patient.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.activity.AddChildMsgActivity;
import com.privodex.giraffe_patient.ui.activity.ChangeChildProfileActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseExpertAffirmActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseExpertDoctorActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseExpertPatientActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseExpertServeContentActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseSexActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseTimeActivity;
import com.privodex.giraffe_patient.ui.activity.PayActivityNew;
import com.privodex.giraffe_patient.ui.activity.PayFinishActivityNew;
import com.privodex.giraffe_patient.ui.activity.QuestionActivityNew;
import com.privodex.giraffe_patient.ui.fragment.HomeExpertFragment;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.privodex.giraffe_patient.jobs.BookingJobTest.fromDoctorProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy an expert service package, pay an order. */
public class PackagePayJobTest extends JobTestSupport {

    @Test
    public void parentBuysAServicePackageAndReachesPayment() {
        String childId = signIn();
        ChooseExpertDoctorActivity doctors = open(ChooseExpertDoctorActivity.class);
        // This uses the four-argument `row` below, which taps `ll_item` in the first shown row of
        // the doctor list.
        row(doctors, R.id.rv_main_data, 0, R.id.ll_item);
        ChooseExpertServeContentActivity content = next(ChooseExpertServeContentActivity.class);
        assertTrue(texts(content).containsAll(Arrays.asList("王安", "哮喘管理服务包", "300.0", "视频问诊", "2次")));
        ((CheckBox) content.findViewById(R.id.cb_service_request)).setChecked(false);
        click(content, R.id.tv_request_serve);
        assertEquals("请确认服务说明", toast());
        ((CheckBox) content.findViewById(R.id.cb_service_request)).setChecked(true);
        click(content, R.id.tv_request_serve);

        ChangeChildProfileActivity child = pickChild(next(ChooseExpertPatientActivity.class), "小明");
        assertTrue(texts(child).containsAll(Arrays.asList("小明", "2020-01-15", "下一步")));
        // The mother's name is required before saving; the second save both updates the child and
        // moves on.
        click(child, R.id.tv_save);
        assertEquals("请输入母亲姓名！", toast());
        type(child, R.id.et_parent_name, "王芳");
        click(child, R.id.tv_save);
        assertEquals("修改成功", toast());
        ChooseExpertAffirmActivity affirm = next(ChooseExpertAffirmActivity.class);
        assertTrue(texts(affirm).containsAll(Arrays.asList("王安", "小明", "哮喘管理服务包", "300.0")));
        click(affirm, R.id.tv_request_serve);
        PayActivityNew pay = next(PayActivityNew.class);
        assertTrue(texts(pay).contains("需支付 ¥300.00"));
        // Alipay is chosen from the start.
        assertTrue(((RadioButton) pay.findViewById(R.id.rb_zhifubao)).isChecked());

        // The package order is unpaid (validStatus "1"), its id is stored as the current order,
        // and the mother's name reached the server.
        Map<String, Object> order = server.find("orders", "_patientId", childId);
        assertEquals("41", order.get("_bucketId"));
        assertEquals("1", order.get("validStatus"));
        assertEquals(order.get("orderId"), prefs("child_sp").getString("orderId", ""));
        assertEquals("王芳", server.find("children", "id", childId).get("motherName"));
    }

    @Test
    public void aFreePackageForANewlyAddedChildIsDoneAtOnce() {
        signIn();
        // Doctor "3" offers a free package (cost 0.0).
        ChooseExpertServeContentActivity content = fromDoctorProfile("3", R.id.ll_bucket, ChooseExpertServeContentActivity.class);
        assertTrue(texts(content).containsAll(Arrays.asList("张悦", "儿童保健服务包", "0.0")));
        click(content, R.id.tv_request_serve);

        // a child is added from the list: the sex and details screens hand the new child back
        ChooseExpertPatientActivity patients = next(ChooseExpertPatientActivity.class);
        click(patients, R.id.cv_add_new);
        // Each intent is kept because Robolectric does not pass results between activities on its
        // own; the test hands them back below.
        Intent toSex = nextIntent();
        ChooseSexActivity sex = open(ChooseSexActivity.class, toSex);
        click(sex, R.id.ll_female);
        Intent toDetails = nextIntent();
        AddChildMsgActivity details = open(AddChildMsgActivity.class, toDetails);
        type(details, R.id.et_child_name, "小红");
        type(details, R.id.et_parent_name, "李娟");
        click(details, R.id.tv_save);
        // The details screen's result goes to the sex screen first; only then does the sex screen
        // have a result to hand to the list.
        shadowOf(sex).receiveResult(toDetails, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        shadowOf(patients).receiveResult(toSex, shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
        settle();
        // Receiving the new child makes the sex screen finish.
        assertTrue(sex.isFinishing());
        assertTrue(texts(patients).containsAll(Arrays.asList("小明", "小红")));

        ChangeChildProfileActivity child = pickChild(patients, "小红");
        click(child, R.id.tv_save);
        click(next(ChooseExpertAffirmActivity.class), R.id.tv_request_serve);
        // A free package needs no payment screen: the app reports success and returns home at
        // once.
        assertEquals("订单支付成功", toast());
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        String newChild = server.find("children", "name", "小红").get("id").toString();
        Map<String, Object> pack = server.find("packages", "_patientId", newChild);
        // The package stored for the new child is bucket 42.
        assertEquals(42L, ((Number) pack.get("bucketId")).longValue());
        // The order for the free package is at validStatus "2".
        assertEquals("2", server.find("orders", "_patientId", newChild).get("validStatus"));
    }

    @Test
    public void theExpertTabRowButtonsStartABookingAConsultationAndAPackage() {
        String childId = signIn();
        // a centre without groups lists its doctors flat, one with groups by group: the rows have the same buttons
        View doctor = ((RecyclerView) expertTab("31.23", "121.47").findViewById(R.id.rv_expert_doctor)).getChildAt(0);
        click(doctor, R.id.ll_item_camera);
        assertStarted(ChooseTimeActivity.class, "3");
        View tab = expertTab("39.91", "116.40");
        ((ListView) tab.findViewById(R.id.list_unit_expert_choose)).performItemClick(null, 0, 0);
        click(tab, R.id.text_unit_choose_enter);
        ExpandableListView groups = tab.findViewById(R.id.elv_expend_group);
        groups.expandGroup(0);
        settle();
        // `getChildAt(1)` is the second visible row, which is the first doctor under the expanded
        // first group when that group is at the top.
        doctor = groups.getChildAt(1);
        assertTrue(texts(doctor).contains("王安"));
        click(doctor, R.id.ll_item_camera);
        assertStarted(ChooseTimeActivity.class, "1");
        // Each button also stores which channel the question screen belongs to.
        assertEquals("appt", prefs("child_sp").getString("tagQuestionChannel", ""));
        click(doctor, R.id.ll_item_picture);
        assertStarted(QuestionActivityNew.class, null);
        // The picture button creates a consultation on the server first, and its id is stored.
        assertEquals(server.find("fvisits", "_patientId", childId).get("id"), prefs("child_sp").getString("createFvisitId", ""));
        assertEquals("fvisit", prefs("child_sp").getString("tagQuestionChannel", ""));
        click(doctor, R.id.ll_item_bucket);
        assertStarted(ChooseExpertServeContentActivity.class, null);
    }

    static View expertTab(String lat, String lng) {
        // These properties stay set until `forgetLocation` runs after the test.
        System.setProperty("giraffe.location.lat", lat);
        System.setProperty("giraffe.location.lng", lng);
        return tabView(homeTab(R.id.home_tab_expert), HomeExpertFragment.class);
    }

    static void assertStarted(Class<? extends Activity> screen, String doctorId) {
        Intent started = nextIntent();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // A null expected id means the intent must carry no doctor extra.
        assertEquals(doctorId, started.getStringExtra("chooseDoctorId"));
    }

    @Test
    public void anUnpaidOrderStaysUnpaidUntilThePaymentServiceReportsIt() throws InterruptedException {
        String childId = signIn();
        PayActivityNew pay = payScreen(childId);
        // The payment window counts down from 20 or 21 minutes.
        assertTrue(((TextView) pay.findViewById(R.id.tv_wait_time)).getText().toString().matches("2[01]:\\d\\d"));
        // With Alipay chosen, the commit fails here; the WeChat, QQ and card options each give
        // their own toast.
        click(pay, R.id.tv_commit);
        assertEquals("支付失败", toast());
        click(pay, R.id.ll_weichat);
        click(pay, R.id.tv_commit);
        assertEquals("未安装微信或微信版本过低", toast());
        click(pay, R.id.ll_qq);
        click(pay, R.id.tv_commit);
        assertEquals("QQ支付", toast());
        click(pay, R.id.ll_card);
        click(pay, R.id.tv_commit);
        assertEquals("银行卡支付", toast());
        // each row toggles its box: Alipay, shown chosen from the start, goes off with the first tap and on with the second
        click(pay, R.id.ll_zhifubao);
        click(pay, R.id.ll_zhifubao);
        click(pay, R.id.tv_commit);
        assertEquals("支付失败", toast());
        String orderId = prefs("child_sp").getString("orderId", "");
        // None of these attempts changes the order, which stays unpaid.
        assertEquals("1", server.find("orders", "orderId", orderId).get("validStatus"));
        assertEquals("支付中...", resultShown(PayFinishActivityNew.class));
        TextView waiting = open(WXPayEntryActivity.class).findViewById(R.id.tv_pay_result);
        // Real time passes so the result screen can read the payment state, which is still
        // pending.
        Thread.sleep(1100);
        settle();
        assertEquals("支付中...", waiting.getText().toString());

        // the payment service reports the order paid; the next heartbeat brings the message
        server.markOrderPaid(orderId);
        // Advancing the test clock by 15 seconds lets the heartbeat run.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        settle();
        // the result screen already open keeps checking and shows it
        Thread.sleep(1100);
        settle();
        assertEquals("支付成功", waiting.getText().toString());
        assertEquals("支付成功", toast());
        // Success is also stored in preferences, and later result screens read it from there.
        assertTrue(prefs("child_sp").getBoolean("wechatAndZfbPayStatus", false));
        assertEquals("支付成功", resultShown(PayFinishActivityNew.class));
        assertEquals("支付成功", resultShown(WXPayEntryActivity.class));
    }

    @Test
    public void anOrderPastItsPaymentWindowGoesBackHome() {
        String childId = signIn();
        PayActivityNew pay = payScreen(childId);
        // The order is expired on the server only, so the screen learns of it when payment is
        // committed.
        server.expireOrder(prefs("child_sp").getString("orderId", ""));
        click(pay, R.id.tv_commit);
        assertEquals("订单已失效", toast());
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());

        pay = payScreen(childId);
        // Here the screen's own countdown runs out: 21 minutes is past the 20 or 21 shown, and
        // this gives a different message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        assertEquals("此订单已失效", toast());
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    static final TestScheduler clock = new TestScheduler();

    /** The device's location service starts without a fix. */
    @Before
    @After
    public void forgetLocation() {
        // Running before and after each test keeps one test's location from leaking into the next.
        System.clearProperty("giraffe.location.lat");
    }

    /** The system creates and starts GiraffeService as sign-in asked; its heartbeat runs on the test clock. */
    @Before
    public void heartbeatOnTestClock() {
        // Every request for the computation scheduler gets the same `clock`.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void stopHeartbeat() {
        GiraffeService.requestStop();
        // Restoring the default schedulers stops the test clock from carrying over into other
        // tests.
        RxJavaPlugins.reset();
    }

    /** The package order of doctor 1 for the child, confirmed on the confirm screen; gives the payment screen. */
    static PayActivityNew payScreen(String childId) {
        // Robolectric only records the start that sign-in asked for; the service is built and
        // started here so its heartbeat runs on `clock`.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started != null) Robolectric.buildService(GiraffeService.class, started).create().startCommand(0, 1);
        // Three JSON objects joined by "##" — the doctor, the package and the child — form the
        // screen's starting extra.
        String picked = "{\"doctorId\":1,\"doctorName\":\"王安\"}##{\"bucketId\":41,\"name\":\"哮喘管理服务包\",\"cost\":300.0,\"detail\":[]}"
                + "##{\"id\":\"" + childId + "\",\"name\":\"小明\",\"sex\":\"1\",\"birthday\":\"2020-01-15\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseExpertAffirmActivity.class).putExtra("key_handler_normal_first", picked);
        click(open(ChooseExpertAffirmActivity.class, intent), R.id.tv_request_serve);
        return next(PayActivityNew.class);
    }

    /** Opens the payment result screen; gives what it shows once it has read the payment state (1 s after opening). */
    static String resultShown(Class<? extends Activity> screen) {
        Activity result = open(screen);
        try {
            // The sleep is real time, because the screen's one-second read is not driven by the
            // test clock.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        settle();
        // The list view must be hidden, so only the result text is shown.
        assertFalse(result.findViewById(R.id.tv_list).isShown());
        return ((TextView) result.findViewById(R.id.tv_pay_result)).getText().toString();
    }

    static ChangeChildProfileActivity pickChild(ChooseExpertPatientActivity patients, String name) {
        // `rowShowing` finds the row that shows this child's name.
        click(rowShowing((RecyclerView) patients.findViewById(R.id.rv_main_data), name), R.id.ll_item);
        return next(ChangeChildProfileActivity.class);
    }

    /** Taps the view with that id in the given row of a list. */
    static void row(Activity a, int list, int position, int id) {
        RecyclerView rv = a.findViewById(list);
        // `getChildAt` counts only rows that are laid out, so the position must be on screen.
        rv.getChildAt(position).findViewById(id).performClick();
        settle();
    }
}
