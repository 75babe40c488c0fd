/*
 * Checks the visit records and picture/text consultations of the signed-in child. Server data is
 * built through `OrderJobTest`'s booking helpers, `postAsApp` calls and `ClinicServer` actions for
 * the doctor's side. The tests then open screens with `screen` and read rows with `row` and `tap`.
 * Each detail screen's controller is paused, stopped and destroyed before the next one is opened
 * from the same list. `consult` makes one paid consultation and returns its fvisit id. `lastOf`
 * gives that consultation's latest message on the server.
 */
package com.privodex.giraffe_patient.jobs;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privodex.giraffe_patient.JobTestSupport;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.activity.ApptVisitRecordActivity;
import com.privodex.giraffe_patient.ui.activity.ChatDetailActivity;
import com.privodex.giraffe_patient.ui.activity.ChatListActivity;
import com.privodex.giraffe_patient.ui.activity.RecordHistoryActivity;
import com.privodex.giraffe_patient.ui.activity.VisitRecordActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.privodex.giraffe_patient.jobs.OrderJobTest.book;
import static com.privodex.giraffe_patient.jobs.OrderJobTest.row;
import static com.privodex.giraffe_patient.jobs.OrderJobTest.screen;
import static com.privodex.giraffe_patient.jobs.OrderJobTest.slot;
import static com.privodex.giraffe_patient.jobs.OrderJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The visit records of the child; its picture/text consultations and the doctor's answers. */
public class RecordJobTest extends JobTestSupport {

    @Test
    public void visitRecordsListAppointmentAndQueueVisitsWithTheirTimeline() throws Exception {
        String childId = signIn();
        // a paid appointment with a picture: the child waits, the doctor takes it, ends it, writes the record and a remark
        String order = book(childId, slot(30));
        server.markOrderPaid(order);
        String apptId = String.valueOf(server.find("orders", "orderId", order).get("_apptId"));
        String attrId = String.valueOf(server.find("appts", "apptId", apptId).get("_attrId"));
        // The one-pixel-style picture is attached to the appointment's attribute record, and the
        // appointment screen later lists it as one picture.
        HttpApi.getInstance().init2().uploadAttrPicByType(smallPng(0xFF000000), attrId, childId, "disease", "");
        settle();
        postAsApp("patient/patientSubmitAppt", "attrId", attrId, "symptom", "咳嗽", "diseaseData", "1");
        postAsApp("patient/patientInWaitingRoom", "apptId", apptId);
        // Ends the appointment visit with "2" and the queue visit below with "1".
        server.endVisit(server.doctorTakesPatient(apptId), "2");
        server.doctorWritesRecord(apptId, "支气管炎", "多喝水", "止咳糖浆", "2030-01-01 09:00:00");
        server.doctorRemarks(apptId, "注意保暖");
        // a visit from the public queue
        postAsApp("queue/patientInQueue", "patientId", childId, "specialtyId", "1");
        server.endVisit(server.doctorTakesNextInQueue("1"), "1");

        // newest first: the appointment (still ahead) above the queue visit (today)
        RecordHistoryActivity records = fromHomeTab(R.id.home_tab_profile, R.id.ll_record, RecordHistoryActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_record);
        // The two visits give two rows, and position 0 is the appointment.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list.findViewHolderForAdapterPosition(0).itemView, 0);
        ActivityController<ApptVisitRecordActivity> appt = screen(ApptVisitRecordActivity.class);
        List<String> shown = texts(appt.get());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王安", "小明", "病情描述", "咳嗽")));
        View attr = row(appt.get(), R.id.tv_title, "病情描述");
        assertEquals(1, ((RecyclerView) attr.findViewById(R.id.rv_medicine)).getAdapter().getItemCount());
        tap(row(appt.get(), R.id.tv_title, "诊后记录"), R.id.tv_detail);
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(Arrays.asList("支气管炎", "多喝水", "止咳糖浆", "2030-01-01 09:00:00")));
        tap(row(appt.get(), R.id.tv_title, "个人笔记"), R.id.tv_detail);
        assertTrue(dialogTexts().contains("注意保暖"));
        // The appointment screen is torn down before the second row is tapped, so `screen` picks
        // up the next started screen.
        appt.pause().stop().destroy();

        tap(list.findViewHolderForAdapterPosition(1).itemView, 0);
        ActivityController<VisitRecordActivity> visit = screen(VisitRecordActivity.class);
        assertEquals("王安", text(visit.get(), R.id.tv_doctor_name));
        assertEquals("小明", text(visit.get(), R.id.tv_child_name));
        visit.pause().stop().destroy();
    }

    /** A paid picture/text consultation with doctor 王安, asked the way the app's question screens ask it. */
    String consult(String childId, String title, File picture) {
        // Creates the consultation with doctor "1" and reads its id from the reply's `result`
        // object.
        String fvisitId = postAsApp("patient/createVisitNew", "patientId", childId, "doctorId", "1").optJSONObject("result").optString("id");
        // The upload is asynchronous, and `settle()` lets it finish before the submit that reports
        // whether a picture was attached.
        if (picture != null) HttpApi.getInstance().init2().uploadAttrPicByType(picture, fvisitId, childId, "disease", "fvisit");
        settle();
        postAsApp("patient/patientSubmitFvisit", "fvisitId", fvisitId, "symptom", "发热", "title", title, "helpInfo", title + "？",
                "diseaseData", picture == null ? "0" : "1");
        // Orders the consultation with the parent id from `parent_sp` and marks the returned order
        // paid on the server.
        server.markOrderPaid(postAsApp("pay/getOrderForVisit", "parentId", prefs("parent_sp").getString("parentId", ""), "patientId", childId,
                "doctorId", "1", "fvisitId", fvisitId, "notifyPhone", PHONE, "notifyName", "妈妈").optJSONObject("result").optString("orderId"));
        return fvisitId;
    }

    @Test
    public void consultationsShowTheDoctorsTextAndAudioAnswersAndTakeAFollowUp() throws Exception {
        String childId = signIn();
        String answered = consult(childId, "发热两天", smallPng(0xFF000000)), pending = consult(childId, "咳嗽一周", null);
        server.doctorAnswers(answered, "多喝水，观察体温");
        // The bytes are a minimal AMR header, so the clip's length comes from the media info
        // provider below, not from the data.
        server.doctorAnswersAudio(answered, new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // the device's media framework reads every clip as five seconds long
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(5000, 0);
            }
        });

        ChatListActivity chats = fromHomeTab(R.id.home_tab_profile, R.id.ll_chat_record, ChatListActivity.class);
        assertTrue(texts(chats).containsAll(Arrays.asList("发热两天", "发热两天？", "已解答", "咳嗽一周", "待解答")));

        tap(row(chats, R.id.tv_title, "发热两天"), 0);
        ActivityController<ChatDetailActivity> screen = screen(ChatDetailActivity.class);
        ChatDetailActivity detail = screen.get();
        assertEquals("已解答", text(detail, R.id.tv_status));
        // `5"` is the clip length in seconds, as read from the provider's 5000 ms.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("发热", "多喝水，观察体温", "解答", "5\"")));
        // the recording plays (its icon animates) until it ends
        View audio = row(detail, R.id.tv_duration_doctor, "5\"");
        // the bubble grows with the clip's length past its minimum of a fifth of the screen
        int screenWidth = detail.getResources().getDisplayMetrics().widthPixels;
        // The bubble width is 20% of the screen plus 60% of the screen split over 60 seconds,
        // times 5 seconds, with integer truncation. For a 480 px screen that is 96 + 288/60*5 = 96
        // + 4*5 = 116.
        assertEquals((int) (screenWidth * 0.2f) + (int) (screenWidth * 0.6f) / 60 * 5, audio.findViewById(R.id.ll_audio_doctor).getLayoutParams().width);
        tap(audio, R.id.ll_audio_doctor);
        assertTrue(audio.findViewById(R.id.iv_play_doctor).getBackground() instanceof AnimationDrawable);
        // Idling past the 5-second clip lets the player finish, which swaps the animated icon
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(audio.findViewById(R.id.iv_play_doctor).getBackground() instanceof AnimationDrawable);
        // the question's picture opens in the preview
        RecyclerView pictures = detail.findViewById(R.id.rv_medicine);
        assertEquals(1, pictures.getAdapter().getItemCount());
        tap(pictures.getChildAt(0), 0);
        assertEquals(PictureExternalPreviewActivity.class.getName(), nextIntent().getComponent().getClassName());
        screen.pause().stop().destroy();

        tap(row(chats, R.id.tv_title, "咳嗽一周"), 0);
        screen = screen(ChatDetailActivity.class);
        detail = screen.get();
        // The consultation without an answer shows as unanswered on its detail screen.
        assertEquals("未解答", text(detail, R.id.tv_status));
        click(detail, R.id.tv_commit);
        // An empty follow-up is refused with a toast and nothing is sent.
        assertEquals("请输入问题描述", toast());
        type(detail, R.id.et_question, "晚上咳得厉害");
        click(detail, R.id.tv_commit);
        assertTrue(texts(detail).containsAll(Arrays.asList("问题", "晚上咳得厉害")));
        // The input is cleared after sending, and the question is added to the conversation.
        assertEquals("", text(detail, R.id.et_question));
        Map<String, Object> last = lastOf(server.find("fvisits", "id", pending));
        // The follow-up is stored on the server as the newest detail entry, with role 2.
        assertEquals("2/晚上咳得厉害", last.get("role") + "/" + last.get("content"));
        screen.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> lastOf(Map<String, Object> fvisit) {
        // Takes the last item of the fvisit's `_detail` list, and an empty list throws
        // `IndexOutOfBoundsException`.
        List<Map<String, Object>> detail = (List<Map<String, Object>>) fvisit.get("_detail");
        return detail.get(detail.size() - 1);
    }
}
