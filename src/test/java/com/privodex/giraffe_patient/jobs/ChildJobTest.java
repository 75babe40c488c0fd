package com.privodex.giraffe_patient.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.nathan.common.bus.RxManager;
import com.luck.picture.lib.PictureSelectorActivity;
import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.activity.AddChildMsgActivity;
import com.privodex.giraffe_patient.ui.activity.BindChildActivity;
import com.privodex.giraffe_patient.ui.activity.ChangeChildProfileActivity;
import com.privodex.giraffe_patient.ui.activity.ChildProfileActivityNew;
import com.privodex.giraffe_patient.ui.activity.ChooseSexActivity;
import com.privodex.giraffe_patient.ui.activity.SelectChildLoginActivity;
import com.privodex.giraffe_patient.ui.activity.SwitchChildActivity;
import com.privodex.giraffe_patient.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 choose, switch or remove the active child; J7 add a child or bind one that exists; J8 the child's profile. */
public class ChildJobTest extends JobTestSupport {

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The view showing exactly this text, or null. */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Presses the button of that label on the dialog last shown. */
    static void answer(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), label).performClick();
        settle();
    }

    static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    static void tapRow(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Opens the home screen, its tab of that id, and the entry of that id on it. */
    static <T extends Activity> T fromTab(int tab, int id, Class<T> cls) {
        MainActivity main = open(MainActivity.class);
        main.findViewById(tab).performClick();
        settle();
        click(main, id);
        return next(cls);
    }

    /** Picks a photo through the avatar's popup and the gallery stand-in. */
    static void pickPhoto(Activity a, int avatarId) throws IOException {
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        System.setProperty("giraffe.pictures", photo.getPath());
        click(a, avatarId);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_choose).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        Activity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, asked.intent).setup().get();
        shadowOf(a).receiveResult(asked.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        settle();
    }

    /** A form POST to the stand-in (field, value, ...), as another device of the family would send it. */
    void post(String path, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        c.getInputStream().close();
    }

    String parentId() {
        return server.find("parents", "phone", PHONE).get("id").toString();
    }

    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_child_name)).getText().toString());
        return out;
    }

    Map<String, Object> link(String parentId, String childId) {
        for (Map<String, Object> l : server.list("links")) if (parentId.equals(l.get("parentId")) && childId.equals(l.get("childId"))) return l;
        return null;
    }

    /** Screens of earlier tests are never destroyed: their subscriptions on the process-wide bus go with them. */
    @Before
    public void forgetEarlierScreens() {
        clearBus();
    }

    static void clearBus() {
        try {
            Field bus = RxManager.class.getDeclaredField("BUS");
            bus.setAccessible(true);
            ((Map<?, ?>) bus.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void forgetPictures() {
        System.clearProperty("giraffe.pictures");
    }

    @Test
    public void parentSwitchesToAnotherChildAndRemovesOne() {
        String first = signIn();
        String second = server.addChild(parentId(), "小红", "2", "2021-03-01", "妈妈");
        SwitchChildActivity sw = fromTab(R.id.home_tab_child, R.id.ll_choose_child, SwitchChildActivity.class);
        assertEquals(asList("小明", "小红"), names(list(sw, R.id.rv_children)));
        tapRow(list(sw, R.id.rv_children), 1);
        answer("确定");
        Intent home = nextIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertEquals(second, prefs("child_sp").getString("childId", ""));
        assertEquals("小红", prefs("child_sp").getString("childName", ""));
        assertEquals("1", link(parentId(), second).get("lastLogin"));
        assertEquals(Boolean.FALSE, server.find("sessions", "userId", first).get("_live"));

        sw = open(SwitchChildActivity.class);
        list(sw, R.id.rv_children).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        answer("确定");
        assertEquals("删除成功", toast());
        assertEquals(asList("小红"), names(list(sw, R.id.rv_children)));
        assertNull(server.find("children", "id", first));
    }

    @Test
    public void switchingToAChildRemovedElsewhereLeavesTheParentToChooseAgain() throws IOException {
        signIn();
        String second = server.addChild(parentId(), "小红", "2", "2021-03-01", "妈妈");
        String third = server.addChild(parentId(), "小刚", "1", "2022-05-20", "妈妈");
        SwitchChildActivity sw = fromTab(R.id.home_tab_child, R.id.ll_choose_child, SwitchChildActivity.class);
        post("patient/deleteChild", "childId", second);
        tapRow(list(sw, R.id.rv_children), 1);
        answer("确定");
        assertEquals("用户不存在，请重新登录", toast());
        assertNull(nextIntent());
        assertEquals("", prefs("child_sp").getString("childId", ""));

        SelectChildLoginActivity select = fromTab(R.id.home_tab_child, R.id.ll_child_msg, SelectChildLoginActivity.class);
        assertEquals(asList("小明", "小刚"), names(list(select, R.id.rv_children)));
        tapRow(list(select, R.id.rv_children), 1);
        next(MainActivity.class);
        assertEquals(third, prefs("child_sp").getString("childId", ""));
        assertEquals("1", link(parentId(), third).get("lastLogin"));
    }

    @Test
    public void parentAddsAChildWithAPhotoAndItBecomesTheActiveOne() throws IOException {
        signIn();
        SwitchChildActivity sw = fromTab(R.id.home_tab_child, R.id.ll_choose_child, SwitchChildActivity.class);
        shadowOf(sw).clickMenuItem(R.id.add);
        ChooseSexActivity sex = next(ChooseSexActivity.class);
        click(sex, R.id.ll_female);
        AddChildMsgActivity add = next(AddChildMsgActivity.class);
        click(add, R.id.tv_save);
        assertEquals("请输入孩子姓名", toast());
        type(add, R.id.et_child_name, "小红");
        click(add, R.id.tv_save);
        assertEquals("请输入母亲姓名", toast());
        type(add, R.id.et_parent_name, "李娟");
        GridView relations = add.findViewById(R.id.relation_grid);
        relations.performItemClick(relations.getChildAt(1), 1, 1);
        pickPhoto(add, R.id.ci_child_head);
        click(add, R.id.tv_save);
        next(MainActivity.class);

        Map<String, Object> child = server.find("children", "name", "小红");
        assertEquals("2", child.get("sex"));
        assertEquals("李娟", child.get("motherName"));
        assertTrue(child.get("photo").toString().startsWith("upload/"));
        assertEquals("妈妈", link(parentId(), child.get("id").toString()).get("relation"));
        assertEquals(child.get("id"), prefs("child_sp").getString("childId", ""));
        assertEquals("小红", prefs("child_sp").getString("childName", ""));
        assertEquals(Boolean.TRUE, server.find("sessions", "userId", child.get("id").toString()).get("_live"));
    }

    /** Another family registered the child first: it is registered through them, "小红", born today, mother "李娟". */
    String registeredElsewhere(String phone) throws IOException {
        String other = server.addParent(phone, PASSWORD, "爸爸");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        post("patient/childRegisterNew", "pid", other, "relation", "爸爸", "sex", "2", "birthday", today, "name", "小红", "motherName", "李娟");
        return server.find("children", "name", "小红").get("id").toString();
    }

    BindChildActivity addExisting() {
        AddChildMsgActivity add = open(AddChildMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddChildMsgActivity.class).putExtra("childSex", "2"));
        type(add, R.id.et_child_name, "小红");
        type(add, R.id.et_parent_name, "李娟");
        click(add, R.id.tv_save);
        return next(BindChildActivity.class);
    }

    @Test
    public void aChildRegisteredByAnotherParentIsBoundWithTheCodeTextedToThem() throws IOException {
        signIn();
        String existing = registeredElsewhere("13900139000");
        BindChildActivity bind = addExisting();
        assertTrue(texts(bind).contains("139****9000"));
        click(bind, R.id.tv_getcode);
        String code = server.lastSmsCode("13900139000");
        assertNotNull(code);
        click(bind, R.id.tv_bind);
        assertEquals("请填写验证码", toast());
        type(bind, R.id.et_code, "123");
        click(bind, R.id.tv_bind);
        assertEquals("验证码输入有误", toast());
        type(bind, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.tv_bind);
        assertEquals("验证码错误", toast());
        assertNull(link(parentId(), existing));

        click(bind, R.id.tv_getcode);
        type(bind, R.id.et_code, server.lastSmsCode("13900139000"));
        click(bind, R.id.tv_bind);
        assertEquals("绑定成功", toast());
        assertEquals("爸爸", link(parentId(), existing).get("relation"));
        assertEquals(Boolean.TRUE, server.find("sessions", "userId", existing).get("_live"));
    }

    @Test
    public void aChildWithTwoParentsCannotBeBoundAgain() throws IOException {
        signIn();
        String existing = registeredElsewhere("13900139000");
        BindChildActivity bind = addExisting();
        // meanwhile a grandparent binds the child too
        String grandma = server.addParent("13700137000", PASSWORD, "奶奶");
        post("patient/sendCheckMsg", "childId", existing);
        post("patient/bindChild", "childId", existing, "parentId", grandma, "code", server.lastSmsCode("13900139000"));
        click(bind, R.id.tv_getcode);
        assertEquals("该孩子已经绑定过2个孩子", toast());
        assertTrue(bind.isFinishing());

        AddChildMsgActivity add = open(AddChildMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddChildMsgActivity.class).putExtra("childSex", "2"));
        type(add, R.id.et_child_name, "小红");
        type(add, R.id.et_parent_name, "李娟");
        click(add, R.id.tv_save);
        assertEquals("该孩子绑定的家长超过上限", toast());
        assertTrue(add.isFinishing());
        assertNull(link(parentId(), existing));
    }

    @Test
    public void parentViewsEditsAndDeletesTheChildProfile() throws IOException {
        String id = signIn();
        ChildProfileActivityNew profile = fromTab(R.id.home_tab_child, R.id.ll_child_msg, ChildProfileActivityNew.class);
        assertTrue(texts(profile).containsAll(asList("小明", "男", "2020-01-15")));
        pickPhoto(profile, R.id.ci_child_head);
        assertEquals("修改成功", toast());
        String photo = server.find("children", "id", id).get("photo").toString();
        assertTrue(photo.startsWith("upload/"));
        assertEquals(photo, prefs("child_sp").getString("childPhoto", ""));

        click(profile, R.id.iv_menu);
        answer("编辑");
        ChangeChildProfileActivity edit = next(ChangeChildProfileActivity.class);
        type(edit, R.id.et_name, "小明明");
        type(edit, R.id.et_parent_name, "王芳");
        type(edit, R.id.et_hospital, "儿童医院");
        click(edit, R.id.tv_save);
        assertEquals("修改成功！", toast());
        assertTrue(edit.isFinishing());
        Map<String, Object> child = server.find("children", "id", id);
        assertEquals(asList("小明明", "王芳", "儿童医院", null), asList(child.get("name"), child.get("motherName"), child.get("hospital"), child.get("doctor")));
        assertEquals("小明明", prefs("child_sp").getString("childName", ""));

        click(profile, R.id.iv_menu);
        answer("删除");
        answer("确定");
        assertEquals("删除成功！", toast());
        next(SwitchChildActivity.class);
        assertNull(server.find("children", "id", id));
    }

    @Test
    public void childProfileEditChecksNamesAndDuplicates() throws IOException {
        String id = signIn();
        post("patient/childRegisterNew", "pid", parentId(), "sex", "2", "birthday", "2021-03-01", "name", "小红", "motherName", "李娟");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeChildProfileActivity.class).putExtra("childId", id).putExtra("child_sp", 1);
        ChangeChildProfileActivity edit = open(ChangeChildProfileActivity.class, intent);
        type(edit, R.id.et_name, "");
        click(edit, R.id.tv_save);
        assertEquals("请输入姓名！", toast());
        type(edit, R.id.et_name, "小红");
        type(edit, R.id.et_parent_name, "");
        click(edit, R.id.tv_save);
        assertEquals("请输入母亲姓名！", toast());
        // the same name, birthday and mother as the other child
        type(edit, R.id.et_parent_name, "李娟");
        ((TextView) edit.findViewById(R.id.tv_birthday)).setText("2021-03-01");
        click(edit, R.id.tv_save);
        assertEquals("孩子已存在！", toast());
        assertFalse(edit.isFinishing());
        assertEquals("小明", server.find("children", "id", id).get("name"));
    }
}
