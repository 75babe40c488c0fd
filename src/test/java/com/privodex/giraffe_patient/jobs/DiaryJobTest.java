package com.privodex.giraffe_patient.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.ui.activity.AsthmaDiaryAddActivity;
import com.privodex.giraffe_patient.ui.activity.AsthmaDiaryListActivity;
import com.privodex.giraffe_patient.ui.activity.UtilDiaryAddActivity;
import com.privodex.giraffe_patient.ui.activity.UtilDiaryDetailActivity;
import com.privodex.giraffe_patient.ui.activity.UtilDiaryListActivity;
import com.privodex.giraffe_patient.ui.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25 the baby diary with pictures, J26 the asthma diary. */
public class DiaryJobTest extends JobTestSupport {

    @After
    public void forgetPictures() {
        System.clearProperty("giraffe.pictures");
    }

    /** Signs in and taps a tile on the home screen's tools tab; gives the screen it opens. */
    private Activity tool(int id) {
        signIn();
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.home_tab_child).performClick();
        settle();
        click(main, id);
        return next();
    }

    /** Small PNG files in a temp dir, which the gallery stand-in offers. */
    private static File[] pictures(int n) throws Exception {
        File dir = Files.createTempDirectory("diary").toFile();
        File[] files = new File[n];
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < n; i++) {
            files[i] = new File(dir, "p" + i + ".png");
            Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(0xFF000000 | (i * 0x402010));
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            list.append(i > 0 ? File.pathSeparator : "").append(files[i].getPath());
        }
        System.setProperty("giraffe.pictures", list.toString());
        return files;
    }

    /** Taps the add tile, chooses from the gallery and hands the gallery's answer back to the screen. */
    private static void choosePictures(UtilDiaryAddActivity add) {
        RecyclerView tiles = add.findViewById(R.id.rv_img);
        tiles.findViewHolderForAdapterPosition(tiles.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_image).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_choose).performClick();
        Intent gallery = nextIntent();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, gallery).create().get();
        shadowOf(add).receiveResult(gallery, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the dialog button with that text. */
    private static void confirm(String button) {
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        settle();
    }

    /** A form POST to the stand-in, as another device of the parent would send it. */
    private void post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        assertTrue(new String(read(c.getInputStream()), "UTF-8").contains("\"status\":200"));
    }

    private static byte[] fetch(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    private static byte[] read(InputStream stream) throws Exception {
        try (InputStream in = stream) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    @Test
    public void diaryWithTextAndPicturesIsKeptShownWithItsPicturesAndDeleted() throws Exception {
        File[] files = pictures(2);
        UtilDiaryListActivity list = (UtilDiaryListActivity) tool(R.id.ll_util_diary);
        shadowOf(list).clickMenuItem(R.id.add);
        UtilDiaryAddActivity add = next(UtilDiaryAddActivity.class);
        assertEquals(1, server.list("events").size());
        choosePictures(add);
        assertEquals(3, ((RecyclerView) add.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        type(add, R.id.et_dairy_record, "宝宝会走路了");
        click(add, R.id.tv_commit);
        assertEquals("提交成功", toast());
        assertTrue(add.isFinishing());
        Map<String, Object> event = server.list("events").get(0);
        assertEquals("宝宝会走路了", event.get("record"));
        assertEquals(2, ((List<?>) event.get("_pics")).size());

        list = open(UtilDiaryListActivity.class);
        assertTrue(texts(list).contains("宝宝会走路了"));
        RecyclerView rows = list.findViewById(R.id.rv_diary);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        UtilDiaryDetailActivity detail = next(UtilDiaryDetailActivity.class);
        assertTrue(texts(detail).contains("宝宝会走路了"));
        RecyclerView images = detail.findViewById(R.id.rv_img);
        assertEquals(2, images.getAdapter().getItemCount());
        String fileName = ((Map<?, ?>) ((List<?>) event.get("_pics")).get(1)).get("fileName").toString();
        assertArrayEquals(Files.readAllBytes(files[1].toPath()), fetch(ServerUrls.getServerUrl(4) + fileName));

        click(detail, R.id.iv_right);
        confirm("确定");
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
        assertTrue(server.list("events").isEmpty());
    }

    @Test
    public void diaryNeedsTextOrAPicture() throws Exception {
        signIn();
        UtilDiaryAddActivity add = open(UtilDiaryAddActivity.class);
        type(add, R.id.et_dairy_record, "   ");
        click(add, R.id.tv_commit);
        assertEquals("请填写内容或者选择图片", toast());
        pictures(1);
        choosePictures(add);
        click(add, R.id.tv_commit);
        assertEquals("提交成功", toast());
        Map<String, Object> event = server.list("events").get(0);
        assertEquals("", event.get("record"));
        assertEquals(1, ((List<?>) event.get("_pics")).size());
    }

    @Test
    public void asthmaDiaryNeedsASymptomIsPickedFromChipsListedAndDeleted() {
        AsthmaDiaryListActivity list = (AsthmaDiaryListActivity) tool(R.id.ll_util_asthma_diary);
        click(list, R.id.tv_add);
        AsthmaDiaryAddActivity add = next(AsthmaDiaryAddActivity.class);
        click(add, R.id.tv_commit);
        assertEquals("您尚未输入症状", toast());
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
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("咳嗽喘息", "320", "300", "急救用药", "夜里咳")));
        RecyclerView rows = list.findViewById(R.id.rv_main_data);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_main).performLongClick();
        confirm("确定");
        assertEquals("删除成功！", toast());
        assertTrue(server.list("diaries").isEmpty());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void asthmaDiaryListLoadsTheNextPageAtTheEnd() throws Exception {
        String childId = signIn();
        for (int day = 1; day <= 11; day++) {
            post("patient/submitAsthmaDiary", "patientId=" + childId + "&symptom=%E5%92%B3%E5%97%BD&recordDate=2026-11-" + (day < 10 ? "0" : "") + day);
        }
        AsthmaDiaryListActivity list = open(AsthmaDiaryListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_main_data);
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.smoothScrollToPosition(9);
        settle();
        assertEquals(11, rows.getAdapter().getItemCount());
    }
}
