/*
 * Books consultations from the doctor's profile screen and checks both what the screens show and
 * the records the test server ends up holding. A video booking goes from the profile to the time
 * choice, the nine-page questionnaire, the order and payment. A picture/text consultation skips
 * the time choice. Orders with doctors 2 and 3 finish at once on commit and return to the home
 * screen. Other tests check every questionnaire page's refusal messages and a slot taken by
 * another booking between choosing and paying. The static helpers are chained by the tests:
 * fromDoctorProfile opens a flow, pickDay and pickSlot fill the time screen, and answer fills the
 * questionnaire through page, put and tap.
 */
package com.privodex.giraffe_patient.jobs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.activity.ChooseTimeActivity;
import com.privodex.giraffe_patient.ui.activity.DoctorProfileActivityNew;
import com.privodex.giraffe_patient.ui.activity.PayActivityNew;
import com.privodex.giraffe_patient.ui.activity.PayOrderApptActivity;
import com.privodex.giraffe_patient.ui.activity.PayOrderFvisitActivity;
import com.privodex.giraffe_patient.ui.activity.QuestionActivityNew;
import com.privodex.giraffe_patient.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book a video consultation, ask a picture/text consultation, from the doctor's profile. */
public class BookingJobTest extends JobTestSupport {

    @Test
    public void parentBooksAVideoConsultationAndReachesPayment() throws Exception {
        String childId = signIn();
        Calendar day = Calendar.getInstance();
        // Tomorrow's date; doctor 1 must have slots that day for pickDay and pickSlot(time, 0) to
        // succeed.
        day.add(Calendar.DATE, 1);
        ChooseTimeActivity time = fromDoctorProfile("1", R.id.ll_video, ChooseTimeActivity.class);
        assertTrue(texts(time).containsAll(Arrays.asList("王安", "¥80.00")));
        // Child 0 of the calendar view is the weekday header, which starts on Sunday.
        assertEquals(Arrays.asList("日", "一", "二", "三", "四", "五", "六"), texts(((ViewGroup) time.findViewById(R.id.calendar_view)).getChildAt(0)));
        pickDay(time, day);
        pickSlot(time, 0);
        click(time, R.id.tv_confirm);
        // Pictures go on page 4, the disease page, so the stored attributes end up with two
        // pictures and diseaseData 1.
        answer(next(QuestionActivityNew.class), 4);

        PayOrderApptActivity order = next(PayOrderApptActivity.class);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // 09:00-09:30 is the first slot, picked with pickSlot(time, 0); the symptom, drug and note
        // come from answer.
        assertTrue(texts(order).containsAll(Arrays.asList("王安", "¥80.00", date, "09:00-09:30", "咳嗽三天", "布地奈德", "夜间咳嗽加重")));
        click(order, R.id.tv_commit);
        settle();
        PayActivityNew pay = next(PayActivityNew.class);
        assertTrue(texts(pay).contains("需支付 ¥80.00"));

        Map<String, Object> appt = server.find("appts", "_patientId", childId);
        // The server stores the slot start with seconds, so the formatted date is joined to
        // 09:00:00.
        assertEquals(date + " 09:00:00", appt.get("apptStartTime"));
        Map<String, Object> attr = server.find("attrs", "id", appt.get("_attrId").toString());
        assertEquals("咳嗽三天", attr.get("symptom"));
        assertEquals("1", attr.get("diseaseData"));
        assertEquals(2, ((List<?>) attr.get("_pics")).size());
        Map<String, Object> o = server.find("orders", "_apptId", appt.get("apptId").toString());
        // validStatus 1 is the order still waiting for payment.
        assertEquals("1", o.get("validStatus"));
        // The app keeps the order id and the pay type appt in child_sp, and both must match the
        // server's order.
        assertEquals(o.get("orderId"), prefs("child_sp").getString("orderId", ""));
        assertEquals("appt", prefs("child_sp").getString("appPayType", ""));
    }

    @Test
    public void parentAsksAPictureConsultationAndReachesPayment() throws Exception {
        String childId = signIn();
        QuestionActivityNew questions = fromDoctorProfile("1", R.id.ll_chat, QuestionActivityNew.class);
        // This time the pictures go on page 5, so they are stored as prescription pictures and
        // prescription is 1.
        answer(questions, 5);

        PayOrderFvisitActivity order = next(PayOrderFvisitActivity.class);
        assertTrue(texts(order).containsAll(Arrays.asList("王安", "¥30.00", "咳嗽三天", "夜间咳嗽加重", "需要用药建议")));
        click(order, R.id.tv_commit);
        PayActivityNew pay = next(PayActivityNew.class);
        // This pay screen shows the amount with one decimal, ¥30.0, unlike the video booking's
        // ¥80.00.
        assertTrue(texts(pay).contains("需支付 ¥30.0"));

        Map<String, Object> fvisit = server.find("fvisits", "_patientId", childId);
        // The title is the second field of page 9, which answer fills with 咳嗽.
        assertEquals("咳嗽", fvisit.get("title"));
        assertEquals("1", fvisit.get("prescription"));
        List<?> pics = (List<?>) fvisit.get("_pics");
        assertEquals(2, pics.size());
        assertEquals("prescription", ((Map<?, ?>) pics.get(0)).get("type"));
        Map<String, Object> o = server.find("orders", "_fvisitId", fvisit.get("id").toString());
        assertEquals("fastVisit", o.get("type"));
        assertEquals("1", o.get("validStatus"));
        assertEquals("fvisit", prefs("child_sp").getString("appPayType", ""));
    }

    @Test
    public void aFreePictureConsultationIsDoneAtOnce() throws Exception {
        String childId = signIn();
        // picturesOn 0 matches neither 4 nor 5, so both picture pages are answered without
        // pictures.
        answer(fromDoctorProfile("2", R.id.ll_chat, QuestionActivityNew.class), 0);
        click(next(PayOrderFvisitActivity.class), R.id.tv_commit);
        // A free order skips payment: it ends with validStatus 2 instead of 1, and the next screen
        // is the home screen.
        assertEquals("支付完成", toast());
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        Map<String, Object> fvisit = server.find("fvisits", "_patientId", childId);
        assertEquals("2", server.find("orders", "_fvisitId", fvisit.get("id").toString()).get("validStatus"));
    }

    @Test
    public void eachQuestionPageChecksItsAnswer() {
        // Opened without signing in, since only each page's own checks are exercised.
        QuestionActivityNew q = open(QuestionActivityNew.class);
        // Page 1 has nothing to fill and is committed as it is.
        tap(page(q, 1), R.id.tv_commit);
        assertRefused(page(q, 2), "请将问题补充完整");
        tap(put(page(q, 2), R.id.et_input, "发热"), R.id.tv_commit);
        View p3 = page(q, 3);
        // Choosing the first answer on page 3 demands a hospital and then a department, refused in
        // that order.
        tap(p3, R.id.rb_answer1);
        assertRefused(p3, "请将医院名字填写完整");
        assertRefused(put(p3, R.id.et_input1, "儿童医院"), "请将科室名字填写完整");
        tap(put(p3, R.id.et_input2, "呼吸科"), R.id.tv_commit);
        // On page 4 the first answer needs pictures; switching to the second answer lets the page
        // pass without them.
        tap(page(q, 4), R.id.rb_answer1);
        assertRefused(page(q, 4), "请选择要上传的图片");
        tap(page(q, 4), R.id.rb_answer2, R.id.tv_commit);
        View p5 = page(q, 5);
        // On page 5 tv_pic asks for pictures and tv_choose for written drug use; the second answer
        // passes with neither.
        tap(p5, R.id.rb_answer1, R.id.tv_pic);
        assertRefused(p5, "请选择要上传的图片");
        tap(p5, R.id.tv_choose);
        assertRefused(p5, "请填写用药情况");
        tap(p5, R.id.rb_answer2, R.id.tv_commit);
        tap(page(q, 6), R.id.rb_answer1);
        assertRefused(page(q, 6), "请勾选疾病史选项");
        // cb_item2 is the past disease that is stored in child_sp below.
        tap(page(q, 6), R.id.cb_item2, R.id.tv_commit);
        tap(page(q, 7), R.id.rb_answer1);
        assertRefused(page(q, 7), "请填写过敏信息");
        tap(page(q, 7), R.id.rb_answer2, R.id.tv_commit);
        assertRefused(page(q, 8), "请将要填写的信息补充完整");
        tap(put(page(q, 8), R.id.et_input, "精神差"), R.id.tv_commit);
        assertRefused(put(page(q, 9), R.id.et_input1, "需要检查吗"), "请将信息补充完整");
        // The counter reads 9/9 on the last page, which still refuses with only its first field
        // filled.
        assertEquals("9/9", ((TextView) q.findViewById(R.id.tv_right)).getText().toString());
        // Pages 3 and 6 keep their answers as JSON strings in child_sp.
        assertEquals("{\"hospitalName\":\"儿童医院\",\"departmentName\":\"呼吸科\"}", prefs("child_sp").getString("userAnswerVisitInfo", ""));
        assertEquals("[{\"passDiseaseName\":\"哮喘\"}]", prefs("child_sp").getString("userAnswerPastDiseaseInfo", ""));
    }

    @Test
    public void aSlotTakenMeanwhileIsChosenAgainAndAFreeVisitIsDoneAtOnce() throws Exception {
        signIn();
        ChooseTimeActivity time = fromDoctorProfile("3", R.id.ll_video, ChooseTimeActivity.class);
        // workday(false) gives a day without doctor 3's schedule, which the time screen refuses
        // with a toast.
        pickDay(time, workday(false));
        assertEquals("当前日期暂无医生排班信息", toast());
        Calendar day = workday(true);
        pickDay(time, day);
        click(time, R.id.tv_confirm);
        // Confirming with a day but no slot is refused.
        assertEquals("请选择约诊时间", toast());
        pickSlot(time, 0);
        click(time, R.id.tv_confirm);
        answer(next(QuestionActivityNew.class), 0);
        PayOrderApptActivity order = next(PayOrderApptActivity.class);

        // meanwhile the same slot is booked from another phone of the family
        SharedPreferences sp = prefs("child_sp");
        // Submits the same doctorTimeId and attrId the app saved in child_sp, then checks that
        // order by its qCode, so the slot is already taken when the test commits its own order.
        String qCode = postAsApp("sch/patientSubmitApptTimeNew", "parentId", prefs("parent_sp").getString("parentId", ""), "doctorId", "3",
                "patientId", sp.getString("childId", ""), "doctorTimeId", sp.getString("userChooseTimeId", ""), "attrId", sp.getString("createApptAttrId", ""))
                .optJSONObject("result").optString("qCode");
        postAsApp("sch/checkOrderByCode", "qCode", qCode);
        click(order, R.id.tv_commit);
        settle();
        assertEquals("当前时间已被预约完，请重新选择时间", toast());
        assertTrue(dialogTexts().contains("当前时间已被预约完，是否重新选择时间？"));
        // Choosing again reopens the time screen, where slot 0 now shows its tv_no mark and slot 1
        // is picked instead.
        pressDialogButton("重新选择");
        ChooseTimeActivity again = next(ChooseTimeActivity.class);
        pickDay(again, day);
        assertTrue(slot(again, 0).findViewById(R.id.tv_no).isShown());
        pickSlot(again, 1);
        click(again, R.id.tv_confirm);

        order = next(PayOrderApptActivity.class);
        // While bookings are held the app reports that it is still booking; after release and
        // another settle, the same commit ends as done.
        server.holdBookings(true);
        click(order, R.id.tv_commit);
        settle();
        assertEquals("正在为您预约，请稍候", toast());
        server.holdBookings(false);
        settle();
        assertEquals("支付完成", toast());
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        // The test's own appointment is the second record, after the one booked from outside; slot
        // 1 starts at 16:00.
        Map<String, Object> appt = server.list("appts").get(1);
        assertTrue(appt.get("apptStartTime").toString().endsWith(" 16:00:00"));
        assertEquals("2", server.find("orders", "_apptId", appt.get("apptId").toString()).get("validStatus"));
        // Exactly two records, so the held commit did not book twice.
        assertEquals(2, server.list("appts").size());
    }

    // ---------------------------------------------------------------- helpers

    /** The doctor's profile, a service tile and the go-ahead in its tip dialog; gives the screen that opens. */
    static <T extends Activity> T fromDoctorProfile(String doctorId, int tile, Class<T> next) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorProfileActivityNew.class).putExtra("chooseDoctorId", doctorId);
        click(open(DoctorProfileActivityNew.class, intent), tile);
        // tv_consume is the go-ahead in the tip dialog the tile opens, and settle lets its
        // requests finish before next reads the screen that was started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_consume).performClick();
        settle();
        return next(next);
    }

    /** The next day doctor 3 (Tue, Thu, Sat, Sun) works on, or (works false) does not. */
    static Calendar workday(boolean works) {
        Calendar day = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so odd values are Sun, Tue, Thu and Sat.
        // Starting from tomorrow, the loop stops at the first day whose oddness matches works. For
        // example, from a Monday (2), works true stops on Tuesday (3) and works false on Wednesday
        // (4).
        do day.add(Calendar.DATE, 1); while ((day.get(Calendar.DAY_OF_WEEK) % 2 == 1) != works);
        return day;
    }

    /** Taps that day on the calendar, turning to its month first. */
    static void pickDay(ChooseTimeActivity time, Calendar day) {
        // tv_month starts with a two-digit month, parsed from its first two characters.
        int shown = Integer.parseInt(((TextView) time.findViewById(R.id.tv_month)).getText().toString().substring(0, 2));
        int month = day.get(Calendar.MONTH) + 1;
        // Makes one turn at most: the right arrow when the target is the next month, wrapping
        // December to January as (1 - 12 + 12) % 12 = 1, otherwise the left arrow.
        if (shown != month) click(time, (month - shown + 12) % 12 == 1 ? R.id.iv_date_right : R.id.iv_date_left);
        // Child 1 of the calendar view is the grid of week rows under the header.
        ViewGroup grid = (ViewGroup) ((ViewGroup) time.findViewById(R.id.calendar_view)).getChildAt(1);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                // Cells are matched only by their day-of-month text, and the first match is
                // clicked.
                if (String.valueOf(day.get(Calendar.DATE)).equals(((TextView) row.getChildAt(c)).getText().toString())) {
                    row.getChildAt(c).performClick();
                    settle();
                    return;
                }
            }
        }
        // No cell shows that day's number, so the test fails here.
        throw new AssertionError("no cell for " + day.getTime());
    }

    static View slot(ChooseTimeActivity time, int n) {
        // Slots are the list's laid-out children, so n counts rows as they are shown.
        return ((RecyclerView) time.findViewById(R.id.recyclerView)).getChildAt(n);
    }

    static void pickSlot(ChooseTimeActivity time, int n) {
        slot(time, n).performClick();
        // Idling the main looper runs the work the click posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View page(QuestionActivityNew q, int n) {
        // Each question page is a fragment tagged with its class name, Question1Fragment to
        // Question9Fragment; the root view of the one numbered n is returned.
        return q.getSupportFragmentManager().findFragmentByTag("com.privodex.giraffe_patient.ui.fragment.Question" + n + "Fragment").getView();
    }

    /** Taps the views with those ids, in order. */
    static void tap(View root, int... ids) {
        // Ids are tapped in the given order, which matters where an answer choice must come before
        // the commit.
        for (int id : ids) root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View put(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        // Returns root so that a fill can be chained into tap or into another put.
        return root;
    }

    static void assertRefused(View page, String message) {
        tap(page, R.id.tv_commit);
        assertEquals(message, toast());
        // The page is still shown after the refusal, so the questionnaire did not move on.
        assertTrue(page.isShown());
    }

    /** Answers the nine pages, with two pictures on page 4 (disease) or 5 (prescription), otherwise "no" or text. */
    static void answer(QuestionActivityNew q, int picturesOn) throws Exception {
        tap(page(q, 1), R.id.tv_commit);
        tap(put(page(q, 2), R.id.et_input, "咳嗽三天"), R.id.tv_commit);
        tap(page(q, 3), R.id.rb_answer2, R.id.tv_commit);
        // picturesOn picks the page for the pictures; any other value, such as 0, answers the
        // second choice on page 4 and tv_choose on page 5.
        tap(page(q, 4), picturesOn == 4 ? R.id.rb_answer1 : R.id.rb_answer2);
        if (picturesOn == 4) addPictures(q, page(q, 4));
        tap(page(q, 4), R.id.tv_commit);
        settle();
        View p5 = page(q, 5);
        // On page 5 the first answer is always taken, with tv_pic for pictures or tv_choose
        // otherwise, and the drug field is filled either way.
        tap(p5, R.id.rb_answer1, picturesOn == 5 ? R.id.tv_pic : R.id.tv_choose);
        if (picturesOn == 5) addPictures(q, p5);
        tap(put(p5, R.id.et_input, "布地奈德"), R.id.tv_commit);
        settle();
        tap(page(q, 6), R.id.rb_answer2, R.id.tv_commit);
        tap(page(q, 7), R.id.rb_answer2, R.id.tv_commit);
        tap(put(page(q, 8), R.id.et_input, "夜间咳嗽加重"), R.id.tv_commit);
        tap(put(put(page(q, 9), R.id.et_input1, "需要用药建议"), R.id.et_input2, "咳嗽"), R.id.tv_commit);
        settle();
    }

    /** The add tile opens the photo popup; "choose" opens the gallery, whose two pictures come back to the page. */
    static void addPictures(QuestionActivityNew q, View page) throws Exception {
        // Two pictures are offered before the add tile at position 0 is tapped.
        offerPictures(2);
        ((RecyclerView) page.findViewById(R.id.rv_pic)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        chooseFromGallery(q);
        shadowOf(Looper.getMainLooper()).idle();
        // Three items: the two chosen pictures and the add tile.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.rv_pic)).getAdapter().getItemCount());
    }
}
