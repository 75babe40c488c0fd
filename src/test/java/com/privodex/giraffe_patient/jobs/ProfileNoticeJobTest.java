/*
 * Checks the parent's profile screen and the notice screens against the in-memory clinic server.
 * Each test signs in, arranges server data either directly or through `HttpApi` calls followed by
 * `settle()`, and then drives the screens. It then compares what they show with the records stored
 * on the server and in the `parent_sp` preferences. The helpers `first`, `paidConsultation` and
 * `page` find a view inside a dialog, set up a paid picture/text consultation, and show one page
 * of the notice pager.
 */
package com.privodex.giraffe_patient.jobs;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.ui.activity.ChatDetailActivity;
import com.privodex.giraffe_patient.ui.activity.ParentProfileActivityNew;
import com.privodex.giraffe_patient.ui.activity.ShowNoticeActivity;
import com.privodex.giraffe_patient.ui.fragment.HomeProfileFragment;
import com.privodex.giraffe_patient.ui.fragment.NoticeListFragment;
import com.privodex.giraffe_patient.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import static com.privodex.giraffe_patient.jobs.ChildJobTest.pickPhoto;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The parent's profile; notices, which the clinic sends when what they tell of happens. */
public class ProfileNoticeJobTest extends JobTestSupport {

    /**
     * Searches depth first, parent before children, and returns the first view that is an instance
     * of `type`, including `v` itself. It returns null when none matches, so a caller that
     * dereferences the result fails when a dialog lacks the expected widget.
     */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = first(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void parentEditsNicknameSexBirthdayAndPhoto() throws IOException {
        signIn();
        Map<String, Object> parent = server.find("parents", "phone", PHONE);
        ParentProfileActivityNew p = fromHomeTab(R.id.home_tab_profile, R.id.ll_parent_name, ParentProfileActivityNew.class);
        assertEquals("妈妈", text(p, R.id.tv_parent_name));
        click(p, R.id.tv_parent_name);
        // Confirming with the nickname still empty is refused with a toast, and the dialog stays
        // open for the `EditText` lookup below.
        pressDialogButton("确定");
        assertEquals("请填入昵称", toast());
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("小明妈妈");
        pressDialogButton("确定");
        click(p, R.id.tv_parent_sex);
        pressDialogButton("女");
        click(p, R.id.ll_child_birthday);
        // Sets the first `NumberPicker` in the window's tree. The birthday check below only needs
        // the text to start with "1990-".
        first(p.getWindow().getDecorView(), NumberPicker.class).setValue(1990);
        click(p, R.id.tv_confirm);
        assertEquals(asList("小明妈妈", "女"), asList(text(p, R.id.tv_parent_name), text(p, R.id.tv_parent_sex)));
        String birthday = text(p, R.id.tv_parent_birthday);
        assertTrue(birthday, birthday.startsWith("1990-"));

        // Leaving with unsaved edits asks whether to submit, and "确定" sends all three changes in
        // one save.
        click(p, R.id.iv_left);
        pressDialogButton("确定");
        assertEquals("修改信息成功", toast());
        assertTrue(p.isFinishing());
        parent = server.find("parents", "phone", PHONE);
        // The "女" choice is stored on the server as "2", and the same value is cached in
        // `parent_sp` as `parentSex`.
        assertEquals(asList("小明妈妈", "2", birthday), asList(parent.get("name"), parent.get("sex"), parent.get("birthday")));
        assertEquals("小明妈妈", prefs("parent_sp").getString("parentName", ""));
        assertEquals("2", prefs("parent_sp").getString("parentSex", ""));

        // Reopens the screen so the photo change runs on a screen with no pending edits.
        p = open(ParentProfileActivityNew.class);
        pickPhoto(p, R.id.ci_parent_head);
        assertEquals("修改成功", toast());
        assertTrue(server.find("parents", "phone", PHONE).get("photo").toString().startsWith("upload/"));
        click(p, R.id.iv_left);
        // Leaving after only a photo change finishes at once with no dialog, because the upload
        // has already saved the photo.
        assertTrue(p.isFinishing());
    }

    @Test
    public void unsavedProfileChangesCanBeDroppedOnLeaving() {
        signIn();
        ParentProfileActivityNew p = open(ParentProfileActivityNew.class);
        click(p, R.id.tv_parent_sex);
        pressDialogButton("男");
        p.onBackPressed();
        assertTrue(dialogTexts().contains("是否提交未保存的修改？"));
        pressDialogButton("取消");
        assertTrue(p.isFinishing());
        // Cancelling the prompt drops the edit, so the server keeps the sex it had before the
        // change.
        assertEquals("0", server.find("parents", "phone", PHONE).get("sex"));
    }

    /** The child asks a picture/text question of doctor 1 and pays it; gives the consultation's id. */
    String paidConsultation(String child) {
        String parentId = parentId();
        // Both calls are asynchronous, and `settle()` lets each request reach the server before
        // its record is looked up.
        HttpApi.getInstance().createVisitNew(child, "1");
        settle();
        String fvisit = server.find("fvisits", "_patientId", child).get("id").toString();
        HttpApi.getInstance().getOrderForVisit(parentId, child, "1", fvisit, PHONE, "妈妈");
        settle();
        // Payment is marked on the server directly, which produces the paid-order notice without a
        // payment flow.
        server.markOrderPaid(server.find("orders", "_fvisitId", fvisit).get("orderId").toString());
        return fvisit;
    }

    static RecyclerView page(ShowNoticeActivity show, int index) {
        ViewPager pager = show.findViewById(R.id.vp_notice);
        // `settle()` runs after switching pages so the page's fragment has a view before its list
        // is read.
        pager.setCurrentItem(index);
        settle();
        NoticeListFragment f = (NoticeListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return (RecyclerView) f.getView().findViewById(R.id.rv_notice);
    }

    @Test
    public void noticesOfWhatHappenedAreListedReadAndOpenTheirScreen() {
        String child = signIn();
        String fvisit = paidConsultation(child);
        server.doctorAnswers(fvisit, "多喝温水");
        String parentId = parentId();
        String other = server.addChild(parentId, "小红", "2", "2021-03-01", "妈妈");
        HttpApi.getInstance().patientInQueue(other, "1");
        settle();
        server.endVisit(server.doctorTakesNextInQueue("1"), "");

        MainActivity main = homeTab(R.id.home_tab_profile);
        TextView badge = (TextView) tabView(main, HomeProfileFragment.class).findViewById(R.id.tv_notice_count);
        assertEquals("2", badge.getText().toString());
        tabView(main, HomeProfileFragment.class).findViewById(R.id.iv_left).performClick();
        settle();
        ShowNoticeActivity show = next(ShowNoticeActivity.class);
        assertTrue(texts(show).containsAll(asList("小明", "小红")));
        RecyclerView children = show.findViewById(R.id.rv_children);
        // Each carousel item's day label must end within the carousel's height: the item's top
        // plus the label's bottom, both in pixels.
        for (int i = 0; i < children.getChildCount(); i++) {
            View item = children.getChildAt(i);
            // the name and the age in days fit in the carousel
            assertTrue(item.getTop() + item.findViewById(R.id.tv_child_day).getBottom() <= children.getHeight());
        }
        List<String> bar = texts(show.findViewById(R.id.toolbar));
        // The title "通知" appears exactly once in the toolbar, the app name does not appear, and
        // there is no back icon.
        assertEquals(1, bar.stream().filter("通知"::equals).count());
        assertFalse(bar.toString(), bar.contains("长颈鹿"));
        assertNull(((Toolbar) show.findViewById(R.id.toolbar)).getNavigationIcon());
        RecyclerView orders = page(show, 1);
        assertTrue(texts(orders).contains("订单支付成功"));
        RecyclerView visits = page(show, 2);
        assertTrue(texts(visits).containsAll(asList("问诊回复", "医生回复了您的图文问诊")));
        // Opening the notice screen marks read exactly the notices of the signed-in child, and the
        // other child's notices stay unread.
        for (Map<String, Object> n : server.list("notices")) assertEquals(child.equals(n.get("_childId")), n.get("_read"));

        tapRow(visits, 0);
        assertEquals(fvisit, next(ChatDetailActivity.class).getIntent().getStringExtra("selectFvisitId"));

        // Selecting the second child in the carousel reloads the visit list with that child's
        // notices.
        tapRow(show.findViewById(R.id.rv_children), 1);
        assertTrue(texts(visits).contains("问诊已结束"));
        tapRow(visits, 0);
        // A notice of a child who is not the one logged in opens nothing and asks the user to
        // switch children.
        assertEquals("请切换登陆孩子后重试", toast());
        assertNull(nextIntent());
    }

    @Test
    public void badgeHidesWithNoUnreadNoticesAndCapsAtNinetyNine() {
        String child = signIn();
        MainActivity main = homeTab(R.id.home_tab_profile);
        assertFalse(tabView(main, HomeProfileFragment.class).findViewById(R.id.tv_notice_count).isShown());
        String fvisit = paidConsultation(child);
        // These 99 answers add to the notices already made by the paid consultation, which pushes
        // the count past the badge's limit.
        for (int i = 0; i < 99; i++) server.doctorAnswers(fvisit, "第" + i + "条");
        main = homeTab(R.id.home_tab_profile);
        assertEquals("99+", ((TextView) tabView(main, HomeProfileFragment.class).findViewById(R.id.tv_notice_count)).getText().toString());
    }
}
