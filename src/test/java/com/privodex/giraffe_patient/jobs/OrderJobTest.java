/*
 * Exercises order management from the profile tab. Orders are created by posting the same requests
 * the booking screens send (`book` chains `newApptAttr` and `takeSlot`). Some orders are then
 * marked paid on the fake server, and the test acts on them through the order-history list, its
 * dialogs and the detail screens. Results are checked in toasts, in dialog text, and in each
 * order's stored `validStatus/status` pair and `_refundFee`. `row` and `all` find a list row by
 * the text it shows, scrolling every shown `RecyclerView`. `tap` clicks a row or a view inside it
 * and then settles. `screen` opens the activity the app just asked for, using that same intent.
 */
package com.privodex.giraffe_patient.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.activity.ApptOrderDetailActivity;
import com.privodex.giraffe_patient.ui.activity.BucketOrderDetailActivity;
import com.privodex.giraffe_patient.ui.activity.CallForServiceActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseTimeActivity;
import com.privodex.giraffe_patient.ui.activity.FvisitOrderDetailActivity;
import com.privodex.giraffe_patient.ui.activity.OrderHistoryActivity;
import com.privodex.giraffe_patient.ui.activity.PayActivityNew;
import com.privodex.giraffe_patient.ui.activity.PayOrderApptActivity;
import com.privodex.giraffe_patient.ui.activity.QuestionActivityNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The parent manages orders from the profile tab: cancel an unpaid one, refund or move a paid appointment. */
public class OrderJobTest extends JobTestSupport {

    /** Doctor 王安's first slot starting more than leadHours from now, as the booking screens pick it. */
    static String slot(int leadHours) {
        // The search starts from now and only looks at the hours 9, 14 and 20 of each day; the
        // first one strictly after now plus the lead time wins.
        Calendar c = Calendar.getInstance();
        // Example: at 10:30 with a lead of 1 hour, the earliest start is 11:30, so today's 14:00
        // is taken. With a lead of 30 hours it is 16:30 tomorrow, so tomorrow's 20:00 is taken.
        long earliest = c.getTimeInMillis() + leadHours * 3600 * 1000L;
        // Minutes, seconds and milliseconds are zeroed once, so every candidate falls exactly on
        // the hour.
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The loop has no bound, but each pass moves one day later, so some candidate always
        // passes `earliest`.
        for (int day = 0; ; day++) {
            for (int hour : new int[]{9, 14, 20}) {
                c.set(Calendar.HOUR_OF_DAY, hour);
                // The id is "1-" followed by the start time as yyyyMMddHHmm, in the default time
                // zone, the same one the `Calendar` uses.
                if (c.getTimeInMillis() > earliest) return "1-" + new SimpleDateFormat("yyyyMMddHHmm").format(c.getTime());
            }
            c.add(Calendar.DATE, 1);
        }
    }

    /** Books a video appointment with doctor 王安 through the booking calls the app makes; gives the order id. */
    static String book(String childId, String slotId) {
        String attrId = newApptAttr(childId);
        // Every history answer is "0", which keeps the appointment free of pictures and extra
        // questions.
        postAsApp("patient/patientSubmitAppt", "attrId", attrId, "symptom", "咳嗽", "isVisit", "0", "diseaseData", "0",
                "prescription", "0", "pastDisease", "0", "allergicHistory", "0", "illnessTime", "三天");
        return takeSlot(childId, slotId, attrId);
    }

    /** The answers of a new appointment of the child, as the booking screens start them; gives their id. */
    static String newApptAttr(String childId) {
        // A reply without "result" would throw a `NullPointerException` here instead of failing an
        // assertion; a missing id gives "".
        return postAsApp("patient/createApptAttrTemp", "patientId", childId).optJSONObject("result").optString("id");
    }

    /** Doctor 王安's slot taken for that appointment and its order made, as the confirmation screen does; gives the order id. */
    static String takeSlot(String childId, String slotId, String attrId) {
        // The parent id is read from preferences, so `signIn()` (or some other login) must have
        // run before booking.
        String qCode = postAsApp("sch/patientSubmitApptTimeNew", "parentId", prefs("parent_sp").getString("parentId", ""), "doctorId", "1",
                "patientId", childId, "doctorTimeId", slotId, "phone", PHONE, "name", "妈妈", "attrId", attrId, "remark", "")
                .optJSONObject("result").optString("qCode");
        // Submitting the slot yields only a `qCode`; the order itself, and so its `orderId`, comes
        // from the second call.
        return postAsApp("sch/checkOrderByCode", "qCode", qCode).optJSONObject("result").optJSONObject("order").optString("orderId");
    }

    /** The row of a shown list whose view with that id reads that text, scrolled into view. */
    static View row(Activity a, int id, String text) {
        // The walk goes through the whole view tree in parent-before-child order, and only lists
        // currently shown are searched; the first matching row wins.
        for (View v : all(a.getWindow().getDecorView())) {
            if (!(v instanceof RecyclerView) || !v.isShown()) continue;
            RecyclerView list = (RecyclerView) v;
            // Each position is scrolled into place before it is read, because only laid-out
            // positions have a view holder.
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                // to the top of the list: a tall row above (a loaded picture) can't push it out of view again
                if (list.getLayoutManager() instanceof LinearLayoutManager) ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(p, 0);
                else list.scrollToPosition(p);
                // Idling 50 ms lets the scroll lay out and bind the row; without it,
                // `findViewHolderForAdapterPosition` can return null.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                View item = list.findViewHolderForAdapterPosition(p).itemView;
                View field = item.findViewById(id);
                // The view with that id is assumed to be a `TextView`; the text must match in
                // full.
                if (field != null && text.equals(((TextView) field).getText().toString())) return item;
            }
        }
        // The failure message lists every text on the screen, which shows what the list held
        // instead.
        throw new AssertionError("no row " + text + " in " + texts(a));
    }

    static View row(Activity a, String status) {
        // Order rows are matched by their status text.
        return row(a, R.id.tv_status, status);
    }

    /**
     * The root comes first, then each child's subtree in child order.
     */
    static List<View> all(View v) {
        List<View> out = new java.util.ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static void tap(View row, int id) {
        (id == 0 ? row : row.findViewById(id)).performClick();
        settle();
    }

    /** The screen the app started, opened as the system would; its controller leaves it (back) when done. */
    static <T extends Activity> ActivityController<T> screen(Class<T> cls) {
        // This takes the next started intent off the queue, so that intent cannot also be picked
        // up by `next(...)`.
        Intent intent = nextIntent();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the app's own intent so the screen gets its extras; `setup()` takes it
        // through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c;
    }

    @Test
    public void cancelUnpaidAndRefundPaidAppointmentFromOrderHistory() {
        String childId = signIn();
        // Thirty hours ahead is more than a day away, which allows a full refund; the unpaid order
        // is only an hour away.
        String paid = book(childId, slot(30));
        server.markOrderPaid(paid);
        String unpaid = book(childId, slot(1));

        OrderHistoryActivity orders = fromHomeTab(R.id.home_tab_profile, R.id.ll_order, OrderHistoryActivity.class);
        assertTrue(texts(orders).containsAll(Arrays.asList("全部", "待支付", "已完成", "王安")));

        tap(row(orders, "待支付"), R.id.tv_order_cancel);
        assertTrue(dialogTexts().contains("确认要取消该订单么？"));
        pressDialogButton("确定");
        Map<String, Object> o = server.find("orders", "orderId", unpaid);
        // A cancelled unpaid order becomes 0/0.
        assertEquals("0/0", o.get("validStatus") + "/" + o.get("status"));
        // The same row is found again by its new status; if it is missing, `row` throws.
        row(orders, "订单已取消");

        // more than a day ahead: the whole fee comes back
        tap(row(orders, "支付成功  等待约诊"), R.id.tv_referral_cancel);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("订单金额：¥80.00\n可全额退还：¥80.00"));
        pressDialogButton("确定");
        assertEquals("退款成功", toast());
        o = server.find("orders", "orderId", paid);
        // A full refund leaves the paid order at 2/0, and the refund fee checked next equals the
        // whole 80.
        assertEquals("2/0", o.get("validStatus") + "/" + o.get("status"));
        assertEquals(80.0, ((Number) o.get("_refundFee")).doubleValue(), 0.001);
        row(orders, "取消约诊  已退款");
    }

    @Test
    public void changeOfTimeRefundsTheOldAppointmentLessTheShareAndLinksTheNewOrder() throws Exception {
        String childId = signIn();
        // One hour ahead is within a day, so a time change keeps a share of the fee.
        String old = book(childId, slot(1));
        server.markOrderPaid(old);
        OrderHistoryActivity orders = fromHomeTab(R.id.home_tab_profile, R.id.ll_order, OrderHistoryActivity.class);

        // within a day of the visit: the configured share (getConfigVal refundDiscount) is kept
        tap(row(orders, "支付成功  等待约诊"), R.id.tv_order_change);
        // 30% of ¥80.00 is ¥24.00, leaving ¥56.00 to refund.
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(Arrays.asList("改签信息", "订单金额：¥80.00\n需扣除30%的费用\n退还金额：¥56.00")));
        pressDialogButton("确定");
        Intent choose = nextIntent();
        assertEquals(ChooseTimeActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("1", choose.getStringExtra("chooseDoctorId"));
        // The old order's id is kept in preferences while the new time is being chosen.
        assertEquals(old, prefs("child_sp").getString("orderOldId", ""));

        // booked elsewhere, not in this run: the new time and the questions go to a new appointment
        ChooseTimeActivity time = open(ChooseTimeActivity.class, choose);
        Calendar day = Calendar.getInstance();
        // Two days ahead gives a day that has open slots; slot 0 is the first one offered.
        day.add(Calendar.DATE, 2);
        BookingJobTest.pickDay(time, day);
        BookingJobTest.pickSlot(time, 0);
        click(time, R.id.tv_confirm);
        BookingJobTest.answer(next(QuestionActivityNew.class), 0);
        PayOrderApptActivity confirm = next(PayOrderApptActivity.class);
        click(confirm, R.id.tv_commit);
        pressDialogButton("确定");
        settle();
        next(PayActivityNew.class);

        Map<String, Object> was = server.find("orders", "orderId", old);
        // After the change, the old order is at 2/2 with the reduced refund.
        assertEquals("2/2", was.get("validStatus") + "/" + was.get("status"));
        assertEquals(56.0, ((Number) was.get("_refundFee")).doubleValue(), 0.001);
        // The new order refers back to the old one through `_orderIdPass`, and its id is the one
        // stored as the current order.
        Map<String, Object> now = server.find("orders", "_orderIdPass", old);
        assertEquals(prefs("child_sp").getString("orderId", ""), now.get("orderId"));
        // The new order is 1/1.
        assertEquals("1/1", now.get("validStatus") + "/" + now.get("status"));
    }

    @Test
    public void refundRefusedOnceTheDoctorHasTakenThePatient() {
        String childId = signIn();
        // A paid order more than a day away, which would otherwise be refundable.
        String paid = book(childId, slot(30));
        server.markOrderPaid(paid);
        OrderHistoryActivity orders = fromHomeTab(R.id.home_tab_profile, R.id.ll_order, OrderHistoryActivity.class);
        tap(row(orders, "支付成功  等待约诊"), R.id.tv_referral_cancel);

        // the doctor takes the patient while the refund dialog is open: the refund is refused (10035)
        String apptId = String.valueOf(server.find("orders", "orderId", paid).get("_apptId"));
        // The patient first enters the waiting room, and only then does the doctor take them.
        postAsApp("patient/patientInWaitingRoom", "apptId", apptId);
        server.doctorTakesPatient(apptId);
        pressDialogButton("确定");
        assertEquals("该订单不支持退款", toast());
        // The refused refund leaves the order's status at "1".
        assertEquals("1", server.find("orders", "orderId", paid).get("status"));

        // asked again, the check answers "0"
        tap(row(orders, "支付成功  等待约诊"), R.id.tv_referral_cancel);
        // This time the dialog itself shows the refusal, before any button is pressed.
        assertTrue(dialogTexts().contains("该订单不支持退款！！！"));
    }

    @Test
    public void detailScreensShowEachKindOfOrderAndRefundOrCancelFromThere() throws Exception {
        String childId = signIn();
        String appt = book(childId, slot(30));
        // The appointment's answers id is read from the server's appointment record.
        String attrId = String.valueOf(server.find("appts", "_orderId", appt).get("_attrId"));
        // A picture is attached to the answers through the app's own upload call; `settle()` lets
        // it finish before the answers are sent again with `diseaseData` "1".
        HttpApi.getInstance().init2().uploadAttrPicByType(smallPng(0xFF000000), attrId, childId, "disease", "");
        settle();
        postAsApp("patient/patientSubmitAppt", "attrId", attrId, "symptom", "咳嗽", "diseaseData", "1", "isVisit", "0");
        server.markOrderPaid(appt);
        String parentId = prefs("parent_sp").getString("parentId", "");
        // A picture-consultation order and a package order are created, both left unpaid, so the
        // list holds three kinds of order.
        String fvisitId = postAsApp("patient/createVisitNew", "patientId", childId, "doctorId", "1").optJSONObject("result").optString("id");
        postAsApp("patient/patientSubmitFvisit", "fvisitId", fvisitId, "symptom", "发热", "title", "发热两天");
        String fvisitOrder = postAsApp("pay/getOrderForVisit", "parentId", parentId, "patientId", childId, "doctorId", "1",
                "fvisitId", fvisitId, "notifyPhone", PHONE, "notifyName", "妈妈").optJSONObject("result").optString("orderId");
        postAsApp("pay/getOrderForBucket", "parentId", parentId, "patientId", childId, "bucketId", "41");
        OrderHistoryActivity orders = fromHomeTab(R.id.home_tab_profile, R.id.ll_order, OrderHistoryActivity.class);

        // Id 0 taps the row itself, which opens the detail screen.
        tap(row(orders, "支付成功  等待约诊"), 0);
        ActivityController<ApptOrderDetailActivity> screen = screen(ApptOrderDetailActivity.class);
        ApptOrderDetailActivity apptDetail = screen.get();
        assertEquals("支付成功  等待约诊", text(apptDetail, R.id.tv_order_status));
        assertEquals("¥80.00", text(apptDetail, R.id.tv_order_cost));
        assertEquals("咳嗽", text(apptDetail, R.id.tv_disease));
        assertEquals(1, ((RecyclerView) apptDetail.findViewById(R.id.rv_medicine)).getAdapter().getItemCount());
        click(apptDetail, R.id.tv_order_refund);
        pressDialogButton("确定");
        assertEquals("退款成功", toast());
        // A successful refund closes the detail screen.
        assertTrue(apptDetail.isFinishing());
        // The finished detail screen is torn down before the list is checked again.
        screen.pause().stop().destroy();
        row(orders, "取消约诊  已退款");

        // Package and picture-consultation rows are found by their type text, because their status
        // text is not unique.
        tap(row(orders, R.id.tv_type, "套餐"), 0);
        ActivityController<BucketOrderDetailActivity> bucketScreen = screen(BucketOrderDetailActivity.class);
        BucketOrderDetailActivity bucket = bucketScreen.get();
        assertEquals("哮喘管理服务包", text(bucket, R.id.tv_bucket_name));
        // The pay button shows that the package order is still unpaid.
        assertTrue(bucket.findViewById(R.id.tv_pay).isShown());
        // no question to customer service yet: the help button opens a new one
        click(bucket, R.id.tv_call_for_help);
        assertEquals(CallForServiceActivity.class.getName(), nextIntent().getComponent().getClassName());
        bucketScreen.pause().stop().destroy();

        tap(row(orders, R.id.tv_type, "图文"), 0);
        FvisitOrderDetailActivity fvisit = next(FvisitOrderDetailActivity.class);
        // The picture-consultation order is still awaiting payment, so cancelling is offered.
        assertEquals("等待付款", text(fvisit, R.id.tv_order_status));
        click(fvisit, R.id.tv_order_cancel);
        pressDialogButton("确定");
        assertEquals("取消成功", toast());
        assertTrue(fvisit.isFinishing());
        // Cancelling sets the order's status to "0".
        assertEquals("0", server.find("orders", "orderId", fvisitOrder).get("status"));
    }
}
