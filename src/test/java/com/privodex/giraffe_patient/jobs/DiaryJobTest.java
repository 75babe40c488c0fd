/*
 * Drives the picture diary and the asthma diary through their screens as a signed-in parent. It
 * then checks what reached the server's events and diaries lists and what the list and detail
 * screens show. Each test signs in, opens a screen directly or from the child home tab, and reads
 * each newly started screen with next. The picture tests offer files before picking them, so the
 * gallery answer has pictures to return; the asthma tests put diaries on the server through the
 * form or through postForm.
 */
package com.privodex.giraffe_patient.jobs;

import android.support.v7.widget.RecyclerView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.ui.activity.AsthmaDiaryAddActivity;
import com.privodex.giraffe_patient.ui.activity.AsthmaDiaryListActivity;
import com.privodex.giraffe_patient.ui.activity.UtilDiaryAddActivity;
import com.privodex.giraffe_patient.ui.activity.UtilDiaryDetailActivity;
import com.privodex.giraffe_patient.ui.activity.UtilDiaryListActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The baby diary with pictures, the asthma diary. */
public class DiaryJobTest extends JobTestSupport {

    /** Taps the add tile, chooses from the gallery and hands the gallery's answer back to the screen. */
    private static void choosePictures(UtilDiaryAddActivity add) {
        // The add tile sits after the pictures, so the last adapter position is the one tapped.
        RecyclerView tiles = add.findViewById(R.id.rv_img);
        tiles.findViewHolderForAdapterPosition(tiles.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_image).performClick();
        chooseFromGallery(add);
        // Lets the gallery answer reach the screen before the caller counts tiles.
        settle();
    }

    @Test
    public void diaryWithTextAndPicturesIsKeptShownWithItsPicturesAndDeleted() throws Exception {
        // Files are offered before the pick so the gallery returns both; files[1] is kept for the
        // byte check after upload.
        File[] files = offerPictures(2);
        signIn();
        UtilDiaryListActivity list = fromHomeTab(R.id.home_tab_child, R.id.ll_util_diary, UtilDiaryListActivity.class);
        shadowOf(list).clickMenuItem(R.id.add);
        UtilDiaryAddActivity add = next(UtilDiaryAddActivity.class);
        // Opening the add screen already leaves one event on the server, and after the commit
        // entry 0 is read back.
        assertEquals(1, server.list("events").size());
        choosePictures(add);
        // Two picked pictures plus the add tile make three.
        assertEquals(3, ((RecyclerView) add.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        type(add, R.id.et_dairy_record, "宝宝会走路了");
        click(add, R.id.tv_commit);
        assertEquals("提交成功", toast());
        assertTrue(add.isFinishing());
        Map<String, Object> event = server.list("events").get(0);
        assertEquals("宝宝会走路了", event.get("record"));
        // _pics holds one entry per uploaded picture, in pick order, which the byte check below
        // relies on.
        assertEquals(2, ((List<?>) event.get("_pics")).size());

        list = open(UtilDiaryListActivity.class);
        assertTrue(texts(list).contains("宝宝会走路了"));
        RecyclerView rows = list.findViewById(R.id.rv_diary);
        // The only diary sits at row 0.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        UtilDiaryDetailActivity detail = next(UtilDiaryDetailActivity.class);
        assertTrue(texts(detail).contains("宝宝会走路了"));
        RecyclerView images = detail.findViewById(R.id.rv_img);
        assertEquals(2, images.getAdapter().getItemCount());
        String fileName = ((Map<?, ?>) ((List<?>) event.get("_pics")).get(1)).get("fileName").toString();
        // The second picture's stored name, under the getServerUrl(4) prefix, must fetch the
        // offered file byte for byte.
        assertArrayEquals(Files.readAllBytes(files[1].toPath()), fetch(ServerUrls.getServerUrl(4) + fileName));

        // The right header icon deletes after the confirm dialog, which must leave the server list
        // empty.
        click(detail, R.id.iv_right);
        pressDialogButton("确定");
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
        assertTrue(server.list("events").isEmpty());
    }

    @Test
    public void diaryNeedsTextOrAPicture() throws Exception {
        signIn();
        UtilDiaryAddActivity add = open(UtilDiaryAddActivity.class);
        // Whitespace alone counts as no text, so with no picture the commit is refused.
        type(add, R.id.et_dairy_record, "   ");
        click(add, R.id.tv_commit);
        assertEquals("请填写内容或者选择图片", toast());
        // The picture is offered only now, so the first commit above has none.
        offerPictures(1);
        choosePictures(add);
        click(add, R.id.tv_commit);
        assertEquals("提交成功", toast());
        Map<String, Object> event = server.list("events").get(0);
        // The blank text reaches the server as an empty record, next to the one picture.
        assertEquals("", event.get("record"));
        assertEquals(1, ((List<?>) event.get("_pics")).size());
    }

    @Test
    public void asthmaDiaryNeedsASymptomIsPickedFromChipsListedAndDeleted() {
        signIn();
        AsthmaDiaryListActivity list = fromHomeTab(R.id.home_tab_child, R.id.ll_util_asthma_diary, AsthmaDiaryListActivity.class);
        click(list, R.id.tv_add);
        AsthmaDiaryAddActivity add = next(AsthmaDiaryAddActivity.class);
        // Committing before any symptom chip is tapped is refused.
        click(add, R.id.tv_commit);
        assertEquals("您尚未输入症状", toast());
        // The two tapped symptom chips are joined into one symptom string, and the first medicine
        // chip gives the medicine value.
        click(add, R.id.tv_symptom_2);
        click(add, R.id.tv_symptom_3);
        click(add, R.id.tv_med_1);
        type(add, R.id.et_morning_pef, "320");
        type(add, R.id.et_evening_pef, "300");
        type(add, R.id.et_remark, "夜里咳");
        click(add, R.id.tv_commit);
        assertEquals("提交成功", toast());
        assertTrue(add.isFinishing());
        Map<String, Object> diary = server.list("diaries").get(0);
        assertEquals("咳嗽喘息", diary.get("symptom"));
        assertEquals("急救用药", diary.get("medicine"));
        assertEquals("320", diary.get("morningPEF"));

        list = open(AsthmaDiaryListActivity.class);
        // Passing texts(list) as the message shows everything on screen when the check fails.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("咳嗽喘息", "320", "300", "急救用药", "夜里咳")));
        RecyclerView rows = list.findViewById(R.id.rv_main_data);
        // Deleting is a long press on the row's inner item followed by the confirm dialog, and the
        // adapter drops the row without reopening the screen.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_main).performLongClick();
        pressDialogButton("确定");
        assertEquals("删除成功！", toast());
        assertTrue(server.list("diaries").isEmpty());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void asthmaDiaryListLoadsTheNextPageAtTheEnd() throws Exception {
        String childId = signIn();
        // Eleven diaries are posted straight to the server, one per day; days below 10 get a
        // leading zero, so day 3 ends in -03.
        for (int day = 1; day <= 11; day++) {
            assertTrue(postForm("patient/submitAsthmaDiary", "patientId", childId, "symptom", "咳嗽", "recordDate", "2026-11-" + (day < 10 ? "0" : "") + day)
                    .contains("\"status\":200"));
        }
        AsthmaDiaryListActivity list = open(AsthmaDiaryListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_main_data);
        // Only the first page of ten rows is loaded at first.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Scrolling to the tenth row, the last one loaded, makes the list fetch the next page,
        // which brings the eleventh.
        rows.smoothScrollToPosition(9);
        settle();
        assertEquals(11, rows.getAdapter().getItemCount());
    }
}
