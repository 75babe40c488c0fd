/*
 * Covers the child accounts of a signed-in parent: switching and removing the active child, adding
 * a child with a photo, binding a child that another family registered first by an SMS code, and
 * viewing, editing and deleting the child's profile. Each test drives the screens, then checks
 * both the child_sp preferences the app keeps for the active child and the test server's children,
 * links and sessions records. The lastLogin and relation fields of a link show which child was
 * chosen and how the parent is related. registeredElsewhere and addTheSameChild build the
 * duplicate-child case that leads to the bind screen.
 */
package com.privodex.giraffe_patient.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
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

/** Choose, switch or remove the active child; add a child or bind one that exists; the child's profile. */
public class ChildJobTest extends JobTestSupport {

    static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** Picks a photo through the avatar's popup and the gallery stand-in. */
    static void pickPhoto(Activity a, int avatarId) throws IOException {
        // One picture is offered, the avatar tap opens the popup from which chooseFromGallery
        // picks it, and settle lets the upload finish.
        offerPictures(1);
        click(a, avatarId);
        chooseFromGallery(a);
        settle();
    }

    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Reads the name of each laid-out row in order; rows that are not laid out are left out.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_child_name)).getText().toString());
        return out;
    }

    Map<String, Object> link(String parentId, String childId) {
        // Scans every link and gives null when the parent and child are not linked.
        for (Map<String, Object> l : server.list("links")) if (parentId.equals(l.get("parentId")) && childId.equals(l.get("childId"))) return l;
        return null;
    }

    @Test
    public void parentSwitchesToAnotherChildAndRemovesOne() {
        String first = signIn();
        // A second child for the same parent, so the switch list has two rows with the signed-in
        // child first.
        String second = server.addChild(parentId(), "小红", "2", "2021-03-01", "妈妈");
        SwitchChildActivity sw = fromHomeTab(R.id.home_tab_child, R.id.ll_choose_child, SwitchChildActivity.class);
        assertEquals(asList("小明", "小红"), names(list(sw, R.id.rv_children)));
        tapRow(list(sw, R.id.rv_children), 1);
        // Tapping a row only asks for confirmation; the switch happens once 确定 is pressed.
        pressDialogButton("确定");
        Intent home = nextIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is started with FLAG_ACTIVITY_CLEAR_TOP as its only flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertEquals(second, prefs("child_sp").getString("childId", ""));
        assertEquals("小红", prefs("child_sp").getString("childName", ""));
        // The server marks the new child as last logged in and ends the first child's session.
        assertEquals("1", link(parentId(), second).get("lastLogin"));
        assertEquals(Boolean.FALSE, server.find("sessions", "userId", first).get("_live"));

        sw = open(SwitchChildActivity.class);
        // A long press on row 0 asks to remove that child.
        list(sw, R.id.rv_children).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertTrue(dialogTexts().contains("你确定要把宝宝小明从列表中移除嘛？这会导致你不能继续查看宝宝相关内容"));
        pressDialogButton("确定");
        assertEquals("删除成功", toast());
        assertEquals(asList("小红"), names(list(sw, R.id.rv_children)));
        // Removing deletes the child record itself, not only the link.
        assertNull(server.find("children", "id", first));
    }

    @Test
    public void switchingToAChildRemovedElsewhereLeavesTheParentToChooseAgain() throws IOException {
        signIn();
        String second = server.addChild(parentId(), "小红", "2", "2021-03-01", "妈妈");
        String third = server.addChild(parentId(), "小刚", "1", "2022-05-20", "妈妈");
        SwitchChildActivity sw = fromHomeTab(R.id.home_tab_child, R.id.ll_choose_child, SwitchChildActivity.class);
        // The child is deleted on the server after the list was loaded, so row 1 still shows it.
        postForm("patient/deleteChild", "childId", second);
        tapRow(list(sw, R.id.rv_children), 1);
        pressDialogButton("确定");
        assertEquals("用户不存在，请重新登录", toast());
        // The switch fails: no screen starts and the active childId is cleared.
        assertNull(nextIntent());
        assertEquals("", prefs("child_sp").getString("childId", ""));

        // With no active child, the child-message tile opens the select screen instead of the
        // profile.
        SelectChildLoginActivity select = fromHomeTab(R.id.home_tab_child, R.id.ll_child_msg, SelectChildLoginActivity.class);
        assertEquals(asList("小明", "小刚"), names(list(select, R.id.rv_children)));
        tapRow(list(select, R.id.rv_children), 1);
        next(MainActivity.class);
        assertEquals(third, prefs("child_sp").getString("childId", ""));
        assertEquals("1", link(parentId(), third).get("lastLogin"));
    }

    @Test
    public void parentAddsAChildWithAPhotoAndItBecomesTheActiveOne() throws IOException {
        signIn();
        SwitchChildActivity sw = fromHomeTab(R.id.home_tab_child, R.id.ll_choose_child, SwitchChildActivity.class);
        shadowOf(sw).clickMenuItem(R.id.add);
        ChooseSexActivity sex = next(ChooseSexActivity.class);
        // The female choice gives sex 2 on the saved child.
        click(sex, R.id.ll_female);
        AddChildMsgActivity add = next(AddChildMsgActivity.class);
        click(add, R.id.tv_save);
        assertEquals("请输入孩子姓名", toast());
        type(add, R.id.et_child_name, "小红");
        click(add, R.id.tv_save);
        assertEquals("请输入母亲姓名", toast());
        type(add, R.id.et_parent_name, "李娟");
        GridView relations = add.findViewById(R.id.relation_grid);
        // Each relation label must be shown and at least as wide as its measured text, or the test
        // reports it as cut off.
        for (int i = 0; i < relations.getChildCount(); i++) {
            TextView name = relations.getChildAt(i).findViewById(R.id.tv_relation_name);
            assertTrue(name.getText() + " cut off", name.isShown() && name.getWidth() >= name.getPaint().measureText(name.getText().toString()));
        }
        assertEquals(asList("爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "其它"), texts(relations));
        // Item 1 is 妈妈, the relation stored on the new link.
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
        // The new child becomes the active one and gets a live session.
        assertEquals(Boolean.TRUE, server.find("sessions", "userId", child.get("id").toString()).get("_live"));
    }

    /** Another family registered the child first: it is registered through them, "小红", born today, mother "李娟". */
    String registeredElsewhere(String phone) throws IOException {
        String other = server.addParent(phone, PASSWORD, "爸爸");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        postForm("patient/childRegisterNew", "pid", other, "relation", "爸爸", "sex", "2", "birthday", today, "name", "小红", "motherName", "李娟");
        // The child is found by name, so no other child named 小红 may already be on the server.
        return server.find("children", "name", "小红").get("id").toString();
    }

    /** That child ("小红", mother "李娟") added here as well; gives the add screen. */
    AddChildMsgActivity addTheSameChild() {
        // childSex 2 in the intent takes the place of the sex step; the name and mother match the
        // registered child, so saving meets a duplicate.
        AddChildMsgActivity add = open(AddChildMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddChildMsgActivity.class).putExtra("childSex", "2"));
        type(add, R.id.et_child_name, "小红");
        type(add, R.id.et_parent_name, "李娟");
        click(add, R.id.tv_save);
        return add;
    }

    @Test
    public void aChildRegisteredByAnotherParentIsBoundWithTheCodeTextedToThem() throws IOException {
        signIn();
        String existing = registeredElsewhere("13900139000");
        addTheSameChild();
        BindChildActivity bind = next(BindChildActivity.class);
        // The bind screen shows the other parent's phone masked, keeping its first three and last
        // four digits.
        assertTrue(texts(bind).contains("139****9000"));
        click(bind, R.id.tv_getcode);
        // The code texted to the other parent is read back from the server.
        String code = server.lastSmsCode("13900139000");
        assertNotNull(code);
        click(bind, R.id.tv_bind);
        assertEquals("请填写验证码", toast());
        // Three refusals follow: an empty code, a short one, and a six-digit code that differs
        // from the sent one, which is 111111 only when the real code is 000000.
        type(bind, R.id.et_code, "123");
        click(bind, R.id.tv_bind);
        assertEquals("验证码输入有误", toast());
        type(bind, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.tv_bind);
        assertEquals("验证码错误", toast());
        assertNull(link(parentId(), existing));

        // A fresh code is requested, and the latest code sent is the one typed.
        click(bind, R.id.tv_getcode);
        type(bind, R.id.et_code, server.lastSmsCode("13900139000"));
        click(bind, R.id.tv_bind);
        assertEquals("绑定成功", toast());
        // The link now exists with relation 爸爸, and the child's session is live.
        assertEquals("爸爸", link(parentId(), existing).get("relation"));
        assertEquals(Boolean.TRUE, server.find("sessions", "userId", existing).get("_live"));
    }

    @Test
    public void aChildWithTwoParentsCannotBeBoundAgain() throws IOException {
        signIn();
        String existing = registeredElsewhere("13900139000");
        addTheSameChild();
        BindChildActivity bind = next(BindChildActivity.class);
        // meanwhile a grandparent binds the child too
        String grandma = server.addParent("13700137000", PASSWORD, "奶奶");
        postForm("patient/sendCheckMsg", "childId", existing);
        // The third parent binds through the endpoints directly, so the child has two linked
        // parents before the signed-in parent goes on.
        postForm("patient/bindChild", "childId", existing, "parentId", grandma, "code", server.lastSmsCode("13900139000"));
        click(bind, R.id.tv_getcode);
        // With two parents already linked, asking for a code is refused and the bind screen
        // closes.
        assertEquals("该孩子已经绑定过2个孩子", toast());
        assertTrue(bind.isFinishing());

        AddChildMsgActivity add = addTheSameChild();
        // Adding the same child again is refused at once, and the add screen closes too.
        assertEquals("该孩子绑定的家长超过上限", toast());
        assertTrue(add.isFinishing());
        assertNull(link(parentId(), existing));
    }

    @Test
    public void parentViewsEditsAndDeletesTheChildProfile() throws IOException {
        String id = signIn();
        ChildProfileActivityNew profile = fromHomeTab(R.id.home_tab_child, R.id.ll_child_msg, ChildProfileActivityNew.class);
        // The profile shows the seeded child's name, sex and birthday.
        assertTrue(texts(profile).containsAll(asList("小明", "男", "2020-01-15")));
        pickPhoto(profile, R.id.ci_child_head);
        assertEquals("修改成功", toast());
        String photo = server.find("children", "id", id).get("photo").toString();
        assertTrue(photo.startsWith("upload/"));
        // The new photo path is kept in child_sp as well.
        assertEquals(photo, prefs("child_sp").getString("childPhoto", ""));

        click(profile, R.id.iv_menu);
        pressDialogButton("编辑");
        ChangeChildProfileActivity edit = next(ChangeChildProfileActivity.class);
        type(edit, R.id.et_name, "小明明");
        type(edit, R.id.et_parent_name, "王芳");
        type(edit, R.id.et_hospital, "儿童医院");
        click(edit, R.id.tv_save);
        assertEquals("修改成功！", toast());
        assertTrue(edit.isFinishing());
        Map<String, Object> child = server.find("children", "id", id);
        // The doctor stays null because the edit left it empty.
        assertEquals(asList("小明明", "王芳", "儿童医院", null), asList(child.get("name"), child.get("motherName"), child.get("hospital"), child.get("doctor")));
        assertEquals("小明明", prefs("child_sp").getString("childName", ""));

        click(profile, R.id.iv_menu);
        pressDialogButton("删除");
        pressDialogButton("确定");
        assertEquals("删除成功！", toast());
        // Deleting the active child leads on to the switch screen.
        next(SwitchChildActivity.class);
        assertNull(server.find("children", "id", id));
    }

    @Test
    public void childProfileEditChecksNamesAndDuplicates() throws IOException {
        String id = signIn();
        // A second child of the same parent, which the edit below is made to clash with.
        postForm("patient/childRegisterNew", "pid", parentId(), "sex", "2", "birthday", "2021-03-01", "name", "小红", "motherName", "李娟");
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
        // The duplicate is refused before any change: the screen stays open and the server keeps
        // the old name.
        assertFalse(edit.isFinishing());
        assertEquals("小明", server.find("children", "id", id).get("name"));
    }
}
